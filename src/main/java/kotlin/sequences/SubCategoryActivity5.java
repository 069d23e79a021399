/*
 * Shows a list of content rows for one chain of category IDs, read from the local database on a
 * background task, with search, native ads mixed into the list, a banner and an occasional
 * full-screen ad or promoted-app dialog. onCreate reads the IDs from the launching intent, picks
 * the ad network and banner, and starts a SearchTask. That task appends its rows to the shared
 * items list on the UI thread. It then either loads native ads or inserts the ones already loaded,
 * and rebuilds the adapter. Typing in the search view reruns the task after a one-second pause,
 * and closing the search reloads the full list. openContent counts taps and may show an ad before
 * openFinalContent starts FinalContentActivity with every ID.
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
import android.os.RemoteException;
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import amar.police.phonebook.R;
import garteto.NativeAdsListener;
import garteto.ContentItem;
import garteto.AppItem;
import garteto.AdmobAdListener;
import garteto.AdmobInitListener;
import garteto.FbAdListener;
import garteto.StringUtils;
import garteto.ResultsAdapter;
import garteto.AppDatabase;
import garteto.BannerLayoutRunnable;

/**
 * Passed as both listener arguments to each new ResultsAdapter, and registered as the search
 * view's query listener.
 */
public class SubCategoryActivity5 extends BaseActivity implements ResultsAdapter.AdItemListener, ResultsAdapter.ItemClickListener, SearchView.OnQueryTextListener {
    public static final int initialIndex = 0;
    public RecyclerView recyclerView;
    public LinearLayout ownBannerLayout;
    public FrameLayout admobBannerContainer;
    public AdView fanBannerView;
    public String admobNativeId;
    public NativeAdsManager nativeAdsManager;
    public ImageView bannerImage;
    public TextView bannerTitle,bannerDescription;
    public AppDatabase dbHelper;
    /**
     * Shared list the adapter shows, mixing ContentItem rows with native ad objects; loads only
     * append to it, so every reload clears it first.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * The category ID chain taken from the launching intent, used both in the database query and
     * as extras for FinalContentActivity; placementId holds the Facebook native placement read
     * from the database.
     */
    public String mainId = "", mainTitle = "", title = "", subId = "", subId2 = "", subId3 = "", subId4 = "", placementId;
    /**
     * Taps since the last ad attempt, compared against the database's click threshold in
     * openContent.
     */
    public int clickCount = 0;
    /**
     * Holds the AdLoader built by loadAdmobInterstitial.
     */
    public AdLoader interstitial;



    public final void showOwnBanner() {

        // Offline, the banner layout is left untouched.
        if(!isNetworkConnected())
            return;
        final String devStatus = dbHelper.getDeveloperStatus();
        // A developer status of "0" turns the promo banner off.
        if (!devStatus.equals("0")) {
            final Cursor cursor = dbHelper.getMoreApps();
            if (cursor.getCount() <= 0) {
                cursor.close();
                return;
            }
            // Picks a random promoted app; with 4 rows, nextInt(4) gives a row from 0 to 3.
            cursor.moveToPosition(new Random().nextInt(cursor.getCount()));
            ownBannerLayout = (LinearLayout) findViewById(R.id.Own_Banner);
            bannerImage = (ImageView) findViewById(R.id.Banner_Image);
            bannerTitle = (TextView) findViewById(R.id.BannerTitle);
            bannerDescription = (TextView) findViewById(R.id.BannerDescription);
            String appPackage = cursor.getString(5);
            PackageManager pm = getPackageManager();
            boolean installed = false;
            // getPackageInfo throws NameNotFoundException for an app that is not on the device,
            // which is how an uninstalled app is detected; only such apps are promoted.
            try {
                pm.getPackageInfo(appPackage, PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }

            if (!installed) {
                ownBannerLayout.setVisibility(View.VISIBLE);
                // Column 4 holds the icon as Base64 text that is decoded to a bitmap; columns 2
                // and 6 give the title and description.
                byte[] imageAsBytes = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                Bitmap bitmapImage = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
                bannerImage.setImageBitmap(bitmapImage);
                bannerTitle.setText(cursor.getString(2));
                // A marquee only scrolls when the view is selected and single-line, hence the two
                // calls after it.
                bannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                bannerTitle.setSelected(true);
                bannerTitle.setSingleLine(true);
                bannerDescription.setText(cursor.getString(6));
                ownBannerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the app's page in the store app; if no activity handles the market
                        // scheme, the web store page opens instead.
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5))));
                        }
                    }
                });
                // Returns without closing the cursor because the click listener reads column 5
                // from it later.
                return;
            }
            // Reached when the picked app is already installed, so the banner is hidden.
            ownBannerLayout.setVisibility(View.GONE);
            cursor.close();
        }
        dbHelper.getFbReward().length();
    }
    @SuppressLint("StaticFieldLeak")
    public class SearchTask extends AsyncTask<String, Void, Boolean> {

        public String mode = "";
        final ArrayList<Object> rows = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // cancel(false) lets a running query finish, but a cancelled AsyncTask gets
            // onCancelled instead of onPostExecute, so the older task's rows never reach items.
            if (loadTask != null) loadTask.cancel(false);
            loadTask = this;

            // Matched by hideWaitDialog near the end of onPostExecute, on both the found and
            // not-found paths.
            showWaitDialog();
        }

        @Override
        public Boolean doInBackground(String... strings) {
            mode = strings[0];
            Boolean output = false;
            // Rows are collected in the task's own list and appended to the shared items list on
            // the UI thread in onPostExecute, so callers clear items before starting a new task.
            Cursor cursor = dbHelper.getSubCategory5(mainId, subId, subId2, subId3, subId4, searchQuery);
            // With zero rows, output stays false and onPostExecute shows the no-data toast.
            if (cursor.getCount() > 0) {
                output = true;
                cursor.moveToFirst();
                do {
                    ContentItem contentItem = new ContentItem(cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3),
                            cursor.getString(5),
                            cursor.getString(5),
                            cursor.getString(6),
                            cursor.getString(7),
                            cursor.getString(8),
                            cursor.getString(9),
                            cursor.getString(10),
                            cursor.getString(11),
                            cursor.getString(12));
                    rows.add(contentItem);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return output;
        }

        @Override
        public void onPostExecute(Boolean result) {

            super.onPostExecute(result);
            // Runs on the UI thread, so items only changes there; an empty result adds nothing.
            items.addAll(rows);
            if (result) {
                // A search spreads the ads already loaded into the new results, while a full load
                // fetches a fresh batch sized to the row count, and only when online.
                if (mode.equals("SEARCH")) {
                    if (adNetwork.equals("FB"))
                        insertFbAds(SubCategoryActivity5.this);
                    else if (adNetwork.equals("ADMOB"))
                        insertAdmobAds(SubCategoryActivity5.this);
                } else {
                    if(isNetworkConnected()) {
                        if (adNetwork.equals("FB"))
                            loadFbAds(SubCategoryActivity5.this);
                        else if (adNetwork.equals("ADMOB"))
                            loadAdmobInterstitial(SubCategoryActivity5.this);
                    }
                }
                // A new adapter is built on every successful load, over the same items list.
                adapter = new ResultsAdapter(SubCategoryActivity5.this, items, SubCategoryActivity5.this, SubCategoryActivity5.this, application.getLanguage());
                recyclerView.setAdapter(adapter);
            } else
                Toast.makeText(SubCategoryActivity5.this.application, "Sorry! No data found.", Toast.LENGTH_SHORT).show();
            hideWaitDialog();

            // After a full load, the promoted apps from the database replace the contents of the
            // adapter's list; a search leaves that list alone.
            if (!mode.equals("SEARCH")) {
                moreApps.clear();
                Cursor cursor = dbHelper.getMoreApps();
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        AppItem appItem = new AppItem();
                        // copies columns 0 to 7 of the row into the item
                        StringUtils.bindThreeStrings(cursor, 0, appItem, 1, 2);
                        StringUtils.bindThreeFields(cursor, 3, appItem, 4, 5);
                        StringUtils.bindTwoStrings(cursor, 6, appItem, 7);
                        moreApps.add(appItem);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                if (adapter != null) {
                    adapter.items.clear();
                    adapter.items.addAll(moreApps);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Asks for one native ad per five list items, kept between 1 and 10: 23 items ask for 4, 60
     * ask for 10, 3 ask for 1. One ad uses a single NativeAd, more use a NativeAdsManager;
     * fbNativeAds is emptied first so no ads from a previous load remain.
     */
    static void loadFbAds(final SubCategoryActivity5 context) {
        int count = context.items.size() / 5;
        if (count >= 10)
            count = 10;
        else if (count == 0)
            count = 1;
        context.fbNativeAds.clear();
        if (count == 1) {
            NativeAd singleAd = new NativeAd(context, context.placementId);
            singleAd.setAdListener(new FbAdListener(context));
            singleAd.loadAd();
        } else {
            context.nativeAdsManager = new NativeAdsManager(context, context.placementId, count);
            context.nativeAdsManager.setListener(new NativeAdsListener(context));
            context.nativeAdsManager.loadAds();
        }
    }

    /**
     * Builds an AdLoader for unified native ads and keeps it in interstitial. The count is items/5
     * kept between 1 and 5, so 23 items ask for 4 and 40 ask for 5; admobAds is emptied first.
     */
    public static void loadAdmobInterstitial(final SubCategoryActivity5 context) {

        int count = context.items.size() / 5;
        if (count >= 5)
            count = 5;
        else if (count == 0)
            count = 1;
        context.admobAds.clear();
        String adUnit = context.admobNativeId;
        Preconditions.checkNotNull(context, "context cannot be null");
        AdLoader.Builder loader = new AdLoader.Builder(context, adUnit);
        AdmobInitListener nativeListener = new AdmobInitListener(context);
        loader.forUnifiedNativeAd(nativeListener);
        AdmobAdListener adListener = new AdmobAdListener(context);
        loader.withAdListener(adListener);
        AdLoader adManager = loader.build();
        context.interstitial = adManager;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest request = requestBuilder.build();
        adManager.loadAds(request, count);

    }
    /**
     * Spreads loaded Facebook native ads through items, starting at index 5 and then at every
     * sixth index, and notifies the adapter. A list of 5 or fewer items gets the first ad at its
     * end. stopScroll halts any fling before the data changes.
     */
    public static void insertFbAds(final SubCategoryActivity5 context) {
        context.recyclerView.stopScroll();
        if (context.fbNativeAds.size() > 0) {
            int startIndex = 5;
            if (context.items.size() <= startIndex) {
                context.items.add(context.items.size(), context.fbNativeAds.get(0));
            } else {
                int pickIndex = 0;
                // The bound re-reads items.size() on each pass and allows i to equal the size; i
                // runs 5, 11, 17 and so on.
                for (int i = startIndex; i <= context.items.size(); i += 6) {
                    pickIndex = StringUtils.moveItemAndSum(context.fbNativeAds,pickIndex,context.items,i,pickIndex,1);

                    // Once the returned pick index reaches the ad count it goes back to 0, so the
                    // ads repeat in order.
                    if (pickIndex == context.fbNativeAds.size())
                        pickIndex = 0;
                }
            }
            context.adapter.notifyDataSetChanged();
        }
    }
    /**
     * Same spacing for AdMob native ads, except that only a list shorter than 5 gets a single ad
     * at its end, and the loop stops before the index that equals the size.
     */
    public static void insertAdmobAds(final SubCategoryActivity5 context) {
        context.recyclerView.stopScroll();
        if (context.admobAds.size() > 0) {
            int startIndex = 5;
            if (context.items.size() < startIndex) {
                context.items.add(context.items.size(), context.admobAds.get(0));
            } else {
                int pickIndex = 0;
                for (int i = startIndex; i < context.items.size(); i += 6) {
                    pickIndex = StringUtils.moveListItemAndSum(context.admobAds, pickIndex, context.items, i, pickIndex, 1);
                    if (pickIndex == context.admobAds.size())
                        pickIndex = 0;
                }
            }
            context.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Every Nth call, with N from getAdsClickCount, tries an ad before the content. With N of 3,
     * calls 1 and 2 open the content at once, and call 3 resets the count and tries an ad. The
     * count is at least 1 when compared, so an N of zero or less never matches and content always
     * opens directly.
     */
    public void openContent(String subId5, String title) {
        clickCount = clickCount + 1;
        if (clickCount == dbHelper.getAdsClickCount()) {
            clickCount = 0;
            // AdMob's interstitial is tried first, then Facebook's; when either is shown, this
            // method does not open the content.
            if (dbHelper.isAdmobEnabled() && isAdReady())
                adHelper.show();
            else if (dbHelper.isFbEnabled() && isInterstitialLoaded())
                interstitialAd.show();
            else {
                if(isNetworkConnected()) {
                    String devStatus = dbHelper.getDeveloperStatus();
                    // Status "0" disables the promo dialog, so the content opens directly.
                    if (devStatus.equals("0")) {
                        openFinalContent(subId5, title);
                        if (dbHelper.getAdmobReward().length() < 1) {
                            dbHelper.getFbReward().length();
                        }
                    } else {
                        Cursor cursor = dbHelper.getMoreApps();
                        if (cursor.getCount() <= 0) {
                            // With no promoted apps there is no promo, so the content opens.
                            cursor.close();
                            openFinalContent(subId5, title);
                            return;
                        }
                        // Same random pick and installed check as the promo banner.
                        cursor.moveToPosition(new Random().nextInt(cursor.getCount()));
                        String appPackage = cursor.getString(5);
                        PackageManager pm = getPackageManager();
                        boolean installed = false;
                        try {
                            pm.getPackageInfo(appPackage, PackageManager.GET_ACTIVITIES);
                            installed = true;
                        } catch (PackageManager.NameNotFoundException e) {
                            installed = false;
                        }
                        // Only an app not yet installed is promoted, in a full-screen dialog; on
                        // this path the content is not opened and the cursor stays open for the
                        // click listener.
                        if (!installed) {
                            final Dialog dialog = new Dialog(SubCategoryActivity5.this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                            dialog.setContentView(R.layout.dialog_interstitial_ads);
                            dialog.show();
                            ImageView cross = (ImageView) dialog.findViewById(R.id.CrossButton);
                            cross.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            ImageView appIcon = (ImageView) dialog.findViewById(R.id.NewApps_Image);
                            byte[] imageAsBytes = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                            appIcon.setImageBitmap(BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length));
                            TextView appDescription = (TextView) StringUtils.setTextAndFindView(cursor, 2, (TextView) dialog.findViewById(R.id.Ads_AppName), dialog, R.id.Ads_App_Des);
                            RelativeLayout adsApp = (RelativeLayout) StringUtils.setTextAndFindView(cursor, 6, appDescription, dialog, R.id.FullScreenAds);
                            adsApp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        // Store app first, web store page as the fallback; the
                                        // dialog is dismissed after either.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, StringUtils.parseUriFromCursor(cursor, 5, StringUtils.newBuilder("http://play.google.com/store/apps/details?id="))));
                                    }
                                    dialog.dismiss();
                                }
                            });
                        }
                        else {
                            cursor.close();
                            openFinalContent(subId5, title);
                        }
                    }
                }
                else
                    openFinalContent(subId5, title);
            }
        }
        else
            openFinalContent(subId5, title);
    }

    /**
     * Forwards the whole ID chain plus the given subId5. The title parameter shadows the field, so
     * the new screen gets the title passed in, not this screen's.
     */
    public final void openFinalContent(String subId5, String title) {

        Intent intent = new Intent(SubCategoryActivity5.this, FinalContentActivity.class)
                .putExtra("MAIN_ID", mainId)
                .putExtra("MAIN_TITLE", mainTitle)
                .putExtra("TITLE", title)
                .putExtra("SUB_ID", subId)
                .putExtra("SUB_ID_2", subId2)
                .putExtra("SUB_ID_3", subId3)
                .putExtra("SUB_ID_4", subId4)
                .putExtra("SUB_ID_5", subId5);
        startActivity(intent);
    }

    public ArrayList<AppItem> moreApps = new ArrayList<>();
    public ResultsAdapter adapter;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category5);
        // The database is opened before anything else because the settings below and the
        // SearchTask read from it.
        dbHelper = AppDatabase.getInstance(SubCategoryActivity5.this);
        dbHelper.openDatabase();
        String fbRewardPoint = dbHelper.getFbReward();
        if (fbRewardPoint.length() > 0) {
            Integer.parseInt(dbHelper.getFbReward().toString());
        }
        admobNativeId = dbHelper.getAdmobNative();
        placementId = dbHelper.getFbNative();
        LinearLayout llView = (LinearLayout) findViewById(R.id.llView);
        // The background setting is parsed as an integer color resource ID; a non-numeric value
        // throws NumberFormatException.
        llView.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getBgColor())));
        // Without extras, every ID keeps its initial "".
        if (getIntent().getExtras() != null) {
            mainId = getIntent().getExtras().getString("MAIN_ID");
            mainTitle = getIntent().getExtras().getString("MAIN_TITLE");
            title = getIntent().getExtras().getString("TITLE");
            subId = getIntent().getExtras().getString("SUB_ID");
            subId2 = getIntent().getExtras().getString("SUB_ID_2");
            subId3 = getIntent().getExtras().getString("SUB_ID_3");
            subId4 = getIntent().getExtras().getString("SUB_ID_4");
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        getDelegate().setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list loads only once the database has been downloaded; otherwise the recycler stays
        // empty.
        if (application.isDatabaseDownloaded()) {
            SearchTask searchTask = new SearchTask();
            searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
        }
        adUnitId = dbHelper.getFbInterstitial();
        // For native ads Facebook wins when both networks are enabled; with neither, adNetwork
        // stays "" and SearchTask adds no ads. For the interstitial just below, AdMob is tried
        // first.
        if (dbHelper.isFbEnabled())
            adNetwork = "FB";
        else if (dbHelper.isAdmobEnabled())
            adNetwork = "ADMOB";

        if (dbHelper.isAdmobEnabled())
            setupAds(dbHelper.getAdmobInterstitial());
        else if (dbHelper.isFbEnabled())
            loadInterstitial(dbHelper.getFbInterstitial());

        // The AdMob banner is preferred, then Facebook's, then the promoted-app banner; the AdMob
        // layout work is posted to the container's message queue and runs on the UI thread.
        if(isNetworkConnected()) {
            if (dbHelper.isAdmobEnabled()) {
                if (dbHelper.isAdmobEnabled()) {
                    admobBannerContainer = (FrameLayout) findViewById(R.id.admob_banner_view_container);
                    admobBannerContainer.post(new BannerLayoutRunnable(SubCategoryActivity5.this));
                }
            } else if (dbHelper.isFbEnabled())
                showFbBanner();
            else
                showOwnBanner();
        }
    }

    /**
     * Adds a 50dp-high Facebook banner to its container; a load error hides the container and
     * falls back to showOwnBanner, and a successful load makes it visible.
     */
    public final void showFbBanner() {
        if (dbHelper.isFbEnabled()) {
            fanBannerView = new AdView(this, dbHelper.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            final LinearLayout adContainer = (LinearLayout) findViewById(R.id.fan_banner_view_container);
            adContainer.addView(fanBannerView);
            AdListener listener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    adContainer.setVisibility(View.GONE);
                    showOwnBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    adContainer.setVisibility(View.VISIBLE);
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
        } else
            showOwnBanner();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.sub_category, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(true);
        // When the search view detaches, the query is reset and the full list reloads; items is
        // cleared first because SearchTask only appends.
        searchView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {

            }

            @Override
            public void onViewDetachedFromWindow(View view) {

                searchQuery = "";
                recyclerView.removeAllViews();
                items.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
                SearchTask searchTask = new SearchTask();
                searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
            }
        });

        return true;
    }

    public SearchView searchView;
    /**
     * Lower-cased search text passed to the database query; "" means a full load.
     */
    public String searchQuery = "";
    // The newest list load; the next one cancels it, so two loads that overlap don't both add their rows.
    public SearchTask loadTask;
    /**
     * Debounce timer for typed searches; only one is pending at a time.
     */
    public CountDownTimer searchTimer;

    @Override
    public boolean onQueryTextSubmit(String searchText) {

        return false;
    }

    @Override
    public boolean onQueryTextChange(String searchText) {

        // Stored even for blank text, but only non-blank text schedules a search; a blank query
        // leaves the list as it is until search closes.
        searchQuery = searchText.toLowerCase();
        if (!searchText.trim().equals("")) {
            // Each change cancels the pending timer and starts a new one-second timer, so typing
            // "abc" quickly runs a single search for "abc" one second after the last key.
            if (searchTimer != null)
                searchTimer.cancel();
            searchTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @SuppressLint("StaticFieldLeak")
                @Override
                public void onFinish() {
                    recyclerView.removeAllViews();
                    // Both the shared list and the adapter's list are emptied before the task
                    // appends the search results.
                    items.clear();
                    if (adapter != null) {
                        adapter.items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    SearchTask searchTask = new SearchTask();
                    searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "SEARCH");
                }
            }.start();
        }
        return true;
    }

    /**
     * "FB", "ADMOB" or "", chosen in onCreate and read by SearchTask to decide which native ads to
     * load or insert.
     */
    public String adNetwork = "";
    /**
     * Native ads from each network, cleared before each load and read by the matching insert
     * method.
     */
    public ArrayList<com.facebook.ads.NativeAd> fbNativeAds = new ArrayList<>();
    public List<UnifiedNativeAd> admobAds = new ArrayList<>();
    public com.google.android.gms.ads.AdView adSettings;

}
