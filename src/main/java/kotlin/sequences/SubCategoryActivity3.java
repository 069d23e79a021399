/*
 * Shows the third level of a category list read from the local database, optionally filtered by a
 * search term, with native ads mixed into the rows, a bottom banner, and an ad check on row taps.
 * onCreate reads the parent ids from the intent, chooses the ad provider and starts a
 * SearchLoaderTask. That task reads rows on a worker thread, and its onPostExecute adds them to
 * items, requests or inserts native ads, and builds a new ContentAdapter2. Typing in the
 * SearchView reruns the load after a one-second pause. A row tap goes through showAdThenNavigate,
 * which may show an interstitial or a more-apps dialog before openNextScreen picks the next
 * activity.
 */
package kotlin.sequences;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.SearchManager;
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
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import garteto.AppItem;
import garteto.StringUtils;
import garteto.FbNativeAdsListener;
import garteto.AdmobAdListener;
import garteto.AdmobNativeAdListener;
import garteto.ContentAdapter2;
import garteto.FbNativeAdListener;
import garteto.AdmobBannerLoader;
import garteto.AppDatabase;
import garteto.SubCategory;

/**
 * The activity is its own adapter item listener, item callback and SearchView query listener, so
 * row taps and query changes are all handled here.
 */
public class SubCategoryActivity3 extends BaseActivity implements ContentAdapter2.ItemListener, ContentAdapter2.ItemCallback, SearchView.OnQueryTextListener {
    /**
     * Holds both SubCategory rows and native ad objects, which is why it is typed as Object; the
     * insert helpers below add ads into it at fixed positions.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public AppDatabase database;
    public RecyclerView recyclerView;
    public ContentAdapter2 adapter;

    /**
     * The five ids come from the intent extras and are passed on unchanged to the next screen;
     * they stay empty strings when the intent has no extras.
     */
    public String mainId = "";
    public String title = "";
    public String mainTitle = "";
    public String subId = "";
    public String subId2 = "";
    /**
     * Lowercased text from the SearchView, read by getSubCategory3 when a load runs.
     */
    public String searchQuery = "";
    // The newest list load; the next one cancels it, so two loads that overlap don't both add their rows.
    public SearchLoaderTask loadTask;
    public SearchView searchView;
    /**
     * Pending debounce timer; each keystroke cancels it and starts a new one.
     */
    public CountDownTimer searchTimer;

    //MoreApps
    public LinearLayout ownBannerLayout;
    public ImageView bannerImage;
    public TextView bannerTitle, bannerDescription;
    public ArrayList<AppItem> moreApps = new ArrayList<>();
    public static final int DEFAULT_INDEX = 0;
    //Admob
    public FrameLayout admobBannerContainer;
    public String admobUnitId;
    public com.google.android.gms.ads.AdView helper;
    public AdView facebookBannerView;
    /**
     * Either "FB", "ADMOB" or empty, set in onCreate with Facebook checked first. The interstitial
     * setup checks AdMob first, so with both enabled, native ads come from Facebook and
     * interstitials from AdMob.
     */
    public String adProvider = "";
    public String facebookPlacementId;
    /**
     * Number of row taps since the last ad attempt; showAdThenNavigate resets it when it reaches
     * the configured click count.
     */
    public int adCounter = 0;
    //Admob Ads
    public List<UnifiedNativeAd> admobAds = new ArrayList<>();
    public AdLoader adLoader;
    //Facebook Ads
    public ArrayList<com.facebook.ads.NativeAd> facebookAds = new ArrayList<>();
    public com.facebook.ads.NativeAdsManager nativeAdsManager;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(amar.police.phonebook.R.layout.activity_sub_category3);

        // The database is opened before anything else because every later step reads its settings
        // or rows from it.
        database = AppDatabase.getInstance(this);
        database.openDatabase();

        if (database.getFbReward().length() > 0){
            Integer.parseInt(database.getFbReward().toString());
        }

        admobUnitId = database.getAdmobNative();
        facebookPlacementId = database.getFbNative();

        //color::background
        LinearLayout llView = (LinearLayout)findViewById(amar.police.phonebook.R.id.llView);
        // The stored background colour is a string holding a colour resource id, so it is parsed
        // and then resolved through getColor; a non-numeric value throws NumberFormatException
        // here.
        int color = Integer.parseInt(application.getBgColor());
        llView.setBackgroundColor(getResources().getColor(color));


        if(getIntent().getExtras() != null){
            mainId = getIntent().getExtras().getString("MAIN_ID");
            mainTitle = getIntent().getExtras().getString("MAIN_TITLE");
            title = getIntent().getExtras().getString("TITLE");
            subId = getIntent().getExtras().getString("SUB_ID");
            subId2 = getIntent().getExtras().getString("SUB_ID_2");
        }

        Toolbar toolbar = (Toolbar) findViewById(amar.police.phonebook.R.id.toolbar);
        toolbar.setTitle(title);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recyclerView = (RecyclerView) findViewById(amar.police.phonebook.R.id.recyclerView);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // Rows load only once the database has been downloaded; otherwise the list stays empty and
        // no adapter is created.
        if(application.isDatabaseDownloaded()){
            // An empty task type marks a full load, which requests fresh native ads and reloads
            // the more-apps rows, unlike a "SEARCH" load.
            new SearchLoaderTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
        }

        //InterstitialAd (Admob, Facebook or One Own's)
        adUnitId = database.getFbInterstitial();
        if(database.isFbEnabled()){
            adProvider = "FB";
        }else if(database.isAdmobEnabled()) {
            adProvider = "ADMOB";
        }

        // Only one interstitial source is prepared: AdMob when it is enabled, otherwise Facebook;
        // showAdThenNavigate checks the same two in the same order.
        if(database.isAdmobEnabled()){
            setupAds(database.getAdmobInterstitial());
        }else if(database.isFbEnabled()){
            loadInterstitial(database.getFbInterstitial());
        }

        // No banner is requested without a network connection. The order is AdMob banner, then
        // Facebook banner, then the app's own more-apps banner.
        if(isNetworkConnected()) {
            if (database.isAdmobEnabled()) {
                if(database.isAdmobEnabled()){
                    admobBannerContainer = (FrameLayout) findViewById(amar.police.phonebook.R.id.admob_banner_view_container);
                    // post queues the banner loader to run later on the UI thread rather than
                    // inside onCreate.
                    admobBannerContainer.post(new AdmobBannerLoader(this));
                }
            } else if (database.isFbEnabled()) {
                loadFanBanner();
            } else {
                showOwnBanner();
            }
        }
    }


    /**
     * Adds the Facebook banner view to its container before loading it. On a load error the
     * container is hidden and the own banner is shown instead, and with Facebook disabled the own
     * banner is shown directly.
     */
    public final void loadFanBanner() {
        if(database.isFbEnabled()) {
            facebookBannerView = new AdView(SubCategoryActivity3.this, database.getFbBanner(), AdSize.BANNER_HEIGHT_50);

            // Find the Ad Container
            final LinearLayout container = (LinearLayout) findViewById(amar.police.phonebook.R.id.fan_banner_view_container);

            // Add the ad view to your activity layout
            container.addView(facebookBannerView);

            // Request an ad
            AdListener adListener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    container.setVisibility(View.GONE);
                    showOwnBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            // The listener is attached through the load config, so it must be built before loadAd
            // is called.
            AdView.AdViewLoadConfig adViewLoadConfig = facebookBannerView.buildLoadAdConfig()
                    .withAdListener(adListener)
                    .build();
            facebookBannerView.loadAd(adViewLoadConfig);
        } else  {
            showOwnBanner();
        }

    }

    /**
     * Only every Nth tap tries an ad, where N is getAdsClickCount. For example, with N = 3, taps 1
     * and 2 navigate at once, and tap 3 resets the counter and tries an AdMob interstitial, then a
     * Facebook one, then the more-apps dialog. A count of zero or below never matches the
     * incremented counter, so every tap navigates directly.
     */
    public void showAdThenNavigate(final String subId3, final String subTitle){
        adCounter++;
        if(adCounter == database.getAdsClickCount()){
            adCounter = 0;

            // When an interstitial is shown, the method returns without navigating, so this tap
            // does not open the next screen.
            if(database.isAdmobEnabled() && isAdReady()){
                adHelper.show();
                return;
            }
            if(database.isFbEnabled() && isInterstitialLoaded()){
                interstitialAd.show();
                return;
            }
            if(isNetworkConnected()){
                // A developer status of "0" skips the more-apps dialog, so the tap just navigates.
                if(database.getDeveloperStatus().equals("0")){
                    openNextScreen(subId3, subTitle);
                    if (database.getAdmobReward().length() < 1){
                        database.getFbReward().length();
                    }
                    return;
                }else{
                    //Show MoreApps dialog
                    final Cursor cursor = database.getMoreApps();
                    if(cursor.getCount() > 0) {
                        // nextInt with the row count as bound gives a valid cursor position. For
                        // example, 4 rows give 0 to 3.
                        int random = new Random().nextInt(cursor.getCount());
                        cursor.moveToPosition(random);
                        boolean isInstalled = false;
                        // Column 5 holds the app's package name, which is also used for the store
                        // link below. getPackageInfo throws NameNotFoundException when that
                        // package is not installed.
                        String packageName = cursor.getString(5);
                        PackageManager pm = getPackageManager();
                        try {
                            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                            isInstalled = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            isInstalled = false;
                        }

                        // The dialog is only offered for apps that are not installed. An installed
                        // pick closes the cursor and falls through to openNextScreen at the end.
                        if (!isInstalled) {
                            final Dialog dialog = new Dialog(SubCategoryActivity3.this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                            dialog.setContentView(amar.police.phonebook.R.layout.dialog_interstitial_ads);
                            dialog.show();

                            ImageView crossButton = (ImageView) dialog.findViewById(amar.police.phonebook.R.id.CrossButton);
                            crossButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                            ImageView imageBanner = (ImageView) dialog.findViewById(amar.police.phonebook.R.id.NewApps_Image);
                            // Column 4 holds the app image as Base64 text, decoded here into a
                            // bitmap; column 2 fills the title and column 6 the description view.
                            byte[] b = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                            Bitmap bImage = BitmapFactory.decodeByteArray(b, 0, b.length);
                            imageBanner.setImageBitmap(bImage);

                            TextView textTitle = (TextView) dialog.findViewById(amar.police.phonebook.R.id.Ads_AppName);
                            textTitle.setText(cursor.getString(2));

                            TextView textDes = (TextView) dialog.findViewById(amar.police.phonebook.R.id.Ads_App_Des);
                            textDes.setText(cursor.getString(6));

                            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(amar.police.phonebook.R.id.FullScreenAds);
                            relativeLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    try {
                                        // Tries the market scheme first so a store app can open
                                        // it. If no activity handles that, the web store address
                                        // is opened instead.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5))));
                                    }
                                    dialog.dismiss();
                                }
                            });
                            // After the dialog, the method returns without opening the next
                            // screen; the user stays on this list. The dialog's click listener
                            // still reads the cursor, so it stays open.
                            return;
                        }
                        cursor.close();
                    }else{
                        // An empty more-apps table shows nothing, so the tap opens the next
                        // screen as usual.
                        cursor.close();
                        openNextScreen(subId3, subTitle);
                        return;
                    }
                }
            }
        }
        // Reached when no ad path returned: the tap count was not reached, there was no network,
        // or the random app was already installed.
        openNextScreen(subId3, subTitle);
    }


    /**
     * Opens the fourth-level screen when the database has rows under subId3, queried with an empty
     * search term, and otherwise opens the final content screen with SUB_ID_4 and SUB_ID_5 set to
     * "1". The tapped row's title becomes TITLE for the next screen.
     */
    public final void openNextScreen(String subId3, String subTitle) {
        Cursor resultSet = database.getSubCategory4(mainId, subId, subId2, subId3, "");
        if(resultSet.getCount() > 0) {
            Intent subIntent = new Intent(SubCategoryActivity3.this, SubCategoryActivity4.class).putExtra("MAIN_ID", mainId).putExtra("MAIN_TITLE", mainTitle).putExtra("TITLE", subTitle).putExtra("SUB_ID", subId).putExtra("SUB_ID_2", subId2).putExtra("SUB_ID_3", subId3);
            startActivity(subIntent);
        }else{
            Intent subIntent = new Intent(SubCategoryActivity3.this, FinalContentActivity.class).putExtra("MAIN_ID", mainId).putExtra("MAIN_TITLE", mainTitle).putExtra("TITLE", subTitle).putExtra("SUB_ID", subId).putExtra("SUB_ID_2", subId2).putExtra("SUB_ID_3", subId3).putExtra("SUB_ID_4", "1").putExtra("SUB_ID_5", "1");
            startActivity(subIntent);
        }
        resultSet.close();
    }


    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView; filtering is driven only by
        // text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String search) {
        // The lowercased text is stored even when blank, but blank text starts no timer, so
        // clearing the field keeps the last results until the search view is detached.
        searchQuery = search.toLowerCase();
        if(!search.trim().equals("")) {
            if (searchTimer != null) {
                searchTimer.cancel();
            }
            // Total and tick are both one second, and each keystroke cancels the previous timer,
            // so a load runs only after one second without typing. Typing "abc" quickly gives a
            // single load for "abc".
            searchTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    // Clears the view, the backing list and the adapter's copy before reloading so
                    // old rows do not mix with the search results. There is no adapter yet when
                    // the first load found no rows.
                    recyclerView.removeAllViews();
                    items.clear();
                    if (adapter != null) {
                        adapter.items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // The "SEARCH" type makes onPostExecute insert ads it already has rather than
                    // request new ones, and skips the more-apps reload.
                    new SearchLoaderTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"SEARCH"});
                }
            };
            searchTimer.start();
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(amar.police.phonebook.R.menu.sub_category, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(amar.police.phonebook.R.id.action_search).getActionView();
        // Uses this activity's searchable configuration from the SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // listening to search query text change
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(true);
        // When the search view is detached, for example after it collapses, the filter is reset
        // and a full load restores every row.
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }
            @Override
            public void onViewDetachedFromWindow(View v) {
                searchQuery = "";
                recyclerView.removeAllViews();
                items.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                new SearchLoaderTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
            }
        });
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Loads the rows for the current ids and searchQuery off the UI thread, then updates the list,
     * ads and adapter on the UI thread. The lint suppression covers the inner class holding a
     * reference to the activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class SearchLoaderTask extends AsyncTask  {
        /**
         * Either "" for a full load or "SEARCH", taken from the first parameter in doInBackground.
         */
        public String taskType = "";
        // Rows read on the worker thread; onPostExecute adds them to items on the UI thread.
        final ArrayList<Object> rows = new ArrayList<>();
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // cancel(false) does not interrupt a doInBackground already running. A cancelled
            // AsyncTask never gets onPostExecute, so the older task's rows are never added.
            if (loadTask != null) loadTask.cancel(false);
            loadTask = this;
            // The wait dialog shown here is hidden at the end of onPostExecute.
            showWaitDialog();
        }

        @Override
        public Object doInBackground(Object... params) {
            // Callers pass a single String array, which the Object varargs receive as the array
            // itself, so this cast succeeds.
            taskType = ((String[]) params)[0];

            Boolean result = false;
            // Collects the rows in this task's own list; the shared items list is only touched on
            // the UI thread, and callers clear it before starting the task.
            Cursor resultSet = database.getSubCategory3(mainId, subId, subId2, searchQuery);
            if(resultSet.getCount() > 0) {
                resultSet.moveToFirst();
                do{
                    // Each SubCategory takes the first eleven columns, 0 to 10, in cursor order.
                    SubCategory item = new SubCategory(resultSet.getString(0), resultSet.getString(1), resultSet.getString(2), resultSet.getString(3), resultSet.getString(4), resultSet.getString(5), resultSet.getString(6), resultSet.getString(7), resultSet.getString(8), resultSet.getString(9), resultSet.getString(10));
                    rows.add(item);
                }while (resultSet.moveToNext());
                // The result is true only when at least one row matched; onPostExecute uses it to
                // choose between building the adapter and showing a toast.
                result = true;
            }
            resultSet.close();
            return result;
        }

        @Override
        public void onPostExecute(Object object)  {
            Boolean result = (Boolean) object;
            super.onPostExecute(result);
            // The collected rows are added before the result check; an empty load adds nothing.
            items.addAll(rows);

            if(result) {
                if(taskType.equals("SEARCH")){
                    if(adProvider.equals("FB")){
                        insertFacebookAds(SubCategoryActivity3.this);
                    }else if(adProvider.equals("ADMOB")){
                        insertAdmobAds(SubCategoryActivity3.this);
                    }
                }else{
                    if(isNetworkConnected()) {
                        if (adProvider.equals("FB")) {
                            // Requests one Facebook ad per five rows, clamped to between 1 and 10.
                            // For example, 23 rows give 4, 3 rows give 0 which becomes 1, and 60
                            // rows give 12 which becomes 10.
                            int length = items.size() / 5;
                            if(length < 10){
                                if(length == 0){
                                    length = 1;
                                }
                            }else{
                                length = 10;
                            }

                            facebookAds.clear();
                            // A single ad is loaded as one NativeAd; more than one goes through
                            // NativeAdsManager with the computed count.
                            if(length == 1){
                                NativeAdBase singleAd = new com.facebook.ads.NativeAd(SubCategoryActivity3.this, facebookPlacementId);
                                singleAd.setAdListener(new FbNativeAdListener(SubCategoryActivity3.this));
                                singleAd.loadAd();
                            }else{
                                nativeAdsManager = new com.facebook.ads.NativeAdsManager(SubCategoryActivity3.this, facebookPlacementId, length);
                                nativeAdsManager.setListener(new FbNativeAdsListener(SubCategoryActivity3.this));
                                // Load the ads
                                nativeAdsManager.loadAds();
                            }
                        } else if (adProvider.equals("ADMOB")) {
                            loadAdmobAds(SubCategoryActivity3.this);
                        }
                    }
                }

                // Every successful load builds a new adapter over items, which replaces the one
                // from the previous load.
                adapter = new ContentAdapter2(SubCategoryActivity3.this, items, SubCategoryActivity3.this, SubCategoryActivity3.this, application.getLanguage());
                recyclerView.setAdapter(adapter);
            }
            else {
                // An empty result shows a toast and leaves the previous adapter, if any, in place.
                Toast.makeText(application, "Sorry! No data found.", Toast.LENGTH_SHORT).show();
            }
            hideWaitDialog();

            //MoreApps Adapter Data Load
            if(!taskType.equals("SEARCH")){
                moreApps.clear();
                Cursor resultSet = database.getMoreApps();
                if(resultSet.getCount() > 0) {
                    resultSet.moveToFirst();
                    do{
                        AppItem item = new AppItem();
                        item.setAppId(resultSet.getString(0));
                        item.setAppIdManual(resultSet.getString(1));
                        item.setAppTitle(resultSet.getString(2));
                        item.setAppDescription(resultSet.getString(3));
                        item.setAppImage(resultSet.getString(4));
                        item.setAppLink(resultSet.getString(5));
                        item.setAppExtra(resultSet.getString(6));
                        item.setAppDemo(resultSet.getString(7));
                        moreApps.add(item);
                    }while (resultSet.moveToNext());
                }
                resultSet.close();
                if(adapter != null){
                    adapter.items.clear();
                    adapter.items.addAll(moreApps);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    //MoreApps
    public final void showOwnBanner() {
        // With a network connection and a developer status other than "0", picks a random row from
        // the more-apps table. If that app is installed, the banner is hidden and the cursor
        // closed. Otherwise the banner is filled from columns 4, 2 and 6, and the cursor stays
        // open because the click listener reads the package name from it later.
        if(isNetworkConnected()){
            if(!database.getDeveloperStatus().equals("0")){
                final Cursor cursor = database.getMoreApps();
                if(cursor.getCount() > 0) {
                    int index = new Random().nextInt(cursor.getCount());
                    cursor.moveToPosition(index);
                    ownBannerLayout = (LinearLayout) findViewById(amar.police.phonebook.R.id.Own_Banner);
                    bannerImage = (ImageView) findViewById(amar.police.phonebook.R.id.Banner_Image);
                    bannerTitle = (TextView) findViewById(amar.police.phonebook.R.id.BannerTitle);
                    bannerDescription = (TextView) findViewById(amar.police.phonebook.R.id.BannerDescription);

                    boolean isInstalled = false;
                    String packageName = cursor.getString(5);
                    PackageManager pm = getPackageManager();
                    try{
                        pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                        isInstalled = true;
                    }catch (PackageManager.NameNotFoundException e){
                        isInstalled = false;
                    }

                    if(isInstalled){
                        ownBannerLayout.setVisibility(View.GONE);
                        cursor.close();
                    }else{
                        ownBannerLayout.setVisibility(View.VISIBLE);

                        byte[] b = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                        Bitmap bImage = BitmapFactory.decodeByteArray(b, 0, b.length);
                        bannerImage.setImageBitmap(bImage);

                        bannerTitle.setText(cursor.getString(2));
                        bannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        // The marquee only scrolls while the view is selected and single-line.
                        bannerTitle.setSelected(true);
                        bannerTitle.setSingleLine(true);

                        bannerDescription.setText(cursor.getString(6));

                        ownBannerLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                                }
                                catch (android.content.ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5))));
                                }
                            }
                        });
                        return;
                    }
                }else{
                    cursor.close();
                    return;
                }
            }
            database.getFbReward().length();
        }
    }


    /**
     * Stops scrolling, then adds Facebook ads into items. With five or fewer items, one ad is
     * appended at the end. Otherwise slots 5, 11, 17 and so on, up to the list size, are handed to
     * StringUtils.moveItemAndSum, which returns the next ad index. When that index reaches the ad
     * count it wraps to 0, so ads are reused for later slots.
     */
    public static void insertFacebookAds(SubCategoryActivity3 activity) {
        activity.recyclerView.stopScroll();
        if(activity.facebookAds.size() > 0){
            int itemPosition = 0;
            int facebookAdsPosition = 0;
            if(activity.items.size() <= 5){
                activity.items.add(activity.items.size(), activity.facebookAds.get(0));
            }else{
                for(itemPosition = 5; itemPosition <= activity.items.size(); itemPosition = itemPosition + 6){
                    facebookAdsPosition = StringUtils.moveItemAndSum(activity.facebookAds, facebookAdsPosition, activity.items, itemPosition, facebookAdsPosition, 1);
                    if(facebookAdsPosition == activity.facebookAds.size()){
                        facebookAdsPosition = 0;
                    }
                }
            }
            // Only the adapter held at the time is notified. On a search load this is the adapter
            // from before the new one is built.
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same placement as the Facebook version, except appending needs fewer than five items and the
     * loop requires the slot to be below the size. With exactly five items, the loop test 5 < 5
     * fails and nothing is added.
     */
    public static void insertAdmobAds(SubCategoryActivity3 activity){
        activity.recyclerView.stopScroll();
        if(activity.admobAds.size() > 0){
            int itemPosition = 0;
            int admobAdsPosition = 0;
            if(activity.items.size() < 5){
                activity.items.add(activity.items.size(), activity.admobAds.get(0));
            }else{
                for(itemPosition = 5; itemPosition < activity.items.size(); itemPosition = itemPosition + 6){
                    admobAdsPosition = StringUtils.moveListItemAndSum(activity.admobAds, admobAdsPosition, activity.items, itemPosition, admobAdsPosition, 1);
                    if(admobAdsPosition == activity.admobAds.size()){
                        admobAdsPosition = 0;
                    }
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests one AdMob ad per five rows, clamped to between 1 and 5. For example, 12 rows give
     * 2, 4 rows give 0 which becomes 1, and 40 rows give 8 which becomes 5. The listeners receive
     * this activity, and the previous ad list is cleared first.
     */
    public static void loadAdmobAds(SubCategoryActivity3 activity){
        int length = activity.items.size() / 5;
        if(length < 5){
            if(length == 0){
                length = 1;
            }
        }else{
            length = 5;
        }
        activity.admobAds.clear();
        String unitId = activity.admobUnitId;
        AdmobNativeAdListener nativeAdListener = new AdmobNativeAdListener(activity);
        AdmobAdListener adListener = new AdmobAdListener(activity);
        activity.adLoader = new AdLoader.Builder(activity, unitId).forUnifiedNativeAd(nativeAdListener).withAdListener(adListener).build();
        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // build() returns null when the loader cannot be created; then no ads are requested.
        if (activity.adLoader != null) {
            // Asks the loader for up to length native ads in one request.
            activity.adLoader.loadAds(request, length);
        }
    }

}
