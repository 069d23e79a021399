/*
 * Shows a second-level category list read from the local database, mixes native ads into the rows,
 * and sends each tap on to the next level or the final content screen. onCreate reads the intent
 * ids, starts a LoadContentTask and picks the ad network; the task reads rows on a worker thread,
 * then on the UI thread adds them to items, places or requests native ads and rebuilds the
 * adapter. Searching restarts the same task with the "SEARCH" tag after a one-second pause in
 * typing. The ad helpers and the task share items, nativeAds, admobAds and adNetwork.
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
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import amar.police.phonebook.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import garteto.AdmobAdListener;
import garteto.AdmobBannerRunnable;
import garteto.AdmobNativeAdListener;
import garteto.AppDatabase;
import garteto.AppItem;
import garteto.FbNativeAdListener;
import garteto.FbNativeAdsListener;
import garteto.StringUtils;
import garteto.SubCategoryAdapter;
import garteto.SubCategoryItem;

/**
 * Serves as the adapter's click and callback target and as the search view's query listener, so
 * taps and typed text both come back into this activity.
 */
public class SubCategoryActivity2 extends BaseActivity implements SubCategoryAdapter.ItemClickListener
        , SubCategoryAdapter.Callback
        , SearchView.OnQueryTextListener {
    /**
     * Ad index that placement loops start from and return to once every loaded ad has been used.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * Holds the pending search delay; each new non-blank keystroke cancels it before starting
     * another.
     */
    public CountDownTimer searchTimer;
    // The newest list load; the next one cancels it, so two loads that overlap don't both add their rows.
    public LoadContentTask loadTask;
    public RecyclerView recyclerView;
    public FrameLayout admobBannerContainer;

    public String admobUnitId;
    public AdLoader admobAdLoader;
    public NativeAdsManager nativeAdsManager;
    /**
     * Mixed list handed to the adapter: SubCategoryItem rows, with NativeAd or UnifiedNativeAd
     * objects placed between them.
     */
    public ArrayList<Object> items = new ArrayList<Object>();
    /**
     * searchQuery is read by the background query, so changing it before a task starts changes
     * which rows that task returns.
     */
    public String mainId = "", mainTitle = "", title = "", subId = "", searchQuery = "";
    public SubCategoryAdapter adapter;
    public com.google.android.gms.ads.AdView adHelper4;
    public AppDatabase dbHelper;
    public ArrayList<AppItem> moreApps = new ArrayList<>();
    public SearchView searchView;
    /**
     * Taps counted since the last interstitial attempt; openItemOrAd sets it back to 0 when it
     * reaches the configured click count.
     */
    public int pressCount = 0;

    public LinearLayout ownBannerLayout;
    public ImageView ownBannerImage;
    public TextView ownBannerTitle, ownBannerDescription;
    // Facebook
    public String fbPlacementId;
    public AdView fanAdView;
    public List<UnifiedNativeAd> admobAds = new ArrayList<>();
    public ArrayList<NativeAd> nativeAds = new ArrayList<>();
    /**
     * "FB" or "ADMOB" as chosen in onCreate, or empty when neither is enabled; onPostExecute uses
     * it to pick which native ads to request or insert.
     */
    public String adNetwork = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category2);
        dbHelper = AppDatabase.getInstance(this);
        dbHelper.openDatabase();
        if (dbHelper.getFbReward().length() > 0) {
            Integer.parseInt(dbHelper.getFbReward().toString());
        }
        admobUnitId = dbHelper.getAdmobNative();
        fbPlacementId = dbHelper.getFbNative();
        LinearLayout background = findViewById(R.id.llView);
        // The stored background setting is parsed as an int and used as a color resource id, so it
        // must name a valid resource or getColor throws.
        int color = Integer.parseInt(application.getBgColor());
        background.setBackgroundColor(getResources().getColor(color));
        // When extras exist but a key is missing, Bundle.getString returns null and the field
        // holds null rather than its empty default.
        if (getIntent().getExtras() != null) {
            mainId = getIntent().getExtras().getString("MAIN_ID");
            mainTitle = getIntent().getExtras().getString("MAIN_TITLE");
            title = getIntent().getExtras().getString("TITLE");
            subId = getIntent().getExtras().getString("SUB_ID");
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The list is loaded only when the database is downloaded.
        if (application.isDatabaseDownloaded()) {
            new LoadContentTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
        }

        // for ads
        adUnitId = dbHelper.getFbInterstitial();
        // If both networks are enabled, Facebook supplies the native list ads, while AdMob gets
        // priority for the interstitial and the banner below.
        if (dbHelper.isFbEnabled()) {
            adNetwork = "FB";
        } else if (dbHelper.isAdmobEnabled()) {
            adNetwork = "ADMOB";
        }
        if (dbHelper.isAdmobEnabled()) {
            setupAds(dbHelper.getAdmobInterstitial());
        } else if (dbHelper.isFbEnabled()) {
            loadInterstitial(dbHelper.getFbInterstitial());
        }
        // Banners are tried only with a connection: AdMob first, then Facebook, and the house
        // banner only when neither network is enabled.
        if (isNetworkConnected()) {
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
        }

    }

    /**
     * Adds a Facebook banner to its container and loads it; a load error hides the container and
     * falls back to the house banner, as does a disabled Facebook setting.
     */
    public final void loadFanBanner() {
        if (dbHelper.isFbEnabled()) {
            fanAdView = new AdView(this, dbHelper.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            final LinearLayout fanBannerContainer = findViewById(R.id.fan_banner_view_container);
            fanBannerContainer.addView(fanAdView);
            com.facebook.ads.AdListener fbAdListener = new com.facebook.ads.AdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    fanBannerContainer.setVisibility(View.GONE);
                    showOwnBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    fanBannerContainer.setVisibility(View.VISIBLE);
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
            AdView.AdViewLoadConfig loadAdConfig = fanAdView.buildLoadAdConfig()
                    .withAdListener(fbAdListener)
                    .build();

            fanAdView.loadAd(loadAdConfig);
        } else {
            showOwnBanner();
        }

    }

    /**
     * Picks one random row from the more-apps table and shows it as a house banner unless that app
     * is already installed. Column 5 is the package name, column 4 a Base64 icon, column 2 the
     * title and column 6 the description. Nothing happens offline or when the developer status is
     * "0".
     */
    public final void showOwnBanner() {
        if (isNetworkConnected()) {
            if (!dbHelper.getDeveloperStatus().equals("0")) {
                final Cursor cursor = dbHelper.getMoreApps();
                // An empty table leaves the banner as it was and returns.
                if (cursor.getCount() <= 0) {
                    cursor.close();
                    return;
                }
                // nextInt(count) gives a position from 0 to count-1; with 4 rows, any of the four
                // rows can be picked.
                Random random = new Random();
                int index = random.nextInt(cursor.getCount());
                cursor.moveToPosition(index);

                ownBannerLayout = findViewById(R.id.Own_Banner);
                ownBannerImage = findViewById(R.id.Banner_Image);

                ownBannerTitle = findViewById(R.id.BannerTitle);
                ownBannerDescription = findViewById(R.id.BannerDescription);


                // Whether the app is installed is decided by whether the package manager knows
                // this name; NameNotFoundException means it is not installed.
                String packageName = cursor.getString(5);
                PackageManager pm = getPackageManager();
                boolean installed = false;

                try {
                    pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                // In this branch the cursor stays open, because the click listener reads column 5
                // again when the banner is tapped.
                if (installed == false) {
                    ownBannerLayout.setVisibility(View.VISIBLE);
                    byte[] decodedString = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    ownBannerImage.setImageBitmap(decodedByte);

                    ownBannerTitle.setText(cursor.getString(2));
                    ownBannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    ownBannerTitle.setSelected(true);
                    ownBannerTitle.setSingleLine(true);

                    ownBannerDescription.setText(cursor.getString(6));

                    // Tries the store app's market URI first; if no activity handles it, opens the
                    // same package page over plain HTTP.
                    ownBannerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5))));
                            }

                        }
                    });
                    return;
                }
                // An installed app is not advertised: the banner is hidden and the cursor closed.
                ownBannerLayout.setVisibility(View.GONE);
                cursor.close();
            }
            dbHelper.getFbReward().length();
        }
    }

    /**
     * Called by the adapter when a row is tapped. Every Nth tap, where N is the stored ads click
     * count, tries an AdMob interstitial, then a Facebook one, then a full-screen house ad. When
     * one of these is shown, this method returns without navigating.
     */
    @Override
    public void openItemOrAd(String subId2, String title) {
        // Example: with a click count of 3, taps 3, 6 and 9 go into the ad branch and the others
        // go straight to openNextScreen.
        pressCount++;
        if (pressCount == dbHelper.getAdsClickCount()) {
            pressCount = 0;
            // Each interstitial is used only if its network is enabled and the ad has already
            // finished loading; otherwise the next option is tried.
            if (dbHelper.isAdmobEnabled() && isAdReady()) {
                adHelper.show();
                return;
            }
            if (dbHelper.isFbEnabled() && isInterstitialLoaded()) {
                interstitialAd.show();
                return;
            }
            if (isNetworkConnected()) {
                // A developer status of "0" turns off house ads, so navigation happens right away.
                if (dbHelper.getDeveloperStatus().equals("0")) {
                    openNextScreen(subId2, title);
                    if (dbHelper.getAdmobReward().length() < 1) {
                        dbHelper.getFbReward().length();
                    }
                    return;
                }
                final Cursor cursor = dbHelper.getMoreApps();
                // If the more-apps table is empty, there is no house ad, so navigation happens
                // immediately.
                if (cursor.getCount() <= 0) {
                    cursor.close();
                    openNextScreen(subId2, title);
                    return;
                }
                Random random = new Random();
                int index = random.nextInt(cursor.getCount());
                cursor.moveToPosition(index);
                // The picked row's package is checked the same way as in showOwnBanner; an
                // installed app skips the dialog and falls through to normal navigation.
                String packageName = cursor.getString(5);
                PackageManager pm = getPackageManager();
                boolean installed = true;

                try {
                    pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }

                // Shows a full-screen dialog with the app's icon, name and description; tapping it
                // opens the store page, and the cross only closes it.
                if (installed == false) {
                    final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    dialog.setContentView(R.layout.dialog_interstitial_ads);
                    dialog.show();

                    ImageView close = (ImageView) dialog.findViewById(R.id.CrossButton);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    ImageView appIcon = (ImageView) dialog.findViewById(R.id.NewApps_Image);
                    byte[] decodedString = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    appIcon.setImageBitmap(decodedByte);

                    TextView appName = (TextView) dialog.findViewById(R.id.Ads_AppName);
                    appName.setText(cursor.getString(2));

                    TextView appDescription = (TextView) dialog.findViewById(R.id.Ads_App_Des);
                    appDescription.setText(cursor.getString(6));

                    RelativeLayout adsLayout = (RelativeLayout) dialog.findViewById(R.id.FullScreenAds);
                    adsLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5))));
                            }
                            dialog.dismiss();
                        }
                    });

                    // The cursor stays open for the dialog's click listener, and the tapped item
                    // is not opened in this case.
                    return;
                }
                cursor.close();
            }
        }

        // normal flow
        openNextScreen(subId2, title);
    }

    /**
     * Chooses the destination by asking the database for third-level rows under this main, sub and
     * tapped id: if there are any, the third-level list opens; otherwise the final content screen
     * opens with levels 3 to 5 fixed at "1". Both get the same ids and title.
     */
    public final void openNextScreen(String subId2, String title) {
        Cursor level3 = dbHelper.getSubCategory3(mainId, subId, subId2, "");
        if (level3.getCount() > 0) {
            startActivity(new Intent(SubCategoryActivity2.this, SubCategoryActivity3.class)
                    .putExtra("MAIN_ID", mainId).putExtra("MAIN_TITLE", mainTitle)
                    .putExtra("TITLE", title).putExtra("SUB_ID", subId)
                    .putExtra("SUB_ID_2", subId2)
            );
        } else {
            startActivity(new Intent(SubCategoryActivity2.this, FinalContentActivity.class)
                    .putExtra("MAIN_ID", mainId).putExtra("MAIN_TITLE", mainTitle)
                    .putExtra("TITLE", title).putExtra("SUB_ID", subId)
                    .putExtra("SUB_ID_2", subId2).putExtra("SUB_ID_3", "1")
                    .putExtra("SUB_ID_4", "1").putExtra("SUB_ID_5", "1")
            );
        }
        level3.close();
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Loads the rows for mainId, subId and the current searchQuery, then rebuilds the list. A
     * parameter of "SEARCH" inserts ads that were already loaded and skips the more-apps refresh;
     * any other value requests new native ads and reloads more-apps.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadContentTask extends AsyncTask {
        public String searchTag = "";
        // Rows read on the worker thread; onPostExecute adds them to items on the UI thread.
        final ArrayList<Object> rows = new ArrayList<>();

        public LoadContentTask() {
        }

        /**
         * This runs off the main thread and collects the rows in the task's own list; onPostExecute
         * appends them to the shared items list. Callers clear items before starting a new task, so
         * rows are not duplicated.
         */
        @Override
        public Object doInBackground(Object[] params) {
            // The first string in the parameter array is the tag; the load calls pass "" for a
            // normal load or "SEARCH".
            searchTag = ((String[]) params)[0];
            // An empty searchQuery is passed through, so a normal load uses the same query as a
            // search.
            Cursor cursor = dbHelper.getSubCategory2(mainId, subId, searchQuery);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    SubCategoryItem subCateitems = new SubCategoryItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)
                            , cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8)
                            , cursor.getString(9));
                    rows.add(subCateitems);
                } while (cursor.moveToNext());
                cursor.close();
                return true;
            } else {
                cursor.close();
                return false;
            }
        }

        @Override
        public void onPostExecute(Object s) {
            super.onPostExecute(s);
            // Rows are added even when the result is false, which leaves items unchanged because
            // rows is then empty.
            items.addAll(rows);
            Boolean result = (Boolean) s;
            if (result) {
                // A search reload places ads already kept in nativeAds or admobAds; it makes no
                // new ad request.
                if (searchTag.equals("SEARCH")) {
                    if (adNetwork.equals("FB")) {
                        insertFacebookAds(SubCategoryActivity2.this);
                    } else if (adNetwork.equals("ADMOB")) {
                        insertAdmobAds(SubCategoryActivity2.this);
                    }
                } else {
                    // A normal load starts an ad request sized from the row count; the ad
                    // listeners later fill the ad lists.
                    if (isNetworkConnected()) {
                        if (adNetwork.equals("FB")) {
                            loadFacebookAds(SubCategoryActivity2.this, items);
                        } else if (adNetwork.equals("ADMOB")) {
                            loadAdmobAds(SubCategoryActivity2.this);
                        }
                    }
                }

                // A new adapter is built on each successful load, so the more-apps list is copied
                // into this new adapter further below.
                adapter = new SubCategoryAdapter(SubCategoryActivity2.this, items, SubCategoryActivity2.this, SubCategoryActivity2.this, application.getLanguage());
                recyclerView.setAdapter(adapter);
            } else {
                Toast.makeText(application, "Sorry! No data found.", Toast.LENGTH_SHORT).show();
            }
            hideWaitDialog();
            // The more-apps rows are read and copied into the adapter only after a normal load; a
            // search keeps whatever the adapter already holds.
            if (!searchTag.equals("SEARCH")) {
                moreApps.clear();

                final Cursor cursor = dbHelper.getMoreApps();
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        AppItem item = new AppItem();
                        // StringUtils copies cursor columns 0 to 7 into the AppItem fields.
                        StringUtils.bindThreeStrings(cursor, 0, item, 1, 2);
                        StringUtils.bindThreeFields(cursor, 3, item, 4, 5);
                        StringUtils.bindTwoStrings(cursor, 6, item, 7);
                        moreApps.add(item);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                if (adapter != null) {
                    adapter.moreAppsList.clear();
                    adapter.moreAppsList.addAll(moreApps);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        /**
         * Runs on the UI thread before the query.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // cancel(false) lets the older query finish, but AsyncTask then calls onCancelled in
            // place of onPostExecute, so its rows never reach items.
            if (loadTask != null) loadTask.cancel(false);
            loadTask = this;
            showWaitDialog();
        }
    }

    /**
     * Delays the search until typing pauses. Blank or whitespace-only text updates searchQuery but
     * starts no reload.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        searchQuery = newText.toLowerCase();
        if (!newText.trim().equals("")) {
            if (searchTimer != null) {
                searchTimer.cancel();
            }
            // A one-second timer with a single tick: only the last keystroke within a second
            // reaches onFinish.
            searchTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // Clears the shown rows and the more-apps entries before loading, because
                    // onPostExecute appends rather than replaces.
                    recyclerView.removeAllViews();
                    items.clear();
                    if (adapter != null) {
                        adapter.moreAppsList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    new LoadContentTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"SEARCH"});
                }
            }.start();
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Inflates the menu and connects the search view. When the view is detached, which happens
     * when search is closed, the query is reset and the full list is loaded again.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sub_category, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(true);
        // Closing search empties items first, so the fresh unfiltered load does not append to the
        // filtered rows.
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View arg0) {
                // search was detached/closed
                searchQuery = "";
                recyclerView.removeAllViews();
                items.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                new LoadContentTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
            }

            @Override
            public void onViewAttachedToWindow(View arg0) {
                // search was opened
            }
        });
        return true;
    }

    /**
     * Requests about one Facebook native ad for every five rows, at least 1 and at most 10.
     * Example: 23 rows give 23/5 = 4 ads, 3 rows give 1, and 60 rows give 12, capped to 10. A
     * single ad uses NativeAd; more use NativeAdsManager. The listeners receive the results.
     */
    private void loadFacebookAds(SubCategoryActivity2 subCategoryActivity2, ArrayList<Object> items) {
        int adCount = items.size() / 5;
        if (adCount >= 10) {
            adCount = 10;
        } else if (adCount == 0) {
            adCount = 1;
        }

        nativeAds.clear();
        // nativeAds was emptied above, so only the ads from this request will be placed.
        if (adCount == 1) {
            NativeAd nativeAd = new NativeAd(subCategoryActivity2, fbPlacementId);
            nativeAd.setAdListener(new FbNativeAdListener(subCategoryActivity2));
            nativeAd.loadAd();
        } else {
            nativeAdsManager = new NativeAdsManager(subCategoryActivity2, fbPlacementId, adCount);
            nativeAdsManager.setListener(new FbNativeAdsListener(subCategoryActivity2));
            nativeAdsManager.loadAds();
        }

    }

    /**
     * Places the loaded Facebook native ads into items. With 5 rows or fewer, one ad is appended
     * at the end. Otherwise positions 5, 11, 17 and so on are filled while the position is no
     * larger than the list size, checked again after each step.
     */
    public static void insertFacebookAds(SubCategoryActivity2 subCategoryActivity2) {
        subCategoryActivity2.recyclerView.stopScroll();
        if (subCategoryActivity2.nativeAds.size() > 0) {
            int divider = 6;
            int start = 5;
            if (subCategoryActivity2.items.size() <= start) {
                subCategoryActivity2.items.add(subCategoryActivity2.items.size(), subCategoryActivity2.nativeAds.get(0));
            } else {
                int index = INITIAL_INDEX;
                // The index returned by StringUtils becomes the next ad to use; when it equals the
                // ad count it returns to 0, so 2 ads over positions 5, 11 and 17 use ad 0, ad 1
                // and ad 0 again.
                for (int i = start; i <= subCategoryActivity2.items.size(); i += divider) {
                    index = StringUtils.moveItemAndSum(subCategoryActivity2.nativeAds, index, subCategoryActivity2.items, i, index, 1);
                    // start over with the first ad once all ads were placed
                    if (index == subCategoryActivity2.nativeAds.size()) {
                        index = INITIAL_INDEX;
                    }
                }
            }
            subCategoryActivity2.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests AdMob native ads at about one per five rows, at least 1 and at most 5. Example: 23
     * rows give 4, 3 rows give 1, and 40 rows give 8, capped to 5. The earlier ads are cleared
     * first so only this request's ads are placed.
     */
    public static void loadAdmobAds(SubCategoryActivity2 subCategoryActivity2) {
        int size = subCategoryActivity2.items.size();
        int divider = 5;
        int adCount = size / divider;
        if (adCount >= divider) {
            adCount = divider;
        } else if (adCount == 0) {
            adCount = 1;
        }
        subCategoryActivity2.admobAds.clear();
        String admobUnitId = subCategoryActivity2.admobUnitId;
        // build the native ad loader with its listeners, then request the ads
        AdmobNativeAdListener nativeAdListener = new AdmobNativeAdListener(subCategoryActivity2);
        AdmobAdListener adListener = new AdmobAdListener(subCategoryActivity2);
        subCategoryActivity2.admobAdLoader = new AdLoader.Builder(subCategoryActivity2, admobUnitId).forUnifiedNativeAd(nativeAdListener).withAdListener(adListener).build();
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // This requests `adCount` ads in one call. The listeners fill admobAds asynchronously,
        // so the ads appear in the list only on a later insertAdmobAds pass. build() returns
        // null when the loader cannot be created; then no ads are requested.
        if (subCategoryActivity2.admobAdLoader != null) {
            subCategoryActivity2.admobAdLoader.loadAds(adRequest, adCount);
        }
    }

    /**
     * Places the loaded AdMob native ads into items. With fewer than 5 rows, one ad is appended.
     * Otherwise positions 5, 11, 17 and so on are filled while the position is below the current
     * list size, so 5 rows get an ad appended but exactly 5 rows in the else path add nothing.
     */
    public static void insertAdmobAds(SubCategoryActivity2 subCategoryActivity2) {
        subCategoryActivity2.recyclerView.stopScroll();
        if (subCategoryActivity2.admobAds.size() > 0) {
            int divider = 6;
            int start = 5;
            if (subCategoryActivity2.items.size() < start) {
                subCategoryActivity2.items.add(subCategoryActivity2.items.size(), subCategoryActivity2.admobAds.get(0));
            } else {
                int index = INITIAL_INDEX;
                // The ad index moves through admobAds and returns to 0 after the last one, so the
                // ads repeat down a long list.
                for (int i = start; i < subCategoryActivity2.items.size(); i += divider) {
                    index = StringUtils.moveListItemAndSum(subCategoryActivity2.admobAds, index, subCategoryActivity2.items, i, index, 1);
                    // start over with the first ad once all ads were placed
                    if (index == subCategoryActivity2.admobAds.size()) {
                        index = INITIAL_INDEX;
                    }
                }

            }
            subCategoryActivity2.adapter.notifyDataSetChanged();
        }
    }



}
