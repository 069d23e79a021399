/*
 * Shows one level of a category tree, read from the app database for the ids passed in the
 * launching intent, lets the user filter it with a search query, and opens either a deeper list or
 * a final content screen on tap. LoadDataTask queries on a background thread, appends the rows to
 * items on the UI thread, builds a fresh ContentAdapter3 and then requests native ads.
 * insertFacebookAds and insertAdmobAds later splice loaded ads into the same items list. The
 * search view drives reloads through a one-second debounce timer and a detach listener, and each
 * reload clears items before starting a new task. Banners and interstitials choose between AdMob,
 * Facebook and the app's own promotion rows from getMoreApps, based on database flags and network
 * state.
 */
package kotlin.sequences;

import amar.police.phonebook.R;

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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import garteto.NativeAdListener2;
import garteto.ItemRecord;
import garteto.AppItem;
import garteto.StringUtils;
import garteto.ContentAdapter3;
import garteto.NativeAdsListener2;
import garteto.AppDatabase;
import garteto.ShowBannerRunnable;
import garteto.AdLoadListener2;
import garteto.ActivityListener2;

/**
 * The same instance is passed to ContentAdapter3 as the context and as both item listeners, and
 * registers itself as the SearchView's query listener in onCreateOptionsMenu.
 */
public class SubCategoryActivity4 extends BaseActivity implements ContentAdapter3.ItemClickListener, ContentAdapter3.ItemLongClickListener, SearchView.OnQueryTextListener {

    public RecyclerView recyclerView;

    public ContentAdapter3 adapter;
    /**
     * Holds ItemRecord rows and native ad objects side by side, hence the Object type. Every ad
     * inserted shifts the index of each row after it.
     */
    public ArrayList<Object> items = new ArrayList<Object>();

    /**
     * Opened in onCreate before any read. Every query in this class goes through it.
     */
    public AppDatabase dataManager;

    /**
     * These ids start empty but are overwritten from the intent extras whenever any extras exist,
     * and a missing key then yields null. Together they form the query key for getSubCategory4 and
     * are forwarded unchanged to the next screen.
     */
    public String	mainId = "";
    public String	mainTitle = "";
    public String	title = "";
    public String	subId = "";
    public String	subId2 = "";
    public String	subId3 = "";

    public SearchView searchView;
    /**
     * Lower-cased text from the search box, passed to getSubCategory4 on every load. It is reset
     * to empty when the search view detaches.
     */
    public String searchQuery = "";
    // The newest list load; the next one cancels it, so two loads that overlap don't both add their rows.
    public LoadDataTask loadTask;
    /**
     * At most one pending debounce: each keystroke cancels the previous timer before starting a
     * new one.
     */
    public CountDownTimer searchDebounceTimer;

    public LinearLayout ownBannerLayout;
    public ImageView bannerImage;
    public TextView bannerTitle, bannerDescription;

    /**
     * Promotion rows reloaded from getMoreApps after every non-search load.
     */
    public ArrayList<AppItem> moreApps = new ArrayList<AppItem>();

    /**
     * Taps since the last interstitial attempt. With getAdsClickCount returning 3, the third tap
     * tries an ad and resets the count to 0.
     */
    public int	clickCount = 0;
    public final static int DEFAULT_POSITION = 0;

    /**
     * Cleared just before each AdMob native request; insertAdmobAds takes ads from it in
     * round-robin order.
     */
    public List<UnifiedNativeAd> admobAds = new ArrayList<UnifiedNativeAd>();
    public AdLoader admobLoader;

    /**
     * Cleared just before each Facebook native request; insertFacebookAds cycles through it the
     * same way.
     */
    public ArrayList<NativeAd> fanAds = new ArrayList<NativeAd>();
    public AdView fanBannerView;
    public NativeAdsManager fanAdsManager;

    public FrameLayout admobBannerContainer;
    public com.google.android.gms.ads.AdView admobBannerView;

    public String admobUnitId, fanPlacementId;
    /**
     * Set to "FB" or "ADMOB" in onCreate, or left empty when neither network is enabled. Facebook
     * wins for native ads here, while AdMob wins for the interstitial and the banner.
     */
    public String adProvider = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category4);

        dataManager = AppDatabase.getInstance(this);
        dataManager.openDatabase();
        if(dataManager.getFbReward().length() > 0) {
             Integer.parseInt(dataManager.getFbReward().toString());
        }


        admobUnitId = dataManager.getAdmobNative();
        fanPlacementId = dataManager.getFbNative();

        LinearLayout llView = (LinearLayout) findViewById(R.id.llView);
        // The background colour is stored as a string holding a colour resource id. A value that
        // is not numeric makes parseInt throw and ends onCreate.
        llView.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getBgColor())));

        // getString returns null for any key the launcher did not put, so the fields can be null
        // as well as empty.
        if( getIntent().getExtras() != null ) {
            mainId     = getIntent().getExtras().getString("MAIN_ID");
            mainTitle  = getIntent().getExtras().getString("MAIN_TITLE");
            title      = getIntent().getExtras().getString("TITLE");
            subId      = getIntent().getExtras().getString("SUB_ID");
            subId2     = getIntent().getExtras().getString("SUB_ID_2");
            subId3     = getIntent().getExtras().getString("SUB_ID_3");
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        // The toolbar must be installed as the action bar before getSupportActionBar can return it
        // for the up button setup.
        getDelegate().setSupportActionBar(toolbar);
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Without a downloaded database no load runs and the list stays empty. The empty task type
        // marks a normal load, which also requests native ads and refreshes the promotion cache.
        if(application.isDatabaseDownloaded()) {
            new LoadDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
        }
/***************************************************************************************************
 * ADS
 * *************************************************************************************************/
        adUnitId = dataManager.getFbInterstitial();

        // Decides which native ad network LoadDataTask and the search path will use.
        if(dataManager.isFbEnabled()) {
            adProvider = "FB";
        } else if(dataManager.isAdmobEnabled()) {
            adProvider = "ADMOB";
        }
        // Only one interstitial source is prepared, with AdMob taking priority over Facebook.
        if(dataManager.isAdmobEnabled()) {
            setupAds(dataManager.getAdmobInterstitial());
        } else if(dataManager.isFbEnabled()) {
            loadInterstitial(dataManager.getFbInterstitial());
        }
/***************************************************************************************************
 * END ADS
 * *************************************************************************************************/
        if(isNetworkConnected()) {
            // Banners are attempted only while online. The AdMob banner is posted to its container
            // so that it runs from the message queue after onCreate returns.
            if (dataManager.isAdmobEnabled()) {
                if(dataManager.isAdmobEnabled()) {
                    admobBannerContainer = (FrameLayout) findViewById(R.id.admob_banner_view_container);
                    admobBannerContainer.post(new ShowBannerRunnable(this));
                }
            } else if (dataManager.isFbEnabled()) {
                // loadFanBanner falls back to the own banner when the Facebook banner fails.
                loadFanBanner();
            } else {
                showOwnBanner();
            }
        }
    }

/***************************************************************************************************
 * DATA LOADER
 * *************************************************************************************************/
    @SuppressLint("StaticFieldLeak")
    public class LoadDataTask extends AsyncTask
    {
        /**
         * Either empty for a full load or "SEARCH". It is read from the first execute argument in
         * doInBackground and checked twice in onPostExecute.
         */
        public String taskType = "";
        /**
         * Filled off the UI thread and touched by the activity only after the task finishes, so
         * items is never changed from the background thread.
         */
        final ArrayList<Object> rows = new ArrayList<>();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // cancel(false) lets the old query finish, but AsyncTask then calls onCancelled
            // instead of onPostExecute, so the old rows are never appended.
            if (loadTask != null) loadTask.cancel(false);
            loadTask = this;

            // Stays up from here until hideWaitDialog in onPostExecute, covering the query and the
            // adapter rebuild.
            showWaitDialog();
        }

        @Override
        public Object doInBackground(Object[] params)
        {
            // The cast works because execute passes the String[] itself as the varargs array.
            taskType = ((String[]) params)[0];

            // Rows are collected in the task's own list and appended to items on the UI thread in
            // onPostExecute. Callers must clear items first, or a reload duplicates the list.
            Cursor c = dataManager.getSubCategory4(mainId, subId, subId2, subId3, searchQuery);

            // An empty cursor returns false, which in onPostExecute shows the toast and leaves the
            // current adapter in place.
            if (c.getCount() > 0) {
                c.moveToFirst();
                do {
                    // Columns are read by position, so the column order of getSubCategory4 must
                    // match the order of the ItemRecord constructor arguments.
                    ItemRecord item = new ItemRecord(
                            c.getString(0),
                            c.getString(1),
                            c.getString(2),
                            c.getString(3),
                            c.getString(4),
                            c.getString(5),
                            c.getString(6),
                            c.getString(7),
                            c.getString(8),
                            c.getString(9),
                            c.getString(10),
                            c.getString(11)
                    );
                    rows.add(item);
                } while (c.moveToNext());

                c.close();
                // The boolean is autoboxed, and onPostExecute casts it back to Boolean.
                return true;
            } else {
                c.close();
                return false;
            }
        }

        @Override
        public void onPostExecute(Object result)
        {
            super.onPostExecute(result);
            // Appended before the result check; on the false path rows is empty, so nothing is
            // added.
            items.addAll(rows);

            if((Boolean) result == false)
            {
                Toast.makeText(SubCategoryActivity4.this.application, "Sorry! No data found.", Toast.LENGTH_SHORT).show();
            } else {
                // A search starts no new ad requests. It reuses whatever native ads the last full
                // load collected and splices them in right away.
                if(taskType.equals("SEARCH")) {
                    if(adProvider.equals("FB")) {
                        insertFacebookAds(SubCategoryActivity4.this);
                    } else if(adProvider.equals("ADMOB")) {
                        insertAdmobAds(SubCategoryActivity4.this);
                    }
                } else {
                    if(isNetworkConnected()) {
                        if(adProvider.equals("FB")) {
                            // Worked values: 23 rows give 4 ads, 3 rows give 0, which becomes 1,
                            // and 60 rows give 12, which is capped at 10.
                            int adCount = items.size() / 5; //Одне оголошення на кожні п'ять записів, від 1 до 10
                            if (adCount >= 10) {
                                adCount = 10;
                            } else if (adCount == 0) {
                                adCount = 1;
                            }
                            fanAds.clear();
                            // A single ad is loaded as a standalone NativeAd; larger counts go
                            // through NativeAdsManager with the computed count.
                            if (adCount == 1) {
                                NativeAdBase nativeAd = new NativeAd(SubCategoryActivity4.this, fanPlacementId);
                                nativeAd.setAdListener(new NativeAdListener2(SubCategoryActivity4.this));
                                nativeAd.loadAd();
                            } else {
                                fanAdsManager = new NativeAdsManager(SubCategoryActivity4.this, fanPlacementId, adCount); //Кількість нативних оголошень, які будуть створені
                                fanAdsManager.setListener(new NativeAdsListener2(SubCategoryActivity4.this));
                                fanAdsManager.loadAds();
                            }
                        } else if(adProvider.equals("ADMOB")) {
                            // Requests from 1 to 5 ads based on the current row count; see
                            // loadAdmobNativeAds.
                            loadAdmobNativeAds(SubCategoryActivity4.this);
                        }
                    }
                }
                // A new adapter is built on every successful load, using the application's
                // language setting.
                adapter   = new ContentAdapter3(SubCategoryActivity4.this, items, SubCategoryActivity4.this, SubCategoryActivity4.this, SubCategoryActivity4.this.application.getLanguage());
                recyclerView.setAdapter(adapter);
            }

            hideWaitDialog();

            // Searches skip this, so typing does not requery the promotion table.
            if(!taskType.equals("SEARCH")) {
                moreApps.clear();
                Cursor c1 = dataManager.getMoreApps();
                if (c1.getCount() > 0) {
                    c1.moveToFirst();
                    do {
                        AppItem item = new AppItem();
                        // Columns 0 to 7 of the getMoreApps cursor are copied into the AppItem by
                        // the three StringUtils helpers.
                        StringUtils.bindThreeStrings(c1, 0, item, 1, 2);
                        StringUtils.bindThreeFields(c1, 3, item, 4, 5);
                        StringUtils.bindTwoStrings(c1, 6, item, 7);
                        moreApps.add(item);
                    } while (c1.moveToNext());
                }
                c1.close();
                // On an empty first load no adapter exists yet, so the cache is only pushed when
                // one was created.
                if (adapter != null) {
                    adapter.items.clear();
                    adapter.items.addAll(moreApps);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * With five rows or fewer, one ad is appended at the end. Otherwise ads go in at index 5, 11,
     * 17 and so on, and the bound is rechecked as the list grows. Example: 12 rows give ads at 5
     * (size 13) and 11 (size 14); 17 exceeds 14 and the loop stops, so each ad follows five rows.
     */
    public static void insertFacebookAds(SubCategoryActivity4 activity)
    {
        // Stops any fling before the list changes underneath the RecyclerView.
        activity.recyclerView.stopScroll();
        if(activity.fanAds.size() > 0) //Якщо вже є завантажені оголошення
        {
            if (activity.items.size() <= 5) { //Чи є не більше 5(п'яти) записів у списку
                int position = activity.items.size(); //Визначити позицію
                activity.items.add(position, activity.fanAds.get(0)); //І додати одне оголошення
            } else {
                int index = 0;
                for (int i = 5; i <= activity.items.size(); i += 6) { //Розміщаємо рекламні оголошення в кожному 6 елементі
                    activity.items.add(i, activity.fanAds.get(index));
                    index++;
                    if (index == activity.fanAds.size()) { //Якщо досягнута поточна кількість оголошень, знову почати
                        index = 0;
                    }
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
    /**
     * Same layout as insertFacebookAds, but the short-list case is fewer than five rows and the
     * loop bound is strict. With 12 rows, ads land at 5 and 11; after the second insert 17 is not
     * below 14, so the loop ends.
     */
    public static void insertAdmobAds(SubCategoryActivity4 activity)
    {
        activity.recyclerView.stopScroll();
        if (activity.admobAds.size() > 0)
        {
            if (activity.items.size() < 5) { //Перевірити, чи є менше 5(п'яти) записів
                int position = activity.items.size(); //Визначити позицію
                activity.items.add(position, activity.admobAds.get(0)); //І додати одне оголошення
            } else {
                int index = 0;
                for (int i = 5; i < activity.items.size(); i += 6) {
                    activity.items.add(i, activity.admobAds.get(index));
                    index++;
                    if (index == activity.admobAds.size()) {
                        index = 0;
                    }
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
    /**
     * The ad count is rows divided by five, clamped to 1..5. For example, 7 rows give 1 ad and 40
     * rows give 8, which is capped at 5.
     */
    public static void loadAdmobNativeAds(SubCategoryActivity4 activity)
    {
        int adsCount;
        adsCount = activity.items.size() / 5;
        if (adsCount == 0) adsCount++;
        if (adsCount >= 5) adsCount = 5;
        activity.admobAds.clear();

        String unitId = activity.admobUnitId;
        Preconditions.checkNotNull(activity, "context cannot be null");
        AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, unitId);
        ActivityListener2 nativeListener = new ActivityListener2(activity);
        // ActivityListener2 receives each unified native ad and AdLoadListener2 receives the load
        // events, each built around this activity.
        loaderBuilder.forUnifiedNativeAd(nativeListener);
        AdLoadListener2 loadListener = new AdLoadListener2(activity);
        loaderBuilder.withAdListener(loadListener);
        AdLoader adLoader = loaderBuilder.build();
        // Stored on the activity so the loader stays reachable after this static method returns.
        activity.admobLoader = adLoader;

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Registers one test device id on every request.
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest request = requestBuilder.build();
        // Asks for up to adsCount ads in a single request.
        adLoader.loadAds(request, adsCount);
    }

/***************************************************************************************************
 * BANNER AD
 * *************************************************************************************************/

    public final void showOwnBanner()
    {
        // Nothing is shown offline or when the developer status is "0".
        if(isNetworkConnected()) {
            if(!dataManager.getDeveloperStatus().equals("0")) {
                final Cursor c1 = dataManager.getMoreApps();
                // With no promotion rows there is nothing to show, so the cursor is closed and the
                // banner keeps its layout visibility.
                if (c1.getCount() <= 0) {
                    c1.close();
                    return;
                }
                Random random = new Random();
                // Picks a uniformly random row; nextInt(n) returns a value from 0 to n-1, so the
                // position is always valid.
                int position = random.nextInt(c1.getCount());

                c1.moveToPosition(position);

                ownBannerLayout = (LinearLayout) findViewById(R.id.Own_Banner);
                bannerImage = (ImageView) findViewById(R.id.Banner_Image);
                bannerTitle = (TextView) findViewById(R.id.BannerTitle);
                bannerDescription = (TextView) findViewById(R.id.BannerDescription);

                // Column 5 holds a package name. getPackageInfo throws NameNotFoundException when
                // that package is not installed, so installed stays false.
                boolean installed = false;
                try {
                    PackageManager pm = getPackageManager();
                    pm.getPackageInfo(c1.getString(5), PackageManager.GET_ACTIVITIES);
                    installed = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }

                if (!installed) {
                    ownBannerLayout.setVisibility(View.VISIBLE);

                    // Column 4 is a Base64-encoded image, decoded to bytes and then to a Bitmap.
                    // Column 2 supplies the title and column 6 the description.
                    byte[] decodedBytes = Base64.decode(c1.getString(4), Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                    bannerImage.setImageBitmap(bitmap);
                    bannerTitle.setText(c1.getString(2));
                    // The marquee scrolls only when the view is single-line and selected, so all
                    // three settings are needed.
                    bannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    bannerTitle.setSelected(true);
                    bannerTitle.setSingleLine(true);
                    bannerDescription.setText(c1.getString(6));
                    // The cursor stays open and positioned because this listener reads column 5
                    // again at click time. A market URI is tried first, and the web address is
                    // used when no app handles it.
                    ownBannerLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            try {
                                Uri uri = Uri.parse("market://details?id=" + c1.getString(5));
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } catch (ActivityNotFoundException anfe) {
                                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + c1.getString(5));
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                        }
                    });
                    return;
                }
                // Promotion for an app already on the device is hidden.
                ownBannerLayout.setVisibility(View.GONE);
                c1.close();
            }
            dataManager.getFbReward().length();
        }
    }

    /**
     * Every tap is counted. On the tap where the count reaches the configured value, an
     * interstitial is tried before navigating; if an ad or the promotion dialog is shown, this tap
     * does not open the next screen.
     */
    public void onItemSelected(final String id, final String title2)
    {
        clickCount++;
        if(clickCount == dataManager.getAdsClickCount())
        {
            clickCount = 0;
            // AdMob is checked before Facebook, and each is shown only if already loaded.
            if(dataManager.isAdmobEnabled() && isAdReady()) {
                adHelper.show();
                return;
            }
            if(dataManager.isFbEnabled() && isInterstitialLoaded()) {
                interstitialAd.show();
                return;
            }
            // The own promotion is the fallback when no network interstitial is ready.
            if(isNetworkConnected()) { //Показати свою рекламу
                if(dataManager.getDeveloperStatus().equals("0")) { //Нічого не показуйте
                    openNextScreen(id, title2);
                    if(dataManager.getAdmobReward().length() < 1) {
                        dataManager.getFbReward().length();
                    }
                    return;
                }
                // With no promotion rows, navigation simply continues.
                final Cursor c1 = dataManager.getMoreApps();
                if (c1.getCount() <= 0) {
                    c1.close();
                    openNextScreen(id, title2);
                    return;
                }
                Random random = new Random();
                int position = random.nextInt(c1.getCount());

                c1.moveToPosition(position);

                boolean installed = false;
                try {
                    PackageManager pm = getPackageManager();
                    pm.getPackageInfo(c1.getString(5), PackageManager.GET_ACTIVITIES);
                    installed = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }

                // Only a random app that is not installed gets the full-screen dialog. Its cursor
                // stays open for the click handler, which reads column 5 as the banner does.
                if (!installed)
                {
                    final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                    dialog.setContentView(R.layout.dialog_interstitial_ads);
                    dialog.show();

                    ImageView crossButton = (ImageView) dialog.findViewById(R.id.CrossButton);
                    crossButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    ImageView appIcon = (ImageView) dialog.findViewById(R.id.NewApps_Image);
                    byte[] decodedBytes = Base64.decode(c1.getString(4), Base64.DEFAULT); //Display icon
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                    appIcon.setImageBitmap(bitmap);

                    TextView textView = (TextView) dialog.findViewById(R.id.Ads_AppName); //Display app title
                    textView.setText(c1.getString(2));

                    textView = (TextView) dialog.findViewById(R.id.Ads_App_Des); //Display app description
                    textView.setText(c1.getString(6));

                    RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.FullScreenAds);
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            try {
                                Uri uri = Uri.parse("market://details?id=" + c1.getString(5));
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            } catch (ActivityNotFoundException anfe) {
                                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + c1.getString(5));
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }
                            dialog.dismiss();
                        }
                    });
                    return;
                }
                // For an installed app the cursor is closed and control falls through to normal
                // navigation.
                c1.close();
            }
        }
        openNextScreen(id, title2);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The query is stored even when blank, but a blank query starts no reload.
        searchQuery = newText.toLowerCase();

        if (newText.trim().equals("")) return true;

        if (searchDebounceTimer != null) {
            searchDebounceTimer.cancel();
        }

        // A single one-second tick acts as a debounce: onFinish fires one second after the last
        // keystroke. Typing two letters half a second apart therefore runs one search, not two.
        searchDebounceTimer = new CountDownTimer(1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) { }

            @Override
            public void onFinish() {
                // Views, items and the adapter's list are all cleared first, because LoadDataTask
                // appends to items rather than replacing it.
                recyclerView.removeAllViews();
                items.clear();
                if (adapter != null) {
                    adapter.items.clear();
                    adapter.notifyDataSetChanged();
                }
                new LoadDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{"SEARCH"});
            }
        };
        searchDebounceTimer.start();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sub_category, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Binds the searchable configuration of this activity's component to the search view.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault (true);

        // When the search view leaves the window, the query is reset and a full load runs with the
        // empty task type, which also requests native ads again.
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
                new LoadDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{""});
            }
        });
        return true;
    }

    public final void openNextScreen(String id, String title)
    {
        // The cursor is used only for its count: child rows under the tapped id lead to
        // SubCategoryActivity5, and none lead to FinalContentActivity with SUB_ID_5 set to "1".
        Cursor c1 = dataManager.getSubCategory5(mainId, subId, subId2, subId3, id, "");
        if (c1.getCount() > 0)
            startActivity(new Intent(this, SubCategoryActivity5.class).putExtra("MAIN_ID", mainId).putExtra("MAIN_TITLE", mainTitle)
                    .putExtra("TITLE", title).putExtra("SUB_ID", subId).putExtra("SUB_ID_2", subId2).putExtra("SUB_ID_3", subId3).putExtra("SUB_ID_4", id));
        else
            startActivity(new Intent(this, FinalContentActivity.class).putExtra("MAIN_ID", mainId).putExtra("MAIN_TITLE", mainTitle)
                    .putExtra("TITLE", title).putExtra("SUB_ID", subId).putExtra("SUB_ID_2", subId2).putExtra("SUB_ID_3", subId3).putExtra("SUB_ID_4", id).putExtra("SUB_ID_5", "1"));
        c1.close();
    }

    public final void loadFanBanner() {
        if(dataManager.isFbEnabled()) {
            // A 50dp Facebook banner is added to its container before loading. The listener shows
            // the container on success, and on error hides it and falls back to showOwnBanner.
            fanBannerView = new AdView(this, dataManager.getFbBanner(), AdSize.BANNER_HEIGHT_50);

            final LinearLayout bannerContainer = (LinearLayout) findViewById(R.id.fan_banner_view_container);
            bannerContainer.addView(fanBannerView);

            AdListener listener = new AdListener() { //Facebook listener
                @Override
                public void onError(Ad ad, AdError adError) {
                    bannerContainer.setVisibility(View.GONE);
                    showOwnBanner();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    bannerContainer.setVisibility(View.VISIBLE);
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
}
