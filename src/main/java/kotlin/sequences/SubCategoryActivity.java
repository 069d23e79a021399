/*
 * Shows the sub-categories under one main category from the local database as a searchable list,
 * mixes native ads into that list, and shows a banner and sometimes an interstitial or promo
 * dialog between item clicks. onCreate reads the category id and title from the intent, picks the
 * ad networks and starts LoadDataTask. The task reads rows on a worker thread, then on the UI
 * thread appends them to items, inserts or requests native ads and builds a new ContentAdapter.
 * Search text is held back for a second and reloads through the same task in SEARCH mode, with
 * items cleared first. Clicks go through openItemOrAd, which decides whether to show an ad or to
 * open the next screen through openContentScreen.
 */
package kotlin.sequences;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.BaseActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import amar.police.phonebook.R;
import garteto.AppItem;
import garteto.ContentItem2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import garteto.AdMobErrorListener;
import garteto.FbLoadListener;
import garteto.NativeAdListener3;
import garteto.StringUtils;
import garteto.ContentAdapter;
import garteto.BannerLayoutRunnable;
import garteto.AppDatabase;
import garteto.NativeAdsListener3;

/**
 * Passes itself to ContentAdapter as both item listeners and to the SearchView as its query
 * listener.
 */
public class SubCategoryActivity extends BaseActivity implements ContentAdapter.OnItemClickListener, ContentAdapter.OnItemLongClickListener, SearchView.OnQueryTextListener {
    public RecyclerView recyclerView;
    public ContentAdapter adapter;
    /**
     * Backs the adapter and holds ContentItem2 rows together with the native ad objects inserted
     * between them, which is why it is typed Object.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Set from the MAIN_ID extra; it stays empty when the activity starts without extras, and it
     * is passed to every query and to the next screen.
     */
    public String mainId = "";
    public String mainTitle = "";
    public AppDatabase database;
    public SearchView searchView;
    /**
     * Lowercased text from the search box; LoadDataTask reads it in the background when it runs,
     * not when it is created.
     */
    public String searchQuery = "";
    // The newest list load; the next one cancels it, so two loads that overlap don't both add their rows.
    public LoadDataTask loadTask;
    public ArrayList<AppItem> appItems = new ArrayList<>();
    /**
     * Counts item clicks since the last ad; openItemOrAd resets it to zero when it reaches the
     * configured count.
     */
    public int clickCount = 0;

    public ImageView ownBannerImage;
    public TextView ownBannerTitle, ownBannerDescription;
    public LinearLayout ownBannerLayout;
    /**
     * Kept so that each new keystroke can cancel the timer started by the previous one.
     */
    public CountDownTimer searchTimer;

    public com.google.android.gms.ads.AdView adHelperNative;

    /**
     * Native ads loaded for the list; insertAdmobAds and adProvider read them, and a search reuses
     * whatever is already here.
     */
    public List<UnifiedNativeAd> admobAds = new ArrayList<>();
    public ArrayList<NativeAd> fbAds = new ArrayList<>();
    public String admobNativeId, fbNativeId;

    public NativeAdsManager nativeAdsManager;
    /**
     * Either FB, ADMOB or empty, and it chooses which network's native ads fill the list; FB wins
     * when both are enabled.
     */
    public String adType = "";

    public FrameLayout admobBannerContainer;
    public AdLoader admobAdManager;
    public AdView fanBannerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);

        // The database must be opened before any of the ad ids and flags below are read.
        database = AppDatabase.getInstance(SubCategoryActivity.this);
        database.openDatabase();

        if (database.getDbVersionName().length() > 0) {
            Integer.parseInt(database.getDbVersionName().toString());
        }



        admobNativeId = database.getAdmobNative();
        fbNativeId = database.getFbNative();

        LinearLayout llView = (LinearLayout) findViewById(R.id.llView);
        // The stored background colour is a colour resource id kept as text, so it is parsed to an
        // int before the lookup.
        llView.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getBgColor())));

        if (getIntent().getExtras() != null) {
            mainId = getIntent().getExtras().getString("MAIN_ID");
            mainTitle = getIntent().getExtras().getString("MAIN_TITLE");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(mainTitle);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }




        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list is only loaded once the database has been downloaded; otherwise the screen
        // stays empty.
        if (application.isDatabaseDownloaded()) {
            new LoadDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
        }

        adUnitId = database.getFbInterstitial();

        if (database.isFbEnabled()) {
            adType = "FB";
        } else if (database.isAdmobEnabled()) {
            adType = "ADMOB";
        }

        // Interstitials prefer AdMob and fall back to Facebook, while adType above prefers
        // Facebook; the two choices are made independently.
        if (database.isAdmobEnabled()) {
            setupAds(database.getAdmobInterstitial());
        } else if (database.isFbEnabled()) {
            loadInterstitial(database.getFbInterstitial());
        }





        // Banners are only tried when online: AdMob first, else Facebook, else the promo banner
        // from the database. The AdMob setup is posted to its container, so it runs on a later
        // pass of the UI thread rather than inside onCreate.
        if (isNetworkConnected()) {
            if (database.isAdmobEnabled()){
                if (database.isAdmobEnabled()) {
                    admobBannerContainer = (FrameLayout) findViewById(R.id.admob_banner_view_container);
                    admobBannerContainer.post(new BannerLayoutRunnable(SubCategoryActivity.this));
                }
            }else{
                if (database.isFbEnabled()) {
                    loadFanBanner();

                } else {
                    showOwnBanner();
                }
            }
        }

    }

    /**
     * Shows a Facebook banner in its container; on a load error the container is hidden and the
     * promo banner takes its place. With Facebook disabled it goes straight to the promo banner.
     */
    public final void loadFanBanner() {

        if (database.isFbEnabled()) {


            fanBannerView = new AdView(this, database.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            final LinearLayout fanBannerContainer = (LinearLayout) findViewById(R.id.fan_banner_view_container);
            fanBannerContainer.addView(fanBannerView);
            AdListener listener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    fanBannerContainer.setVisibility(View.GONE);
                    showOwnBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    fanBannerContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };


            AdView.AdViewLoadConfig loadAdConfig = fanBannerView.buildLoadAdConfig().withAdListener(listener).build();

            fanBannerView.loadAd(loadAdConfig);
        } else {
            showOwnBanner();
        }
    }

    /**
     * Fills the promo banner from one random row of the more-apps table, and only when online and
     * the developer status is not "0".
     */
    public final void showOwnBanner() {

        if (isNetworkConnected()) {
            if (!database.getDeveloperStatus().equals("0")) {


                final Cursor cursor = database.getMoreApps();

                if (cursor.getCount() > 0) {
                    // nextInt(n) returns 0 to n-1, so with 4 rows the banner uses one of positions
                    // 0 to 3.
                    int index = new Random().nextInt(cursor.getCount());
                    cursor.moveToPosition(index);


                    ownBannerLayout = (LinearLayout) findViewById(R.id.Own_Banner);
                    ownBannerImage = (ImageView) findViewById(R.id.Banner_Image);
                    ownBannerTitle = (TextView) findViewById(R.id.BannerTitle);
                    ownBannerDescription = (TextView) findViewById(R.id.BannerDescription);

                    // Column 5 is the package name; the app is only advertised if getPackageInfo
                    // throws NameNotFoundException, meaning it is not installed on this device.
                    String appId = cursor.getString(5);
                    PackageManager pm = getPackageManager();
                    boolean bIsInstalled = false;
                    try {
                        pm.getPackageInfo(appId, PackageManager.GET_ACTIVITIES);
                        bIsInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        bIsInstalled = false;
                    }
                    // The cursor is left open in this branch because the click listener reads
                    // column 5 again when the banner is tapped.
                    if (bIsInstalled == false) {
                        ownBannerLayout.setVisibility(View.VISIBLE);

                        // Column 4 holds the icon as Base64 text, decoded to bytes and then to a
                        // bitmap; column 2 is the title and column 6 the description.
                        byte[] encodeByte = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                        ownBannerImage.setImageBitmap(bitmap);

                        ownBannerTitle.setText(cursor.getString(2));
                        // A marquee only scrolls while the view is selected and on a single line,
                        // hence the two calls after it.
                        ownBannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        ownBannerTitle.setSelected(true);
                        ownBannerTitle.setSingleLine(true);

                        ownBannerDescription.setText(cursor.getString(6));

                        ownBannerLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Tries the store app's market URI first; if no activity can
                                    // handle it, opens the web page of the same listing.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5))));
                                }

                            }
                        });
                        return;
                    } else {
                        // When the randomly chosen app is already installed, the banner just stays
                        // hidden and no other row is tried.
                        ownBannerLayout.setVisibility(View.GONE);
                        cursor.close();
                    }
                } else {
                    cursor.close();
                    return;
                }
            }

            database.getDbVersionName().length();
        }
    }

    /**
     * Requests native AdMob ads, one per five list items, between 1 and 5. For example, 23 items
     * give 23/5 = 4 ads, 3 items give 0, which becomes 1, and 40 items give 8, which is capped at
     * 5.
     */
    public static void loadAdmobAds(SubCategoryActivity activity) {

        final int loadItem;
        int size = activity.items.size();
        int div = (size / 5);

        if (div >= 5) {
            loadItem = 5;
        } else
            loadItem = (div == 0) ? 1 : div;

        activity.admobAds.clear();
        String adUnit = activity.admobNativeId;
        FbLoadListener nativeListener = new FbLoadListener(activity);
        AdMobErrorListener errorListener = new AdMobErrorListener(activity);
        activity.admobAdManager = new AdLoader.Builder(activity, adUnit).forUnifiedNativeAd(nativeListener).withAdListener(errorListener).build();
        AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        // build() returns null when the loader cannot be created; then no ads are requested.
        if (activity.admobAdManager != null)
            activity.admobAdManager.loadAds(request, loadItem);
    }

    /**
     * Places the loaded AdMob ads into items and refreshes the adapter; it does nothing if none
     * have loaded yet.
     */
    public static void insertAdmobAds(SubCategoryActivity activity) {
        // Stops any scrolling first, so no fling is running while positions shift under the
        // RecyclerView.
        activity.recyclerView.stopScroll();
        if (activity.admobAds.size() > 0) {
            int index = 0;
            int nextCycle = 5;
            // one ad after every five items, cycling through the loaded ads
            if (activity.items.size() < 5) {
                // With fewer than five items, the first ad simply goes at the end.
                activity.items.add(activity.items.size(), activity.admobAds.get(0));
            } else {
                // Visits positions 5, 11, 17 and so on, because the body adds 5 to i and the loop
                // adds 1. The helper's result becomes the next ad index, which wraps to 0 at the
                // ad count so ads repeat once they run out. The bound is re-read on each pass, so
                // it grows as items grow.
                for (int i = nextCycle; i < activity.items.size(); i++) {
                    index = StringUtils.moveListItemAndSum(activity.admobAds, index, activity.items, i, index, 1);
                    if (index == activity.admobAds.size())
                        index = 0;
                    i = i + nextCycle;

                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests Facebook native ads, one per five items, between 1 and 10: 60 items give 12, capped
     * at 10, and fewer than 10 items give 1. A single ad uses NativeAd and more use
     * NativeAdsManager, each with a listener that is given this activity.
     */
    private void loadFanAds() {

        final int loadItem;
        int size = items.size();
        int div = (size / 5);
        if (div >= 10)
            loadItem = 10;
        else
            loadItem = (div == 0) ? 1 : div;

        fbAds.clear();

        if (loadItem == 1) {
            NativeAd nativeAd = new NativeAd(SubCategoryActivity.this, fbNativeId);
            NativeAdListener3 listener = new NativeAdListener3(SubCategoryActivity.this);
            nativeAd.setAdListener(listener);
            nativeAd.loadAd();
        } else {
            nativeAdsManager = new NativeAdsManager(SubCategoryActivity.this, fbNativeId, loadItem);
            NativeAdsListener3 listener = new NativeAdsListener3(SubCategoryActivity.this);
            nativeAdsManager.setListener(listener);
            nativeAdsManager.loadAds();
        }

    }

    /**
     * Places loaded Facebook ads into items the way insertAdmobAds does, but it appends at the end
     * for up to five items, and its loop may reach position size, so an ad can also follow the
     * last item.
     */
    public static void adProvider(SubCategoryActivity activity) {

        activity.recyclerView.stopScroll();
        if (activity.fbAds.size() > 0) {
            int index = 0;
            int nextCycle = 5;

            // one ad after every five items, cycling through the loaded ads
            if (activity.items.size() <= 5) {
                activity.items.add(activity.items.size(), activity.fbAds.get(0));
            } else {
                for (int i = nextCycle; i <= activity.items.size(); i++) {
                    index = StringUtils.moveItemAndSum(activity.fbAds, index, activity.items, i, index, 1);
                    if (index == activity.fbAds.size())
                        index = 0;

                    i = i + nextCycle;

                }
            }
            activity.adapter.notifyDataSetChanged();
        }

    }

    /**
     * Index of the mode string in the array passed to LoadDataTask.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadDataTask extends AsyncTask {
        public String mode="";
        // Rows read on the worker thread; onPostExecute adds them to items on the UI thread.
        final ArrayList<Object> rows = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // cancel(false) lets the older task finish its query, but AsyncTask then calls
            // onCancelled instead of onPostExecute, so those rows never reach items.
            if (loadTask != null) loadTask.cancel(false);
            loadTask = this;
            showWaitDialog();
        }

        @Override
        public Object doInBackground(Object[] objects) {

            mode = ((String[])objects)[DEFAULT_INDEX];

            // Runs on a worker thread and touches only the cursor and this task's rows, never
            // items or a view.
            Cursor cursor = database.getSubCategory(mainId, searchQuery);
            Boolean hasValue = false;
            if (cursor.getCount() > 0) {
                hasValue = true;
                cursor.moveToFirst();
                // Loads rows for the current mainId and searchQuery into this task's rows;
                // onPostExecute appends them to items without clearing it first. Every caller
                // that reloads clears items beforehand, otherwise the rows would be listed twice.
                do {
                    // Columns 0 to 8 are passed to ContentItem2 in order.
                    ContentItem2 dataItem = new ContentItem2(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)
                            , cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8));
                    rows.add(dataItem);
                }while (cursor.moveToNext());

            }
            cursor.close();

            // True only if the query returned at least one row; onPostExecute casts it back to
            // Boolean.
            return hasValue;
        }

        @Override
        public void onPostExecute(Object available) {
            super.onPostExecute(available);
            items.addAll(rows);

            if ((Boolean) available) {

                // A search reuses the ads already held in fbAds or admobAds instead of requesting
                // more; a normal load asks for a fresh batch when online, sized from the item
                // count just added.
                if (mode.equals("SEARCH")) {

                    if (adType.equals("FB"))
                        adProvider(SubCategoryActivity.this);
                    else if (adType.equals("ADMOB"))
                        insertAdmobAds(SubCategoryActivity.this);

                } else if (isNetworkConnected()) {
                    if (adType.equals("FB"))
                        loadFanAds();
                    else if (adType.equals("ADMOB"))
                        loadAdmobAds(SubCategoryActivity.this);
                }


                // A new adapter is built on every load that finds rows, rather than the old one
                // being updated; when nothing is found, the old adapter stays attached.
                adapter = new ContentAdapter(SubCategoryActivity.this, items, SubCategoryActivity.this, SubCategoryActivity.this,
                        application.getLanguage());

                recyclerView.setAdapter(adapter);

            } else
                Toast.makeText(application, "Sorry! No data found.", Toast.LENGTH_SHORT).show();

            hideWaitDialog();

            // After a normal load, the more-apps rows are read again into appItems and handed to
            // the adapter, which is still null if no load has found rows yet.
            if (!mode.equals("SEARCH")) {
                appItems.clear();
                Cursor cursor = database.getMoreApps();
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        AppItem appItem = new AppItem();
                        // The three helpers bind columns 0 to 7 of each more-apps row into one
                        // AppItem.
                        StringUtils.bindThreeStrings(cursor, 0 , appItem, 1, 2);
                        StringUtils.bindThreeFields(cursor, 3 , appItem, 4, 5);
                        StringUtils.bindTwoStrings(cursor, 6 , appItem, 7);
                        appItems.add(appItem);
                    }while (cursor.moveToNext());
                }
                cursor.close();
                if (adapter != null) {
                    adapter.moreApps.clear();
                    adapter.moreApps.addAll(appItems);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * On the click that reaches the configured count, shows an ad instead of opening the item.
     * With a count of 3, clicks one and two open their items; the third shows an AdMob
     * interstitial if ready, else a Facebook one if loaded, else the promo dialog when online, and
     * that item is not opened. A count of zero or less is never reached, since clickCount is
     * already 1 after the first increment.
     */
    public void openItemOrAd(String subId, String title) {
        clickCount++;
        if (clickCount == database.getAdsClickCount()) {
            clickCount = 0;
            if (database.isAdmobEnabled() && isAdReady()) {
                adHelper.show();
                return;
            } else if (database.isFbEnabled() && isInterstitialLoaded()) {
                interstitialAd.show();
                return;
            }else {
                if (isNetworkConnected()) {

                    // With developer status "0" there is no promo dialog, and the item opens
                    // straight away.
                    if(database.getDeveloperStatus().equals("0")){
                        openContentScreen(subId,title);
                        if (database.getAdmobReward().length()<1){
                            database.getDbVersionName().length();
                        }

                        return;
                    }

                    final Cursor cursor = database.getMoreApps();

                    // With no promo rows, this click opens the item as usual.
                    if (cursor.getCount() > 0) {
                        int index = new Random().nextInt(cursor.getCount());
                        cursor.moveToPosition(index);
                        // Uses the same installed-app check as the banner, so only an app missing
                        // from the device is promoted.
                        String appId = cursor.getString(5);
                        PackageManager pm = getPackageManager();
                        boolean bIsInstalled = false;
                        try {
                            pm.getPackageInfo(appId, PackageManager.GET_ACTIVITIES);
                            bIsInstalled = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            bIsInstalled = false;
                        }
                        // This path returns without opening the item and leaves the cursor open,
                        // since the click listener reads column 5 when tapped.
                        if (bIsInstalled == false) {
                            final Dialog myDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                            myDialog.setContentView(R.layout.dialog_interstitial_ads);
                            myDialog.show();


                            ImageView crossBtn = (ImageView) myDialog.findViewById(R.id.CrossButton);
                            crossBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Closing only dismisses the dialog; the item that was clicked
                                    // is not opened.
                                    myDialog.dismiss();
                                }


                            });


                            ImageView adImage = (ImageView) myDialog.findViewById(R.id.NewApps_Image);
                            byte[] encodeByte = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                            adImage.setImageBitmap(bitmap);

                            TextView adAppName = (TextView) myDialog.findViewById(R.id.Ads_AppName);
                            adAppName.setText(cursor.getString(2));

                            TextView adAppDes = (TextView) myDialog.findViewById(R.id.Ads_App_Des);
                            adAppDes.setText(cursor.getString(6));

                            RelativeLayout finalScreenAds = (RelativeLayout) myDialog.findViewById(R.id.FullScreenAds);
                            finalScreenAds.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5))));
                                    }
                                    // The dialog is dismissed once the store link has been
                                    // launched.
                                    myDialog.dismiss();

                                }
                            });

                            return;
                        }
                        // If the chosen app is installed, the cursor is closed and control falls
                        // through to open the item below.
                        cursor.close();
                    } else {
                        cursor.close();
                        openContentScreen(subId, title);
                        return;
                    }
                }
            }

        }
        // Reached on every click that shows no ad or dialog, including offline clicks at the ad
        // count.
        openContentScreen(subId, title);

    }

    /**
     * Opens the next level when this sub-category has children in getSubCategory2, otherwise the
     * content screen, passing the ids and titles along; the content screen gets "1" for each
     * deeper id.
     */
    public final void openContentScreen(String subId, String subTitle) {
        Cursor cursor2 = database.getSubCategory2(mainId, subId, "");
        if (cursor2.getCount() > 0) {
            startActivity(new Intent(SubCategoryActivity.this, SubCategoryActivity2.class)
                    .putExtra("MAIN_ID", mainId)
                    .putExtra("MAIN_TITLE", mainTitle)
                    .putExtra("TITLE", subTitle)
                    .putExtra("SUB_ID", subId));
        } else {
            startActivity(new Intent(SubCategoryActivity.this, FinalContentActivity.class)
                    .putExtra("MAIN_ID", mainId)
                    .putExtra("MAIN_TITLE", mainTitle)
                    .putExtra("TITLE", subTitle)
                    .putExtra("SUB_ID", subId)
                    .putExtra("SUB_ID_2", "1")
                    .putExtra("SUB_ID_3", "1")
                    .putExtra("SUB_ID_4", "1")
                    .putExtra("SUB_ID_5", "1"));
        }
        // The cursor is only needed for its count, so it is closed after startActivity.
        cursor2.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.sub_category, menu);

        // Connects the search view to this activity, and reloads the full list when the view is
        // detached, after first resetting searchQuery so that reload is not filtered.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(SubCategoryActivity.this);
        searchView.setIconifiedByDefault(true);
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                searchQuery = "";
                recyclerView.removeAllViews();
                // Items are cleared before the reload because LoadDataTask appends; mode "" also
                // restores the more-apps rows and requests new ads.
                items.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();

                new LoadDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
            }
        });

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; searches start from text
        // changes instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // The query is stored even when blank, but only non-blank text starts a search, so
        // clearing the box keeps the current list until the view is detached.
        searchQuery = newText.toLowerCase();
        if (!newText.trim().equals("")) {
            // Cancelling the pending timer means only the last of several quick keystrokes leads
            // to a search.
            if (searchTimer != null)
                searchTimer.cancel();
            // wait one second after the last change before searching
            searchTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Clears the rows and the adapter's more-apps list before the SEARCH load,
                    // which neither clears items nor refills more-apps.
                    recyclerView.removeAllViews();
                    items.clear();
                    if (adapter != null) {
                        adapter.moreApps.clear();
                        adapter.notifyDataSetChanged();
                    }
                    new LoadDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"SEARCH"});
                }
            }.start();
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
