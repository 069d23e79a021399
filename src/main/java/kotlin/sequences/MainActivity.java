/*
 * Shows a contact directory from a local SQLite database, which it first downloads as a zip,
 * unpacks and opens, and then lists in pages of 50 with native ads mixed in. onCreate either opens
 * the existing database and starts SearchTask, or calls downloadDatabase, whose DownloadTask
 * resumes the download, extracts it, copies favorites over and restarts the activity. SearchTask
 * fills items for a fresh list, and LoadMoreTask, started from the scroll listener, appends each
 * further page through loadedItems. Both tasks share pageOffset, pageSize, searchQuery and adCount
 * with that listener, so any change of query must reset the offset and adCount as well. Flags read
 * from the database choose the ad setup: adType picks FB or AdMob native ads, banners and
 * interstitials are chosen separately, and a self-promotion banner is the fallback.
 */
package kotlin.sequences;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.BaseActivity;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import amar.police.phonebook.R;

import garteto.AppItem;
import garteto.AdManager;
import garteto.AppItem2;
import garteto.ApiResponse;
import garteto.MixedAdListAdapter;
import garteto.StringUtils;
import garteto.ContactRecord;
import garteto.ZipExtractor;
import garteto.StartupHelper;
import garteto.DialogItem;
import garteto.DialogItemAdapter;
import garteto.ApiClient;
import garteto.ApiService;
import garteto.AppDatabase;
import garteto.NativeAdListObserver;
import garteto.BannerListObserver;
import garteto.AdsResponseObserver;
import garteto.UpdateCheckCallback;
import garteto.AdmobBannerRunnable;
import garteto.AdmobNativeListener;
import garteto.AdmobAdListener;
import garteto.FbNativeAdListener;
import garteto.FbNativeAdsListener;
import garteto.DbUpdateYesListener;
import garteto.DbUpdateNoListener;
import garteto.ActivityListenerAdapter;
import garteto.ItemAdapter;
import garteto.SearchCategoryItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * Acts as the listener for the drawer, the search view, both adapters' callbacks and, through
 * setOnClickListener(this), the three header views, so each of those routes back to a method here.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener, MixedAdListAdapter.HostCallback, MixedAdListAdapter.ActionListener, ItemAdapter.ItemClickListener, ItemAdapter.Host {
    public ProgressBar progressBar;
    public static final int DEFAULT_FLAG;
    /**
     * Set by DownloadTask to databaseFileName inside the app's database directory. The length of
     * this file decides whether the next download resumes or starts from zero.
     */
    public File databaseFile;
    public String databaseFileName = "database.zip";
    /**
     * Unpacks the downloaded zip into the directory that holds database.db.
     */
    public ZipExtractor zipExtractor = new ZipExtractor();
    /**
     * Backs the main list, holding ContactRecord rows mixed with FB NativeAd or AdMob
     * UnifiedNativeAd objects; SearchTask passes it to each new MixedAdListAdapter. It is cleared
     * on every new query, download, update or delete.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Holds only the page LoadMoreTask is fetching. The scroll listener clears it before each
     * task, and its rows, plus any ads placed among them, are then appended to the adapter's list.
     */
    public ArrayList<Object> loadedItems = new ArrayList<>();
    public RecyclerView recyclerView;

    /**
     * Lower-cased text of the last submitted query. An empty string asks getFinalDataPage for the
     * unfiltered list, and both page tasks read this value on their worker threads.
     */
    public String searchQuery = "";
    // The newest list or page load; a new list load cancels it, so two loads that overlap don't both add their rows.
    public AsyncTask<String, Void, Boolean> loadTask;
    /**
     * Holds FB or ADMOB, set in onCreate from the database flags. It stays empty when neither
     * network is enabled, and then no native ad is requested or inserted and the exit dialog shows
     * none.
     */
    public String adType = "";
    /**
     * Row index of the next page to read. The scroll listener advances it by pageSize before
     * starting LoadMoreTask, and it goes back to 0 only on a submitted query or when the search
     * view detaches.
     */
    public int pageOffset = 0;
    public int pageSize = 50;
    /**
     * Counts the ad slots placed in the list so far. The scroll listener adds it to the row count
     * because ads take adapter positions too.
     */
    public int adCount = 0;


    public Button downloadButton, searchAllButton;
    public SearchView searchView;
    public ImageView changeViewButton, moreAppsButton;
    public StartupHelper startupHelper;
    /**
     * Opened database of contacts, categories, ad settings and promoted apps. It is set only when
     * the database is on the device, either in onCreate or after DownloadTask finishes.
     */
    public AppDatabase dbHelper;

    public com.google.android.gms.ads.AdView bannerLoader;
    /**
     * A second database, opened in onCreate, whose favorite table keeps the saved final_id values
     * while the main database is replaced.
     */
    public AdManager favoriteDbHelper;
    public DrawerLayout drawerLayout;
    public ApiService apiService;
    /**
     * Collects every API subscription started in this class, so that onDestroy can dispose all of
     * them together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public ArrayList<String> encodedImages = new ArrayList<>();
    /**
     * moreApps holds the promoted apps to save, and encodedImages holds their images in the same
     * order; SaveAppsTask pairs the two by index.
     */
    public ArrayList<AppItem> moreApps = new ArrayList<>();
    /**
     * Created in onCreate. The update and delete dialogs refuse to replace the database while this
     * task's status is anything but FINISHED.
     */
    public SaveAppsTask saveAppsTask;

    public TextView bannerTitle, bannerDescription;
    public LinearLayout ownBannerLayout;
    public ImageView bannerImage;
    public int pendingCount = 0;

    public FrameLayout admobBannerContainer;
    /**
     * Native ads loaded from each network. They are inserted into the list, and the first entry is
     * also read by the exit dialog.
     */
    public List<UnifiedNativeAd> admobNativeAds = new ArrayList<>();
    public ArrayList<NativeAd> fbNativeAds = new ArrayList<>();
    public String admobId, fbPlacementId;

    /**
     * Set only when more than one FB ad is requested. LoadMoreTask puts FB ads into a new page
     * only when this manager exists and reports isLoaded.
     */
    public NativeAdsManager fbAdsManager;
    public AdView fanBannerView;
    /**
     * LoadMoreTask places AdMob ads into a new page only when this loader exists and isLoading
     * returns false.
     */
    public AdLoader admobAdLoader;
    /**
     * Replaced by each SearchTask that finds data. It stays null until the first page with rows is
     * shown, which is why callers check it before notifyDataSetChanged.
     */
    public MixedAdListAdapter adapter;
    public int clickCount = 0;
    public RecyclerView categoryView;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Static helper that takes the activity explicitly. The dialog is made non-cancelable right
     * after show, so only the yes and no buttons can close it; their listeners receive both the
     * activity and the dialog.
     */
    public static void showDatabaseUpdateDialog(MainActivity activity) {
        @SuppressLint("InflateParams") final View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_db_update, null, false);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setView(inflate);
        final AlertDialog show = alertDialog.create();
        show.show();
        show.setCancelable(false);
        final Button yesButton = (Button) inflate.findViewById(R.id.BtnYes);
        final Button noButton = (Button) inflate.findViewById(R.id.BtnNo);
        yesButton.setOnClickListener(new DbUpdateYesListener(activity, show));
        noButton.setOnClickListener(new DbUpdateNoListener(activity, show));
    }

    /**
     * Inserts FB ads that are already loaded into items and then refreshes the whole adapter.
     * stopScroll runs first so the list is not moving while its contents shift. With five rows or
     * fewer, one ad is appended at the end instead; for example, three rows put the ad at position
     * 3.
     */
    public static void insertFbAds(MainActivity activity) {
        activity.recyclerView.stopScroll();
        if (activity.fbNativeAds.size() > 0) {
            if (activity.items.size() <= 5) {
                activity.items.add(activity.items.size(), activity.fbNativeAds.get(0));
                activity.adCount++;
            } else {
                // an ad goes in at every sixth position, cycling through the loaded ads
                int adIndex = 0;
                // Positions start at 5 and step by 6, and the bound is re-read on each pass. With
                // 12 rows the positions tried are 5 and 11, and adCount gains one per position.
                // The value returned by StringUtils.moveItemAndSum becomes the next ad index, and
                // it wraps to 0 once it reaches the number of loaded ads.
                for (int position = 5; position < activity.items.size(); position += 6) {
                    adIndex = StringUtils.moveItemAndSum(activity.fbNativeAds, adIndex, activity.items, position, adIndex, 1);
                    if (adIndex == activity.fbNativeAds.size()) {
                        adIndex = 0;
                    }
                    activity.adCount++;
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Places AdMob ads the same way insertFbAds places FB ads, except that the short-list branch
     * needs fewer than five rows. With exactly five rows the loop starts at position 5, which is
     * not below the size, so no ad is placed, yet the adapter is still refreshed.
     */
    public static void insertAdmobAds(MainActivity activity) {
        activity.recyclerView.stopScroll();
        if (activity.admobNativeAds.size() > 0) {
            if (activity.items.size() < 5) {
                activity.items.add(activity.items.size(), activity.admobNativeAds.get(0));
                activity.adCount++;
            } else {
                // an ad goes in at every sixth position, cycling through the loaded ads
                int adIndex = 0;
                for (int position = 5; position < activity.items.size(); position += 6) {
                    adIndex = StringUtils.moveListItemAndSum(activity.admobNativeAds, adIndex, activity.items, position, adIndex, 1);
                    if (adIndex == activity.admobNativeAds.size()) {
                        adIndex = 0;
                    }
                    activity.adCount++;
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests a new batch of AdMob native ads sized to the current list. For example, 23 rows
     * give 23 / 5 = 4 ads, 3 rows give 0 and so 1 ad, and 40 rows give 8, which is held at 5.
     */
    public static void loadAdmobAds(MainActivity activity) {
        // one ad per five rows, between one and five ads
        int adsToLoad = 5;
        int candidateCount = activity.items.size() / 5;
        if (candidateCount < 5) {
            adsToLoad = candidateCount == 0 ? 1 : candidateCount;
        }
        // Cleared before the request, so ads from an earlier batch do not mix with the new ones.
        // The native listener built here receives each loaded ad and the ad listener receives the
        // load events.
        activity.admobNativeAds.clear();
        String adUnitId = activity.admobId;
        AdmobNativeListener nativeListener = new AdmobNativeListener(activity);
        AdmobAdListener adListener = new AdmobAdListener(activity);
        activity.admobAdLoader = new AdLoader.Builder(activity, adUnitId).forUnifiedNativeAd(nativeListener).withAdListener(adListener).build();
        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // Asks for adsToLoad ads in a single call, using a request that registers one test device
        // id.
        activity.admobAdLoader.loadAds(request, adsToLoad);
    }


    /**
     * Builds the screen and then takes one of three paths. With the database present, it opens the
     * database, starts the first SearchTask and sets up categories, banners and interstitials.
     * Without it but online, it starts the download; otherwise it shows the download button and
     * the no-internet dialog. The paging scroll listener is added on every path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        /*change status bar color*/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        /*change background color*/
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.llView);
        // getBgColor returns a color resource id as decimal text, which is parsed back to an int
        // for getResources().getColor. The text and theme colors below are handled the same way.
        mainLayout.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getBgColor())));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        /*cast layout view from xml*/
        LinearLayout function_layout = (LinearLayout) findViewById(R.id.Function_Layout);
        function_layout.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getBgColor())));

        searchAllButton = (Button) findViewById(R.id.Search_All_Info);
        searchAllButton.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getBgColor())));
        searchAllButton.setTextColor(getResources().getColor(Integer.parseInt(application.getTextColor())));
        searchAllButton.setTextSize(application.getFontSize());

        searchAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SearchAllActivity2, while the drawer's search entry opens
                // SearchAllActivity. Both are blocked with a toast until the database has been
                // downloaded.
                if (application.isDatabaseDownloaded()) {
                    Intent searchAllIntent = new Intent(MainActivity.this, SearchAllActivity2.class);
                    startActivity(searchAllIntent);
                } else {
                    Toast.makeText(application, getString(R.string.DatabaseDownload), Toast.LENGTH_SHORT).show();
                }
            }
        });
        ImageView likeButton = (ImageView) findViewById(R.id.FB_Like);
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url;
                if (application.isDatabaseDownloaded()) {
                    url = "fb://" + dbHelper.getAdsAppExtra();
                } else {
                    url = "fb://page/100000000000001";
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(application, "Facebook App not Found.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        startupHelper = new StartupHelper(this);
        startupHelper.start();
        apiService = ApiClient.getClient().create(ApiService.class);

        drawerLayout   = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the drawer icons in their own colors instead of the default tint.
        navigationView.setItemIconTintList(null);

        //change drawer layout color
        View nav_header = navigationView.getHeaderView(0);
        LinearLayout header_layout = (LinearLayout) nav_header.findViewById(R.id.llNavHeader);
        header_layout.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getThemePrimaryColor())));

        recyclerView = (RecyclerView) findViewById(R.id.reView);

        // Any language value other than ENGLISH gets a two-column grid and the theme primary color
        // behind the main layout, replacing the background set above.
        if (application.getLanguage().equals("ENGLISH")) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            mainLayout.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getThemePrimaryColor())));
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }
        changeViewButton = (ImageView) findViewById(R.id.changeView);
        changeViewButton.setOnClickListener(this);
        moreAppsButton = (ImageView) findViewById(R.id.moreApps);
        moreAppsButton.setOnClickListener(this);
        downloadButton = (Button) findViewById(R.id.downloadDatabaseBtn);
        downloadButton.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        saveAppsTask = new SaveAppsTask();
        favoriteDbHelper = AdManager.getInstance(this);
        favoriteDbHelper.open();

        if (application.getLanguage().equals("ENGLISH")) {
            // The language button shows the icon of the language it switches to, and the search
            // button's label follows the current language.
            changeViewButton.setImageResource(R.drawable.bangla_icon);
            searchAllButton.setText("Search All Info");
        } else {
            changeViewButton.setImageResource(R.drawable.english_icon);
            searchAllButton.setText("সকল তথ্য সার্চ করুন");
        }

        if (application.isDatabaseDownloaded()) {

            dbHelper = AppDatabase.getInstance(this);
            dbHelper.openDatabase();

            SearchTask searchTask = new SearchTask();
            // An empty parameter, rather than SEARCH, makes SearchTask request a new batch of
            // native ads once the first page is in.
            searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
            showCategories();
            showRateOrOwnAds();
            admobId = dbHelper.getAdmobNative();
            fbPlacementId = dbHelper.getFbNative();



            // The four API calls are sent only when a network is available. Each runs on the io
            // scheduler, delivers on the main thread, and gets an observer holding this activity
            // that is tracked in disposables.
            if (isNetworkConnected()) {
                JSONObject paramObject = new JSONObject();

                NativeAdListObserver nativeAdListObserver = new NativeAdListObserver(this);
                apiService.getNativeAdList(this.cryptor)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(nativeAdListObserver);
                disposables.add(nativeAdListObserver);

                BannerListObserver bannerListObserver = new BannerListObserver(this);
                apiService.getBannerList(this.cryptor)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(bannerListObserver);
                disposables.add(bannerListObserver);

                AdsResponseObserver adsResponseObserver = new AdsResponseObserver(this);
                apiService.getAds(this.cryptor).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(adsResponseObserver);
                disposables.add(adsResponseObserver);

                UpdateCheckCallback apiResponseObserver = new UpdateCheckCallback(this);
                apiService.getDatabaseUrls(this.cryptor)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(apiResponseObserver);
                disposables.add(apiResponseObserver);

                // Banners are tried in order: AdMob, then FB, then the self-promotion banner.
                // AdmobBannerRunnable is posted to its container, so it runs on the UI thread once
                // the container is attached.
                if (dbHelper.isAdmobEnabled()) {
                    if (dbHelper.isAdmobEnabled()) {
                        admobBannerContainer = findViewById(R.id.admob_banner_view_container);

                        admobBannerContainer.post(new AdmobBannerRunnable(this));
                    }
                } else if (dbHelper.isFbEnabled()) {
                    loadFanBanner();
                } else {
                    showOwnBanner();
                }

                if (dbHelper.getFbReward().length() > 0) {
                    Integer.parseInt(dbHelper.getFbReward().toString());
                }
            }
            // adType prefers FB when both networks are enabled, whereas the interstitial below
            // goes to AdMob in that case. adUnitId always receives the FB interstitial id.
            this.adUnitId = dbHelper.getFbInterstitial();
            if (dbHelper.isFbEnabled()) {
               adType ="FB";
            } else if (dbHelper.isAdmobEnabled()) {
                adType ="ADMOB";
            }
           if (dbHelper.isAdmobEnabled()) {
                setupAds(dbHelper.getAdmobInterstitial());
            } else if (dbHelper.isFbEnabled()) {
                loadInterstitial(dbHelper.getFbInterstitial());
            }
        } else if (isNetworkConnected()) {
            downloadDatabase("DOWNLOAD");

        } else {
            // Without data and without a network, the download button stays visible so the user
            // can retry once connected.
            downloadButton.setVisibility(View.VISIBLE);
            Toast.makeText(application, "Please check your Internet connection.", Toast.LENGTH_SHORT).show();
            showNoInternetDialog();
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked whenever the scroll state changes, and it needs equality with the
                // position of the last loaded item. For example, after a first page of 50 rows
                // with 8 ads, offset 0 gives 0 + 50 + 8 - 1 = 57. When item 57 is the last visible
                // one, pageOffset becomes 50 and LoadMoreTask reads rows 50 to 99.
                int lastVisibleItem = BaseActivity.getLastVisiblePosition(recyclerView);
                int loadMore = pageOffset + pageSize;
                if (lastVisibleItem == loadMore + adCount - 1) {
                    pageOffset = loadMore;
                    loadedItems.clear();
                    LoadMoreTask loadMoreTask = new LoadMoreTask();
                    loadMoreTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
                }
            }
        });
    }

    // the main categories, then the promoted apps, as ItemAdapter shows them
    public final void showCategories() {
        // Columns 0 to 6 of each main-category row go, in order, into a SearchCategoryItem, and
        // both cursors are closed before the list is attached.
        ArrayList<Object> categories = new ArrayList<>();
        Cursor cursor = dbHelper.getMainCategory();
        while (cursor.moveToNext()) {
            categories.add(new SearchCategoryItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
        }
        cursor.close();
        ItemAdapter categoryAdapter = new ItemAdapter(this, application.getLanguage(), categories, this, this);
        // Promoted-app rows supply columns 2, 4, 5 and 6 as title, image, link and extra. They are
        // added to the adapter's items after it was built, so they come after every category.
        Cursor appsCursor = dbHelper.getMoreApps();
        while (appsCursor.moveToNext()) {
            AppItem appItem = new AppItem();
            appItem.setAppTitle(appsCursor.getString(2));
            appItem.setAppImage(appsCursor.getString(4));
            appItem.setAppLink(appsCursor.getString(5));
            appItem.setAppExtra(appsCursor.getString(6));
            categoryAdapter.items.add(appItem);
        }
        appsCursor.close();
        categoryView = (RecyclerView) findViewById(R.id.categoryView);
        categoryView.setLayoutManager(new LinearLayoutManager(this));
        categoryView.setAdapter(categoryAdapter);
    }

    /**
     * Starts SubCategoryActivity with the category id and title under the MAIN_ID and MAIN_TITLE
     * extras.
     */
    public void openCategory(String id, String title) {
        Intent intent = new Intent(this, SubCategoryActivity.class);
        intent.putExtra("MAIN_ID", id);
        intent.putExtra("MAIN_TITLE", title);
        startActivity(intent);
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete removes only empty
     * directories. It stops at the first child that fails and returns false; null, or a path that
     * is neither a file nor a directory, also returns false. For example, a cache folder holding
     * one file deletes the file, then the folder, and returns true.
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursive(new File(file, children[i]))) {
                    return false;
                }
            }
            return file.delete();
        }
        if (file != null && file.isFile()) {
            return file.delete();
        }
        return false;
    }
    @SuppressLint("StaticFieldLeak")
    public class SearchTask extends AsyncTask<String, Void, Boolean> {
        public String param = "";
        // rows read on the worker thread; onPostExecute adds them to items on the UI thread
        final ArrayList<Object> rows = new ArrayList<>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A task cancelled with cancel(false) finishes its query but skips its onPostExecute,
            // so only this newest task adds rows and hides the wait dialog.
            if (loadTask != null) loadTask.cancel(false);
            loadTask = this;
            showWaitDialog();
            // Clears the rows on screen while the new page loads, and pageSize is set back to 50
            // for this query.
            recyclerView.removeAllViews();
            pageSize = 50;
        }
        @Override
        protected Boolean doInBackground(String... params) {
            param = params[0];
            // pageOffset, pageSize and searchQuery are read here on the worker thread; every
            // caller sets them before starting the task.
            Cursor cursor = dbHelper.getFinalDataPage(pageOffset, pageSize, searchQuery);
            // An empty result returns false, so onPostExecute shows a toast and keeps the previous
            // adapter in place.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    ContactRecord item = new ContactRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13), cursor.getString(14), cursor.getString(15), cursor.getString(16), cursor.getString(17), cursor.getString(18), cursor.getString(19), cursor.getString(20));
                    rows.add(item);
                } while (cursor.moveToNext());
                return true;
            } else {
                return false;
            }
        }
        @Override
        protected void onPostExecute(Boolean isLoaded) {
            super.onPostExecute(isLoaded);
            // Runs before the flag is checked. On an empty result rows is empty, so items stays
            // unchanged.
            items.addAll(rows);
            if (isLoaded) {
                // A submitted query reuses the ads already loaded for the first list instead of
                // requesting more. If none were loaded, the search result has no ads.
                if (param.equals("SEARCH")) {
                    if (adType.equals("FB")) {
                        insertFbAds(MainActivity.this);
                    } else if (adType.equals("ADMOB")) {
                        insertAdmobAds(MainActivity.this);
                    }
                } else {
                    if (isNetworkConnected()) {
                        if (adType.equals("FB")){
                            MainActivity activity = MainActivity.this;
                            // one ad per five rows, between one and ten ads
                            int noOfAdsToRequest = activity.items.size() / 5;
                            if (noOfAdsToRequest >= 10) {
                                noOfAdsToRequest = 10;
                            } else if (noOfAdsToRequest == 0) {
                                noOfAdsToRequest = 1;
                            }
                            activity.fbNativeAds.clear();
                            // A single ad is requested through one NativeAd, and more than one
                            // through NativeAdsManager. In the single case fbAdsManager is left as
                            // it was.
                            if (noOfAdsToRequest == 1) {
                                com.facebook.ads.NativeAd facebookNativeAd = new com.facebook.ads.NativeAd(activity, activity.fbPlacementId);
                                FbNativeAdListener nativeAdListener = new FbNativeAdListener(activity);
                                facebookNativeAd.setAdListener(nativeAdListener);
                                facebookNativeAd.loadAd();
                            } else {
                                activity.fbAdsManager = new NativeAdsManager(activity, activity.fbPlacementId, noOfAdsToRequest);
                                activity.fbAdsManager.setListener(new FbNativeAdsListener(activity));
                                activity.fbAdsManager.loadAds();
                            }

                        } else if (adType.equals("ADMOB")) {
                            MainActivity activity = MainActivity.this;
                            loadAdmobAds(activity);
                        }
                    }
                }
                MainActivity activity =MainActivity.this;
                // The new adapter is attached at once, before any ads requested above have
                // arrived.
                adapter = new MixedAdListAdapter(activity,activity.application.getLanguage(),activity.items,activity,activity);
                recyclerView.setAdapter(adapter);

            } else {
                Toast.makeText(application, "Sorry! No data found.", Toast.LENGTH_SHORT).show();
            }
            hideWaitDialog();
        }
    }
    @SuppressLint("StaticFieldLeak")
    public class LoadMoreTask extends AsyncTask<String, Void, Boolean> {
        protected void onPreExecute() {
            super.onPreExecute();
            loadTask = this;
            progressBar.setVisibility(View.VISIBLE);
            pageSize = 50;
        }

        protected void onCancelled() {
            progressBar.setVisibility(View.INVISIBLE);
        }

        /**
         * Returns true even for an empty page, so onPostExecute always runs its ad placement.
         */
        protected Boolean doInBackground(String... param) {
            Cursor cursor = dbHelper.getFinalDataPage(pageOffset, pageSize, searchQuery);

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    ContactRecord listItem = new ContactRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13), cursor.getString(14), cursor.getString(15), cursor.getString(16), cursor.getString(17), cursor.getString(18), cursor.getString(19), cursor.getString(20));
                    loadedItems.add(listItem);
                } while (cursor.moveToNext());
            }
            return true;
        }

        protected void onPostExecute(Boolean bench) {
            super.onPostExecute(bench);

            if (adType.equals("FB")) {
                MainActivity activity = MainActivity.this;
                // FB ads are placed only when fbAdsManager exists and reports that its ads are
                // loaded.
                if (activity.fbAdsManager!=null && activity.fbAdsManager.isLoaded()) {
                        recyclerView.stopScroll();
                        if (activity.fbNativeAds.size() > 0) {
                            // A short page still gets one ad appended; an empty page past the end
                            // of the data gets just the ad, which raises adCount. In the loop
                            // below the ad index restarts at 0 for each page, so every page begins
                            // with the first loaded ad.
                            if (activity.loadedItems.size() <=5) {
                                activity.loadedItems.add(activity.loadedItems.size(), activity.fbNativeAds.get(0));
                                activity.adCount++;
                            } else {
                                int i = 0;
                                for (int j = 5; j < activity.loadedItems.size(); j += 6) {
                                    i = StringUtils.moveItemAndSum(activity.fbNativeAds, i,activity.loadedItems, j, i,1);
                                    if (i == activity.fbNativeAds.size()) {
                                        i = 0;
                                    }
                                    activity.adCount++;
                                }
                            }
                        }
                }
            } else if (adType.equals("ADMOB")){
                MainActivity activity = MainActivity.this;
                if (activity.admobAdLoader != null && !activity.admobAdLoader.isLoading()) {
                    recyclerView.stopScroll();
                    if (activity.admobNativeAds.size() > 0) {
                        // The AdMob branch uses the stricter fewer-than-five test, so a page of
                        // exactly five rows goes into the loop and receives no ad.
                        if (activity.loadedItems.size() < 5) {
                            activity.loadedItems.add(activity.loadedItems.size(), activity.admobNativeAds.get(0));
                            activity.adCount++;
                        } else {
                            int i = 0;
                            for (int j = 5; j < activity.loadedItems.size(); j += 6) {
                                i = StringUtils.moveListItemAndSum(activity.admobNativeAds, i,activity.loadedItems, j, i,1);

                                if (i == activity.admobNativeAds.size()) {
                                    i = 0;
                                }
                                activity.adCount++;
                            }
                        }
                    }
                }
            }
            MainActivity activity =MainActivity.this;
            // The page, ads included, is appended to the adapter's arrayList and the adapter is
            // fully refreshed. pageOffset was already advanced by the scroll listener.
            activity.adapter.arrayList.addAll(loadedItems);
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.INVISIBLE);

        }
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showUpdateDatabaseDialog() {
        AlertDialog.Builder dbUpdateDialog = new AlertDialog.Builder(this);
        dbUpdateDialog.setTitle("Update Database");
        Drawable draw = getResources().getDrawable(R.drawable.ic_launcherss);
        dbUpdateDialog.setIcon(draw);

        String yes = "YES";
        dbUpdateDialog.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (isNetworkConnected()) {
                    if (application.isDatabaseDownloaded()) {

                        // Any status other than FINISHED counts as unfinished, PENDING included.
                        // That case only cancels the task and asks the user to try again, leaving
                        // the database in place.
                        if (saveAppsTask != null && saveAppsTask.getStatus() != AsyncTask.Status.FINISHED) {
                            saveAppsTask.cancel(true);
                            Toast.makeText(application, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                        } else {
                            recyclerView.removeAllViews();
                            // dbHelper is closed before deleteDatabase removes database.db. The
                            // downloaded flag is cleared before the download starts, so the rest
                            // of the screen treats the data as gone.
                            dbHelper.close();
                            deleteDatabase("database.db");
                            application.setDatabaseDownloaded(false);
                            items.clear();
                            if (adapter != null) adapter.notifyDataSetChanged();
                            loadedItems.clear();
                            downloadDatabase("UPDATE");
                        }
                    }
                } else {
                    Toast.makeText(application, "Please check your Internet connection.", Toast.LENGTH_SHORT).show();
                    showNoInternetDialog();
                }
                dialog.dismiss();
            }
        });
        String cancel = "CANCEL";
        dbUpdateDialog.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        String update = getString(R.string.update_database_msg);
        dbUpdateDialog.setMessage(update);
        dbUpdateDialog.show();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void showDeleteDialog() {
        AlertDialog.Builder deleteDbDiaLog = new AlertDialog.Builder(this);
        deleteDbDiaLog.setTitle("Delete Database");
        Drawable draw = getResources().getDrawable(R.drawable.ic_launcherss);
        deleteDbDiaLog.setIcon(draw);
        String yes = "YES";
        deleteDbDiaLog.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (isNetworkConnected()) {
                    if (application.isDatabaseDownloaded()) {

                        if (saveAppsTask != null && saveAppsTask.getStatus() != AsyncTask.Status.FINISHED) {
                            saveAppsTask.cancel(true);
                            Toast.makeText(application, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                        } else {
                            recyclerView.removeAllViews();
                            dbHelper.close();
                            deleteDatabase("database.db");
                            Toast.makeText(application, "Database deleted", Toast.LENGTH_SHORT).show();
                            application.setDatabaseDownloaded(false);
                            items.clear();
                            if (adapter != null) adapter.notifyDataSetChanged();
                            loadedItems.clear();
                            downloadDatabase("DOWNLOAD");
                        }
                    }
                } else {
                    Toast.makeText(application, "Please check your Internet connection.", Toast.LENGTH_SHORT).show();

                    showNoInternetDialog();
                }

                dialog.dismiss();
            }
        });
        String cancel = "CANCEL";
        deleteDbDiaLog.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Spanned deleteDb;
        // FROM_HTML_MODE_COMPACT exists from Android N on; older versions use the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            deleteDb = Html.fromHtml(getString(R.string.database_delete_msg), Html.FROM_HTML_MODE_COMPACT);
        } else {
            deleteDb = Html.fromHtml(getString(R.string.database_delete_msg));
        }
        deleteDbDiaLog.setMessage(deleteDb);
        deleteDbDiaLog.show();
    }

    /**
     * Asks the API for the database URLs and passes the first entry's URL, along with type, to a
     * new DownloadTask; type only picks the final toast text. A status other than true starts
     * nothing and shows nothing, while a failed request shows the download button again so the
     * user can retry.
     */
    public final void downloadDatabase(final String type) {

        DisposableObserver<ApiResponse> databaseUrlObserver = new DisposableObserver<ApiResponse>() {
            @Override
            public void onNext(ApiResponse value) {
                if (value.getStatus().equals("true")) {
                    AppItem2 item = value.getData().get(0);
                    String databaseUrl = item.getUrl();
                    DownloadTask task = new DownloadTask();
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, databaseUrl, type);
                }
            }

            @Override
            public void onError(Throwable e) {
                downloadButton.setVisibility(View.VISIBLE);
                Toast.makeText(application, "Something Went Wrong. Please try again later.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        };
        apiService.getDatabaseUrls(cryptor).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(databaseUrlObserver);
        disposables.add(databaseUrlObserver);

    }
    @SuppressLint("StaticFieldLeak")
    public class DownloadTask extends AsyncTask<String, String, Boolean> {
        public String downloadType = "";
        public long downloadedBytes = 0;
        protected void onPreExecute() {
            super.onPreExecute();
            downloadDialog.show();
            // The flag is cleared before anything is written, so if the app stops mid-download the
            // next start downloads again.
            application.setDatabaseDownloaded(false);
            recyclerView.removeAllViews();
            items.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            loadedItems.clear();
        }

        protected Boolean doInBackground(String... params) {
            BufferedOutputStream outputStream = null;
            BufferedInputStream inputStream = null;
            try {
                URL u = new URL(params[0]);
                downloadType = params[1];
                databaseFile = new File(getDatabasePath(databaseFileName).getAbsolutePath());

                URLConnection conn = u.openConnection();
                long existLength = 0;
                // resume a partial download by appending to the existing file
                if (databaseFile.exists()) {
                    existLength = databaseFile.length();
                    conn.setRequestProperty("Range", "bytes=" + existLength
                            + "-");
                    outputStream = new BufferedOutputStream(
                            new FileOutputStream(databaseFile, true));
                } else {
                    outputStream = new BufferedOutputStream(
                            new FileOutputStream(databaseFile));
                }

                conn.connect();
                int status = ((HttpURLConnection) conn).getResponseCode();
                // a server that ignores the range answers 200 with the whole file: it is written
                // from the start instead of after the partial file
                if (existLength > 0 && status == HttpURLConnection.HTTP_OK) {
                    outputStream.close();
                    outputStream = new BufferedOutputStream(new FileOutputStream(databaseFile));
                    existLength = 0;
                }

                // 416 (range not satisfiable): the file is already whole, nothing is left to read
                inputStream = new BufferedInputStream(status == 416 ? new ByteArrayInputStream(new byte[0]) : conn.getInputStream());

                byte data[] = new byte[8192];
                int count;
                // The total is the bytes already on disk plus what this response will send. For
                // example, 3,000,000 bytes on disk and a content length of 7,000,000 give
                // 10,000,000; after 2,000,000 more bytes arrive, progress is 5,000,000 * 100 /
                // 10,000,000 = 50. downloadedBytes is a long, so multiplying it by 100 does not
                // overflow an int.
                int maxfilesize = (int) (existLength + conn.getContentLength());
                downloadedBytes = existLength;
                while ((count = inputStream.read(data)) != -1) {
                    downloadedBytes += count;
                    publishProgress("" + (int) (downloadedBytes * 100 / maxfilesize));
                    outputStream.write(data, 0, count);
                }
                inputStream.close();
                outputStream.flush();
                outputStream.close();

                // The zip is extracted next to database.db and then removed through
                // deleteDatabase, which deletes the named file from the database directory.
                // Because the zip is gone, the next download starts fresh instead of resuming a
                // finished file.
                zipExtractor.extract(MainActivity.this.getDatabasePath(MainActivity.this.databaseFileName).getAbsolutePath(), MainActivity.this.getDatabasePath("database.db").getParent(), "");
                deleteDatabase("database.zip");

            } catch (Exception e) {
                // the streams are closed; the partial file stays for the next try to resume
                try {
                    if (inputStream != null) inputStream.close();
                    if (outputStream != null) outputStream.close();
                } catch (IOException ignored) {
                }
                return false;
            }
            // The new database is opened on the worker thread, and each favorite id is then marked
            // in it with setFavorite("1", id), one row at a time.
            dbHelper = AppDatabase.getInstance(MainActivity.this);
            dbHelper.openDatabase();
            // carry the saved favorites over into the new database
            Cursor cursor = favoriteDbHelper.database.rawQuery("SELECT final_id FROM favorite", null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    dbHelper.setFavorite("1", cursor.getString(0));
                } while (cursor.moveToNext());
            }
            return true;
        }
        @Override
        protected void onProgressUpdate(String... progress) {
            // Progress arrives as the percent string sent by publishProgress and is parsed back to
            // an int to set the dialog.
            downloadDialog.setProgress(Integer.parseInt(progress[0]));
        }
        protected void onPostExecute(Boolean result) {
            if (result) {
                if (downloadType.equals("DOWNLOAD")) {
                    Toast.makeText(MainActivity.this, "Database Download Successful.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MainActivity.this, "Database Update Successful.", Toast.LENGTH_SHORT).show();
                }
                application.setDatabaseDownloaded(true);
                downloadButton.setVisibility(View.GONE);
                downloadDialog.dismiss();
                // Starting a new MainActivity and finishing this one reruns onCreate with the
                // downloaded database, which rebuilds the lists, ads and banners.
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                application.setDatabaseDownloaded(false);
                Toast.makeText(MainActivity.this, "Something went wrong, Please try again.", Toast.LENGTH_SHORT).show();
                downloadButton.setVisibility(View.VISIBLE);
                downloadDialog.dismiss();
            }
        }
    }

    /**
     * Builds the action dialog for the contact row that finalId selects; if the id matches no row,
     * nothing is shown. The order in which entries are added to dialogComponentList gives the
     * positions the click handler switches on.
     */
    public final void showContactDialog(final String finalId) {
        Cursor contactDialogCursor = dbHelper.getFinalData(finalId);
        if (contactDialogCursor.getCount() > 0) {
            contactDialogCursor.moveToFirst();
            String designation;
            // Column 8 holds the designation shown in English and column 9 the one shown in the
            // other language.
            if (application.getLanguage().equals("ENGLISH")) {
                designation = contactDialogCursor.getString(8);
            } else {
                designation = contactDialogCursor.getString(9);
            }
            final String name = designation;
            final String mobile = contactDialogCursor.getString(14);
            final String telephone = contactDialogCursor.getString(15);
            final String fax = contactDialogCursor.getString(16);
            final String email = contactDialogCursor.getString(17);
            // Column 13 holds the contact's office, which "See Location Details" looks up on a map.
            final String location = contactDialogCursor.getString(13);

            ArrayList<DialogItem> dialogComponentList = new ArrayList<>();
            // Order matters: 0 calls the mobile number, 1 the telephone, 2 sends SMS, 3 email, 4
            // saves the contact, 5 shares it, 6 opens the map and 7 shows more apps.
            dialogComponentList.add(new DialogItem(R.drawable.call_icon, StringUtils.concatTwo("Call : ", mobile)));
            dialogComponentList.add(new DialogItem(R.drawable.call_telephone, StringUtils.concatTwo("Call : ", telephone)));
            dialogComponentList.add(new DialogItem(R.drawable.sms_icon, StringUtils.concatTwo("SMS : ", mobile)));
            dialogComponentList.add(new DialogItem(R.drawable.email_icon, StringUtils.concatTwo("Email : ", email)));
            dialogComponentList.add(new DialogItem(R.drawable.contact_icon, "Save Contact Details"));
            dialogComponentList.add(new DialogItem(R.drawable.share_icon, "Send Contact Details"));
            dialogComponentList.add(new DialogItem(R.drawable.location_icon, "See Location Details"));
            dialogComponentList.add(new DialogItem(R.drawable.more_apps, "See More Option"));

            DialogItemAdapter dialogComponentListAdapter = new DialogItemAdapter(this, R.layout.dialog_component, dialogComponentList);

            final Dialog menuDialog = new Dialog(this);
            menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            menuDialog.setContentView(R.layout.dialog_listview);

            ListView componentList = (ListView) menuDialog.findViewById(R.id.component_list);
            componentList.setAdapter(dialogComponentListAdapter);

            ImageView titleImage = (ImageView) menuDialog.findViewById(R.id.Title_Image);
            // Column 12 names a drawable. getIdentifier returns 0 when no drawable has that name,
            // and the launcher icon is used instead.
            int drawableId = getResources().getIdentifier(StringUtils.concatTwo("@drawable/", contactDialogCursor.getString(12)), null, getPackageName());
            Drawable image;
            if (drawableId == 0) {
                image = getResources().getDrawable(R.drawable.ic_launcherss);
            } else {
                image = getResources().getDrawable(drawableId);
            }
            titleImage.setImageDrawable(image);

            TextView titleMenu = (TextView) menuDialog.findViewById(R.id.Title_Menu);
            // The strings returned by StringUtils.setHtmlAndGetText for each field, not the raw
            // cursor strings, are what every action below uses.
            String finalName = StringUtils.setHtmlAndGetText(name, titleMenu);
            // A marquee scrolls only on a single-line TextView that is selected, hence the two
            // calls after it.
            titleMenu.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            titleMenu.setSelected(true);
            titleMenu.setSingleLine(true);


            String finalMobile = StringUtils.setHtmlAndGetText(mobile, (TextView) menuDialog.findViewById(R.id.Mobile));
            String finalTelephone = StringUtils.setHtmlAndGetText(telephone,(TextView) menuDialog.findViewById(R.id.Telephone));
            String finalFax = StringUtils.setHtmlAndGetText(fax, (TextView) menuDialog.findViewById(R.id.Fax));
            String finalEmail = StringUtils.setHtmlAndGetText(email,(TextView) menuDialog.findViewById(R.id.Email));

            componentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    Intent intent;
                    if (position == 0) {
                        // A blank number shows a toast instead of opening the dialer. ACTION_DIAL
                        // only fills in the number, and the user still places the call.
                        if (finalMobile.trim().length() > 0) {
                            intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel: " + finalMobile.trim()));
                            startActivity(intent);
                        } else {
                            Toast.makeText(MainActivity.this, "Mobile Number Not Found", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 1) {
                        if (finalTelephone.trim().length() > 0) {
                            intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel: " + finalTelephone.trim()));
                            startActivity(intent);
                        } else {
                            Toast.makeText(MainActivity.this, "Telephone Number Not Found", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 2) {
                        if (finalMobile.trim().length() > 0) {
                            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + finalMobile));
                            intent.putExtra("sms_body", "");
                            startActivity(intent);
                        } else {
                            Toast.makeText(MainActivity.this, "Mobile Number Not Found", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 3) {
                        if (finalEmail.trim().length() > 0) {
                            // ACTION_SEND with EXTRA_EMAIL fills in the recipient in whichever
                            // mail app the user picks.
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.setData(Uri.parse("mailto:"));
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{finalEmail});
                            startActivity(intent);
                        } else {
                            Toast.makeText(MainActivity.this, "E-Mail Address Not Found", Toast.LENGTH_SHORT).show();
                        }
                    } else if (position == 4) {

                        // ACTION_INSERT with the contacts content type opens a new-contact form
                        // prefilled with the name, both numbers and the email.
                        intent = new Intent(Intent.ACTION_INSERT);
                        intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                        intent.putExtra(ContactsContract.Intents.Insert.NAME, finalName);
                        intent.putExtra(ContactsContract.Intents.Insert.PHONE, finalMobile);
                        intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, finalTelephone);
                        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, finalEmail);


                        startActivity(intent);
                    } else if (position == 5) {
                        intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Designation & Mobile Number");
                        // The shared text joins name, mobile, telephone, fax and email in one
                        // line, and empty fields stay as empty gaps in it.
                        String share = (finalName + " <=> Mob: " +
                                finalMobile + ", Tel: " + finalTelephone + " " + finalFax +
                                ", E-Mail: " + finalEmail);
                        intent.putExtra(Intent.EXTRA_TEXT, share);

                        Intent chooser = Intent.createChooser(intent, "Select Send Option");
                        startActivity(chooser);

                    } else if (position == 6) {
                        // geo:0,0?q= asks a map app to search for the encoded location text rather
                        // than go to a coordinate.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(location)));
                        startActivity(intent);
                    } else if (position == 7) {
                        if (dbHelper.getDeveloperStatus().equals("0")) {
                            intent = new Intent(MainActivity.this, MoreApplicationActivity.class);
                            startActivity(intent);
                        } else {
                            try {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + dbHelper.getDeveloperName()));
                                startActivity(intent);
                            } catch (android.content.ActivityNotFoundException anfe) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + dbHelper.getDeveloperName()));
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
            Button buttonOk = (Button) menuDialog.findViewById(R.id.positive_button);

            buttonOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    menuDialog.dismiss();
                }
            });
            menuDialog.show();
        }
    }

    public final void showNoInternetDialog() {
        // The dialog is non-cancelable. The settings button opens system settings without closing
        // it, so only Close dismisses the dialog.
        @SuppressLint("InflateParams") final View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_no_internet_, null, false);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(inflate);
        final AlertDialog show = alertDialog.create();
        show.show();
        show.setCancelable(false);

        TextView appName = (TextView) inflate.findViewById(R.id.Database_AppName);
        String appsName = "<b><u>" + getString(R.string.app_name) + "</b></u>";
        appName.setText(Html.fromHtml(appsName));

        TextView openingMsg = (TextView) inflate.findViewById(R.id.Starting_Notice);
        openingMsg.setText(Html.fromHtml(getResources().getString(R.string.noInternetMsg)));
        Button open_Internet = (Button) inflate.findViewById(R.id.Open_Internet);
        open_Internet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });

        Button close_App = (Button) inflate.findViewById(R.id.Close_App);
        close_App.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();
            }
        });
    }

    /**
     * Shows a self-promotion banner for one promoted app picked at random, but only with a network
     * and a developer status other than 0. An empty more_apps table returns at once, and an app
     * that is already installed hides the banner instead.
     */
    public final void showOwnBanner() {
        if (isNetworkConnected()) {
            if (!dbHelper.getDeveloperStatus().equals("0")) {
                final Cursor cursor = dbHelper.getMoreApps();
                if (cursor.getCount() <= 0) {
                    return;
                }
                Random ran = new Random();
                // nextInt(count) gives 0 to count - 1, for example 0 to 3 for four rows.
                cursor.moveToPosition(ran.nextInt(cursor.getCount()));

                ownBannerLayout = (LinearLayout) findViewById(R.id.Own_Banner);
                bannerImage = (ImageView) findViewById(R.id.Banner_Image);
                bannerTitle = (TextView) findViewById(R.id.BannerTitle);

                bannerDescription = (TextView) findViewById(R.id.BannerDescription);

                // Column 5 holds the package name, which is used both for the installed check and
                // for the store link.
                String packageName= cursor.getString(5);
                PackageManager packageManager = getPackageManager();

                boolean isInstall;

                try {
                    // getPackageInfo throws NameNotFoundException when the package is not
                    // installed, and the catch then sets isInstall to false.
                    packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    isInstall = true;
                } catch (PackageManager.NameNotFoundException e) {
                    isInstall = false;
                }

                // promote the app only when it is not installed yet
                if (!isInstall) {
                    ownBannerLayout.setVisibility(View.VISIBLE);
                    // Column 4 holds the image as Base64 text, the form SaveAppsTask stores
                    // through setAppImage, and it is decoded here into a bitmap.
                    byte[] decodedString = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    bannerImage.setImageBitmap(decodedByte);
                    bannerTitle.setText(cursor.getString(2));
                    bannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    bannerTitle.setSelected(true);
                    bannerTitle.setSingleLine(true);
                    bannerDescription.setText(cursor.getString(6));

                    // The cursor stays open because this click listener reads column 5 from it
                    // later.
                    ownBannerLayout.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {

                            Intent intent;
                            try {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5)));
                                startActivity(intent);
                            } catch (android.content.ActivityNotFoundException anfe) {
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5)));
                                startActivity(intent);
                            }
                        }
                    });
                    return;
                }
                ownBannerLayout.setVisibility(View.GONE);
            }
            dbHelper.getFbReward().length();
        }
    }

    /**
     * Builds the exit dialog and fills its ad area only when the database exists. FB uses the
     * first FB ad; ADMOB uses the first AdMob ad, or the first FB ad when no AdMob ad is loaded.
     * The message view is hidden whenever an ad is bound.
     */
    public final void showExitDialog() {
        @SuppressLint("InflateParams") final View exitView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null, false);
        if (application.isDatabaseDownloaded()) {
            if (adType.equals("FB")) {
                showFbNativeAdInDialog(exitView);
            } else if (adType.equals("ADMOB")) {
                if (admobNativeAds.size() > 0) {
                    ((RelativeLayout) exitView.findViewById(R.id.msg)).setVisibility(View.GONE);
                    FrameLayout adPlaceholder = (FrameLayout) exitView.findViewById(R.id.fl_adplaceholder);
                    // Every asset view is registered on the UnifiedNativeAdView before its content
                    // is set, and setNativeAd comes last, after all assets are in place.
                    @SuppressLint("InflateParams") UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                            .inflate(R.layout.ad_unified_for_dialog, null);
                    adPlaceholder.removeAllViews();
                    adPlaceholder.addView(adView);
                    adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(R.id.ad_store));
                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                    ((TextView) adView.getHeadlineView()).setText(admobNativeAds.get(0).getHeadline());
                    adView.getMediaView().setMediaContent(admobNativeAds.get(0).getMediaContent());
                    // Missing optional assets are hidden. The body becomes INVISIBLE and keeps its
                    // space, while call to action, icon, price, store, rating and advertiser
                    // become GONE.
                    if (admobNativeAds.get(0).getBody() == null) {
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    } else {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(admobNativeAds.get(0).getBody());
                    }
                    if (admobNativeAds.get(0).getCallToAction() == null) {
                        adView.getCallToActionView().setVisibility(View.GONE);
                    } else {
                        ((Button) StringUtils.setCallToActionVisibility(adView, View.VISIBLE)).setText(admobNativeAds.get(0).getCallToAction());
                    }
                    if (admobNativeAds.get(0).getIcon() == null) {
                        adView.getIconView().setVisibility(View.GONE);
                    } else {
                        ((ImageView) adView.getIconView()).setImageDrawable(admobNativeAds.get(0).getIcon().getDrawable());
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }
                    if (admobNativeAds.get(0).getPrice() == null) {
                        adView.getPriceView().setVisibility(View.GONE);
                    } else {
                        ((TextView) StringUtils.setPriceVisibility(adView, View.GONE)).setText(admobNativeAds.get(0).getPrice());
                    }
                    if (admobNativeAds.get(0).getStore() == null) {
                        adView.getStoreView().setVisibility(View.GONE);
                    } else {
                        ((TextView) StringUtils.setStoreVisibility(adView, View.GONE)).setText(admobNativeAds.get(0).getStore());
                    }
                    if (admobNativeAds.get(0).getStarRating() == null) {
                        adView.getStarRatingView().setVisibility(View.GONE);
                    } else {
                        ((RatingBar) adView.getStarRatingView()).setRating(admobNativeAds.get(0).getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }
                    if (admobNativeAds.get(0).getAdvertiser() == null) {
                        adView.getAdvertiserView().setVisibility(View.GONE);
                    } else {
                        ((TextView) adView.getAdvertiserView()).setText(admobNativeAds.get(0).getAdvertiser());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }
                    adView.setNativeAd(admobNativeAds.get(0));
                    VideoController videoController = admobNativeAds.get(0).getVideoController();
                    // Lifecycle callbacks are attached only when the ad carries video.
                    if (videoController.hasVideoContent()) {
                        videoController.setVideoLifecycleCallbacks(new ActivityListenerAdapter(this));
                    }
                } else {
                    showFbNativeAdInDialog(exitView);
                }
            }
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(exitView);
        final AlertDialog exitDialog = alertDialog.create();
        exitDialog.show();
        // Made non-cancelable after show, so only the yes, rate and no buttons close the dialog.
        exitDialog.setCancelable(false);
        Button yesButton = (Button) exitView.findViewById(R.id.BtnYes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before finish so it is not left on a finishing activity.
                // The cache directory is cleared afterwards, and any exception there is ignored so
                // leaving is never blocked.
                exitDialog.dismiss();
                finish();
                Context applicationContext = getApplicationContext();
                // clear the cache directory on exit
                try {
                    deleteRecursive(applicationContext.getCacheDir());
                } catch (Exception e) {
                }
            }
        });
        Button rateButton = (Button) exitView.findViewById(R.id.BtnRate);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                exitDialog.dismiss();
            }
        });
        Button noButton = (Button) exitView.findViewById(R.id.BtnNo);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
    }

    /**
     * Counts launches in the appRater preferences. From the sixth launch on, it offers the app
     * named in the first more_info row if that app is not installed. The dialog appears only when
     * column 2 of that row is not 0, and both of its buttons reset the count to 0, so the offer
     * returns after five more launches.
     */
    public final void showRateOrOwnAds() {
        Cursor cursor = this.dbHelper.database.rawQuery("SELECT * FROM more_info", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            PackageManager pm = getPackageManager();
            try {
                pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
            }

            final SharedPreferences prefs = getSharedPreferences("appRater", MODE_PRIVATE);
            // Once dontShowAgain is true, nothing here runs, and the launch count stops changing.
            if (!prefs.getBoolean("dontShowAgain", false)) {
                final SharedPreferences.Editor editor = prefs.edit();

                // launchCount goes up on every call and is saved by the apply at the end;
                // dateFirstLaunch is written once, on the first call.
                long launchCount = prefs.getLong("launchCount", 0) + 1;
                editor.putLong("launchCount", launchCount);

                Long dateFirstLaunch = prefs.getLong("dateFirstLaunch", 0);
                if (dateFirstLaunch == 0) {
                    dateFirstLaunch = System.currentTimeMillis();
                    editor.putLong("dateFirstLaunch", dateFirstLaunch);
                }

                try {
                    // Counts 1 to 5 skip the check. From 6 on, a null launch intent for the
                    // package in column 7 means it is not installed, and the thrown
                    // NameNotFoundException carries control into the dialog branch. An installed
                    // app shows nothing, and the count keeps rising.
                    if (launchCount > 5) {
                        Intent intent = pm.getLaunchIntentForPackage(cursor.getString(7));
                        if (intent == null) {
                            throw new PackageManager.NameNotFoundException();
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    if (!cursor.getString(2).equals("0")) {
                        @SuppressLint("InflateParams") final View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_own_ads, null, false);
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                        alertDialog.setView(inflate);
                        final AlertDialog alert = alertDialog.create();
                        alert.show();

                        TextView textView = (TextView) inflate.findViewById(R.id.Ads_AppName);
                        textView.setText(cursor.getString(6));
                        final WebView adsWebView = (WebView) inflate.findViewById(R.id.Ads_AppDes);
                        // Column 6 gives the app name and column 8 the HTML description, which is
                        // wrapped in a justified div and loaded into the WebView without a base
                        // URL.
                        String aboutAppDescription = StringUtils.configureWebView(adsWebView, true, true, true, -1).append("<div style=\"text-align: justify\">").append(cursor.getString(8)).append("</div>").toString();
                        adsWebView.loadDataWithBaseURL(null, aboutAppDescription, "text/html", "utf-8", null);

                        Button okButton = (Button) inflate.findViewById(R.id.buttonOk);
                        okButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Intent intent;
                                try {
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(7)));
                                    startActivity(intent);
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(7)));
                                    startActivity(intent);
                                }
                                // This is the same editor created above, so putting 0 and applying
                                // here overwrites the incremented count that was already applied.
                                // The cursor stays open because the button reads column 7 from it.
                                editor.putLong("launchCount", 0);
                                editor.apply();
                                alert.dismiss();
                            }
                        });

                        Button remindButton = (Button) inflate.findViewById(R.id.RemindBtn);
                        remindButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                editor.putLong("launchCount", 0);
                                editor.apply();
                                alert.dismiss();
                            }
                        });
                    }
                }
                editor.apply();
            }
        }
    }

    /**
     * Loads an FB banner into its container when FB is enabled. On a load error the container is
     * hidden and the self-promotion banner is shown; without FB the self-promotion banner is shown
     * directly.
     */
    public final void loadFanBanner() {
        if (dbHelper.isFbEnabled()) {

            // BANNER_HEIGHT_50 requests the 50dp-high banner format, and the view is added to the
            // container before loading starts.
            fanBannerView = new AdView(this, dbHelper.getFbBanner(), AdSize.BANNER_HEIGHT_50);

            LinearLayout adContainer = (LinearLayout) findViewById(R.id.fan_banner_view_container);

            adContainer.addView(fanBannerView);

            AdListener listener = new AdListener() {
                public void onError(Ad ad, AdError adError) {
                    adContainer.setVisibility(View.GONE);
                    showOwnBanner();
                }

                public void onAdLoaded(Ad ad) {
                    adContainer.setVisibility(View.VISIBLE);
                }

                public void onAdClicked(Ad ad) {

                }

                public void onLoggingImpression(Ad ad) {
                }
            };

            // The listener is attached through the load config, which is the form AdView.loadAd
            // accepts.
            AdView.AdViewLoadConfig loadAdConfig = fanBannerView.buildLoadAdConfig().withAdListener(listener).build();

            fanBannerView.loadAd(loadAdConfig);
        } else {
            showOwnBanner();
        }
    }

    /**
     * Binds the first FB native ad into the given dialog view, and only when that ad has finished
     * loading. The message view is hidden as soon as any FB ad exists, even one not yet loaded.
     */
    public final void showFbNativeAdInDialog(View dialogView) {
        if (fbNativeAds.size() > 0) {
            ((RelativeLayout) dialogView.findViewById(R.id.msg)).setVisibility(View.GONE);
            if (fbNativeAds.get(0).isAdLoaded()) {
                // The same NativeAd object can also sit in items, so any earlier view registration
                // is released before the ad is bound to the dialog.
                fbNativeAds.get(0).unregisterView();
                NativeAdLayout nativeAdLayout = (NativeAdLayout) dialogView.findViewById(R.id.native_ad_container);
                nativeAdLayout.setVisibility(View.VISIBLE);
                LinearLayout adView = (LinearLayout) LayoutInflater.from(this)
                        .inflate(R.layout.fb_native_ad_for_dialog, nativeAdLayout, false);
                nativeAdLayout.addView(adView);
                LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
                AdOptionsView adOptionsView = new AdOptionsView(this, fbNativeAds.get(0), nativeAdLayout);
                // The choices container is emptied before the options view is added, so binding
                // again does not stack a second one.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView, 0);
                AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
                nativeAdTitle.setText(fbNativeAds.get(0).getAdvertiserName());
                nativeAdBody.setText(fbNativeAds.get(0).getAdBodyText());
                nativeAdSocialContext.setText(fbNativeAds.get(0).getAdSocialContext());
                nativeAdCallToAction.setVisibility(fbNativeAds.get(0).hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(fbNativeAds.get(0).getAdCallToAction());
                sponsoredLabel.setText(fbNativeAds.get(0).getSponsoredTranslation());
                // Only these five views take ad clicks; the title and the sponsored label do not.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdCallToAction);
                clickableViews.add(nativeAdIcon);
                clickableViews.add(nativeAdMedia);
                clickableViews.add(nativeAdSocialContext);
                clickableViews.add(nativeAdBody);
                fbNativeAds.get(0).registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(MainActivity.SEARCH_SERVICE);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Submissions go to onQueryTextSubmit. The submit button is enabled and its icon replaced,
        // and the view starts collapsed to an icon.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setSubmitButtonEnabled(true);
        ImageView searchButton = (ImageView) searchView.findViewById(R.id.search_go_btn);
        searchButton.setImageResource(R.drawable.ic_search);
        searchView.setIconifiedByDefault(true);

        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }
            @Override
            public void onViewDetachedFromWindow(View v) {
                // Mirrors onQueryTextSubmit with an empty query and an empty parameter, so a new
                // batch of native ads is requested along with the unfiltered first page.
                if (application.isDatabaseDownloaded()) {
                    pageOffset = 0;
                    adCount = 0;
                    searchQuery = "";
                    recyclerView.removeAllViews();
                    items.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                    loadedItems.clear();
                    SearchTask searchTask = new SearchTask();
                    searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
                }
            }
        });


        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the collected subscriptions stops late API responses from reaching observers
        // that hold this activity.
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings, favorites and about need the downloaded database; settings alone does nothing
        // silently without it. Update checks the network first, delete always shows its dialog,
        // which checks the network itself, and every item returns true.
        if (item.getItemId() == R.id.action_setting) {
            if (application.isDatabaseDownloaded()) {
                Intent intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
            }
        } else if (item.getItemId() == R.id.action_update_database) {
            if (isNetworkConnected()) {
                showUpdateDatabaseDialog();
            } else {
                showNoInternetDialog();
            }
        } else if (item.getItemId() == R.id.delte_database) {
            showDeleteDialog();
        } else if (item.getItemId() == R.id.favorite_menu) {
            if (application.isDatabaseDownloaded()) {
                Intent intent = new Intent(this, FavoriteActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(application, getString(R.string.DatabaseDownload), Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == R.id.about_apps) {
            if (application.isDatabaseDownloaded()) {
                Intent intent = new Intent(this, AboutAppsActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(application, getString(R.string.DatabaseDownload), Toast.LENGTH_SHORT).show();
            }
        }
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        Intent intent;

        // The drawer closes first for every item. Each branch ends by returning false, so
        // NavigationView never marks the chosen item as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();

        if (id == R.id.search_all) {
            if (application.isDatabaseDownloaded()) {
                intent = new Intent(this, SearchAllActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(application, getString(R.string.DatabaseDownload), Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (id == R.id.favorite) {
            if (application.isDatabaseDownloaded()) {
                intent = new Intent(this, FavoriteActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(application, getString(R.string.DatabaseDownload), Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.update_app_database) {
            if (isNetworkConnected()) {
                showUpdateDatabaseDialog();
            } else {
                showNoInternetDialog();
            }
            return false;
        } else if (id == R.id.delete_app_database) {
            showDeleteDialog();
            return false;
        } else if (id == R.id.setting_menu) {
            if (application.isDatabaseDownloaded()) {
                intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(application, getString(R.string.DatabaseDownload), Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (id == R.id.about_apps) {
            if (application.isDatabaseDownloaded()) {
                intent = new Intent(this, AboutAppsActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(application, getString(R.string.DatabaseDownload), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (id == R.id.update_apps) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        } else if (id == R.id.share_apps) {
            intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // The shared text is the app name plus a store link built from getPackageName.
            String share = ("App Name : " + getString(R.string.app_name) + "\nApp Download Link :\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
            intent.putExtra(Intent.EXTRA_TEXT, share);
            intent.setType("text/plain");
            Intent.createChooser(intent, "Share via");
            startActivity(intent);
        } else if (id == R.id.more_application) {
            if (application.isDatabaseDownloaded()) {
                if (dbHelper.getDeveloperStatus().equals("0")) {
                    intent = new Intent(MainActivity.this, MoreApplicationActivity.class);
                    startActivity(intent);
                } else {
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + dbHelper.getDeveloperName()));
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + dbHelper.getDeveloperName()));
                        startActivity(intent);
                    }
                }
            } else {
                Toast.makeText(application, getString(R.string.DatabaseDownload), Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.privacy_policy) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://policy.example/privacy_policy.html"));
            startActivity(intent);
        } else if (id == R.id.exit_apps) {
            showExitDialog();
            return false;
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing does nothing, because only a submitted query filters the list.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Offset and adCount go back to 0 because the scroll listener adds them to find the last
        // item. The lists are cleared and SearchTask runs with SEARCH, which reuses the loaded
        // ads. Returning false lets SearchView also carry out its default submit action.
        pageOffset = 0;
        adCount = 0;
        searchQuery = query.toLowerCase();
        recyclerView.removeAllViews();
        items.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        loadedItems.clear();
        SearchTask searchTask = new SearchTask();
        searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "SEARCH");
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly: it closes an open drawer, and otherwise shows
        // the exit dialog.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        // Handles the three header views registered in onCreate, and each of them except the
        // download button needs the database.
        if (view.getId() == R.id.changeView) {
            if (application.isDatabaseDownloaded()) {

                // Any language other than ENGLISH switches to ENGLISH. The activity then restarts
                // with a slide animation, so onCreate rebuilds the layout manager, colors and
                // labels for the new language.
                if (application.getLanguage().equals("ENGLISH")) {
                    application.setLanguage("BANGLA");
                } else {
                   application.setLanguage("ENGLISH");
                }
                intent = new Intent(MainActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            } else {
                Toast.makeText(application, getString(R.string.DatabaseDownload), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.moreApps) {
            if (application.isDatabaseDownloaded()) {

                if (dbHelper.getDeveloperStatus().equals("0")) {
                    intent = new Intent(MainActivity.this, MoreApplicationActivity.class);
                    startActivity(intent);
                } else {
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + dbHelper.getDeveloperName()));
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=" + dbHelper.getDeveloperName()));
                        startActivity(intent);
                    }
                }
            } else {
                Toast.makeText(application, getString(R.string.DatabaseDownload), Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.downloadDatabaseBtn) {

            // Downloads with DOWNLOAD only when online; otherwise it shows the no-internet dialog.
            if (isNetworkConnected()) {
                downloadDatabase("DOWNLOAD");
            } else {
                showNoInternetDialog();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class SaveAppsTask extends AsyncTask<String, Integer, Boolean> {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Boolean doInBackground(String... Params) {
            encodedImages.clear();
            for (int i = 0; i < moreApps.size(); i++) {
                String imageUrl = moreApps.get(i).getImageUrl();
                String encodedImage = encodeUrlImage(imageUrl);
                encodedImages.add(encodedImage);
            }
            // Old rows are deleted only after every image has been encoded, so an exception during
            // encoding ends the task with the previous rows still in place.
            if (dbHelper.getMoreApps().getCount() > 0) {
                dbHelper.database.delete("more_apps", null, null);
            }
            // Index i pairs encodedImages with moreApps; the two lists are the same length once
            // the first loop finishes.
            for (int i = 0; i < encodedImages.size(); i++) {
                AppItem item = moreApps.get(i);
                item.setAppImage(encodedImages.get(i));
                dbHelper.insertMoreApp(item);
            }
            return true;
        }

        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }
    }
}
