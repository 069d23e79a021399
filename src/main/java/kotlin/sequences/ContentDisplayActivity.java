/*
 * Shows one text entry at a time from a filtered list in a WebView, with previous/next paging, a
 * favourite toggle, copy and share actions, and interstitial and banner ads. onCreate reads the
 * selection from the launching intent, opens both databases and starts ContentLoadTask. That task
 * fills three index-aligned lists off the UI thread and then calls updateContent, which renders
 * the entry at currentPosition. onClick moves currentPosition and re-renders. Every few presses it
 * shows an ad or a full-screen promoted-app dialog instead of, or before, moving.
 */
package kotlin.sequences;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.BaseActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

import amar.police.phonebook.R;
import garteto.AdManager;
import garteto.AppDatabase;
import garteto.BannerRunnable;
import garteto.ContentItem3;

//ContentDisplayActivity.java
public class ContentDisplayActivity extends BaseActivity {
    /**
     * Found and filled only when the AdMob banner path runs in onCreate.
     */
    public FrameLayout admobContainer;
    /**
     * Category keys from the launching intent, bound in order to main_id and sub_id to sub_id_5 in
     * the category query of doInBackground.
     */
    public String mainId = "", subId = "", subId2 = "", subId3 = "", subId4 = "", subId5 = "";
    /**
     * Chooses the query in doInBackground: "SEARCH_ALL1", "SEARCH_ALL", "FAVORITE", or any other
     * value for a single category. It also decides how the favourite toggle updates the favourites
     * store.
     */
    public String activityType = "";
    /**
     * Index into all three lists, kept in 0..size-1 by the paging code. It starts at the position
     * passed in the intent.
     */
    public int currentPosition = 0;
    /**
     * Content database: entry rows, ad switches and keys, the developer status flag and promoted
     * apps.
     */
    public AppDatabase dbHelper;
    /**
     * Separate store that keeps favourite rows. It backs the "FAVORITE" list and is kept in step
     * by the favourite toggle.
     */
    public AdManager db;
    public WebView myWebView;
    public TextView countData, countDataTotal;
    public ImageView previousBtn, nextBtn, favoriteBtn, copyToClipBoard, shareContent, moreApps;

    /**
     * Entries in display order, filled from cursor columns 0 to 18 by doInBackground.
     */
    public ArrayList<ContentItem3> finalCategoryList = new ArrayList<>();
    /**
     * Column 19 of each row: the English category name, index-aligned with finalCategoryList and
     * shown as the toolbar title in English mode.
     */
    public ArrayList<String> englishDataList = new ArrayList<>();
    /**
     * Column 20 of each row: the Bangla category name, aligned the same way and used when the
     * language is not "ENGLISH".
     */
    public ArrayList<String> banglaDataList = new ArrayList<>();
    public Toolbar toolbar;

    /**
     * Search text; an empty string means no filter. Otherwise it is wrapped as %text% and matched
     * with LIKE.
     */
    public String filterData;
    /**
     * HTML fragments built by updateContent for the current entry and reused by buildShareText for
     * copy and share.
     */
    public String sourceData, headerData, bodyData;
    /**
     * Counts paging presses since the last ad check; reset to 0 each time it reaches the threshold
     * in onClick.
     */
    public int clickAdsCount = 0;

    /**
     * Hides an inherited field of the same name; maybeShowAd reaches the inherited one through
     * super.
     */
    public com.google.android.gms.ads.AdView adHelper;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_display);

        // With no extras, the selection fields keep their field defaults.
        if (getIntent().getExtras() != null) {
            mainId = getIntent().getExtras().getString("MAIN_ID");
            subId = getIntent().getExtras().getString("SUB_ID");
            subId2 = getIntent().getExtras().getString("SUB_ID_2");
            subId3 = getIntent().getExtras().getString("SUB_ID_3");
            subId4 = getIntent().getExtras().getString("SUB_ID_4");
            subId5 = getIntent().getExtras().getString("SUB_ID_5");

            currentPosition = getIntent().getExtras().getInt("CURRENT_POSITION");
            filterData = getIntent().getExtras().getString("FILTER_DATA");
            activityType = getIntent().getExtras().getString("ACTIVITY");
        }


        toolbar = findViewById(R.id.toolbar);

        if (!activityType.equals("SEARCH_ALL")) {
            activityType.equals("FAVORITE");
        }

        // The toolbar must be the support action bar before the up arrow can be enabled;
        // onSupportNavigateUp then handles that arrow.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Both databases are opened here, before ContentLoadTask reads them on a background
        // thread.
        dbHelper = AppDatabase.getInstance(this);
        dbHelper.openDatabase();

        db = AdManager.getInstance(this);
        db.open();

        if (dbHelper.getFbReward().length() > 0) {
            Integer.parseInt(dbHelper.getFbReward().toString());
        }

        myWebView = findViewById(R.id.contentView);
        WebSettings settings = myWebView.getSettings();

        settings.setLoadsImagesAutomatically(true);
        // JavaScript and DOM storage are turned on for the HTML written into the view by
        // updateContent.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        // The text size follows the app-wide content font setting.
        settings.setDefaultFontSize(application.getContentFontSize());
        myWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        myWebView.setVerticalScrollBarEnabled(true);
        myWebView.setHorizontalScrollBarEnabled(true);

        myWebView.getSettings().setAppCacheEnabled(true);
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // MIXED_CONTENT_ALWAYS_ALLOW exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            myWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // From KitKat the view is drawn on a hardware layer; older versions fall back to a
        // software layer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Returning true consumes the long press, so the WebView shows no text-selection menu.
        // Copying goes through the copyToClipBoard button instead.
        myWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        myWebView.setLongClickable(false);

        countData = findViewById(R.id.countData);
        countDataTotal = findViewById(R.id.countDataTotal);

        previousBtn = findViewById(R.id.previousBtn);
        nextBtn = findViewById(R.id.nextBtn);
        favoriteBtn = findViewById(R.id.favorite);
        copyToClipBoard = findViewById(R.id.copyToClipBoard);
        shareContent = findViewById(R.id.shareContent);
        moreApps = findViewById(R.id.moreApps);

        // The activity itself is the click listener for all six buttons; onClick tells them apart
        // by view id.
        previousBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        favoriteBtn.setOnClickListener(this);
        copyToClipBoard.setOnClickListener(this);
        shareContent.setOnClickListener(this);
        moreApps.setOnClickListener(this);

        // The list is loaded off the UI thread. updateContent runs only after the task finishes,
        // so nothing is rendered before then.
        ContentLoadTask contentLoadTask = new ContentLoadTask();
        contentLoadTask.execute("");

        // Only one interstitial network is prepared: AdMob when it is switched on, otherwise the
        // Facebook network when that is on.
        if(dbHelper.isAdmobEnabled()) {
            setupAds(dbHelper.getAdmobInterstitial());
        } else if(dbHelper.isFbEnabled()) {
            loadInterstitial(dbHelper.getFbInterstitial());
        }

        // Banners load only when online. AdMob takes priority, then the Facebook banner, then the
        // promoted-app banner.
        if (isNetworkConnected()) {
            if (!dbHelper.isAdmobEnabled()) {
                if (dbHelper.isFbEnabled()) {
                    loadFanBanner();
                } else {
                    showOwnBanner();
                }
            } else {
                if (dbHelper.isAdmobEnabled()) {
                    // The banner setup is posted to the container rather than run inline, so it
                    // runs on the UI thread after the current onCreate pass.
                    admobContainer = findViewById(R.id.admob_banner_view_container);
                    admobContainer.post(new BannerRunnable(this));
                }
            }
        }
    }

    /**
     * Fills the entry list from one of four queries on a worker thread, then renders the current
     * entry and removes the wait dialog on the UI thread. Only finalCategoryList is cleared in
     * onPreExecute; the two name lists rely on the task running once per activity to stay aligned
     * with it.
     */
    @SuppressLint("StaticFieldLeak")
    public class ContentLoadTask extends AsyncTask<String, String, Boolean> {
        /**
         * Runs on the UI thread before doInBackground: shows the wait dialog and empties the entry
         * list.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ContentDisplayActivity.this.showWaitDialog();
            finalCategoryList.clear();
        }

        /**
         * Picks a cursor by activityType and copies every row into the three lists. Each row must
         * have at least 21 columns: 0 to 18 build the item, 19 and 20 give the two category names.
         * It always returns true.
         */
        @Override
        public Boolean doInBackground(String... params) {
            Cursor productCursor = null;
            // "SEARCH_ALL1" delegates the search to the database helper with the raw filter text.
            if (activityType.equals("SEARCH_ALL1")) {
                productCursor = dbHelper.searchFinalData(filterData);
            } else if (activityType.equals("SEARCH_ALL")) {
                // "SEARCH_ALL" with no filter returns every entry joined to its main category,
                // ordered by final_id.
                if (filterData.equals("")) {
                    productCursor = dbHelper.database.rawQuery("SELECT final_data.*, main_category.main_title, main_category.main_title_bangla FROM final_data INNER JOIN main_category ON final_data.main_id = main_category.main_id ORDER BY final_data.final_id ASC", null);
                } else {
                    // For filter "rain" the pattern is "%rain%". It is bound as a parameter to all
                    // nine LIKE clauses, so any one matching column selects the row, and quotes in
                    // the text cannot break the SQL.
                    String likeFilter = "%" + filterData + "%";
                    productCursor = dbHelper.database.rawQuery("SELECT final_data.*, main_category.main_title, main_category.main_title_bangla FROM final_data INNER JOIN main_category ON final_data.main_id = main_category.main_id WHERE final_data.final_title LIKE ? OR final_data.final_title_bangla LIKE ? OR final_data.final_description LIKE ? OR final_data.final_header LIKE ? OR final_data.final_header_bangla LIKE ? OR final_data.final_demo LIKE ? OR final_data.final_extra LIKE ? OR final_data.final_data LIKE ? OR final_data.final_status LIKE ? ORDER BY final_data.final_id ASC",
                            new String[]{likeFilter, likeFilter, likeFilter, likeFilter, likeFilter, likeFilter, likeFilter, likeFilter, likeFilter});
                }
            } else if (activityType.equals("FAVORITE")) {
                // Favourites come from the separate favourites store, not the content database.
                productCursor = db.getFavorites(filterData);
            } else {
                // Any other type is a single category: all six ids must match exactly, and rows
                // are sorted by final_manual_id rather than final_id.
                if (filterData.equals("")) {
                    productCursor = dbHelper.database.rawQuery("SELECT final_data.*, main_category.main_title, main_category.main_title_bangla FROM final_data INNER JOIN main_category ON final_data.main_id = main_category.main_id where final_data.main_id=? AND final_data.sub_id=? AND final_data.sub_id_2=? AND final_data.sub_id_3=? AND final_data.sub_id_4=? AND final_data.sub_id_5=? ORDER BY final_data.final_manual_id ASC",
                            new String[]{mainId, subId, subId2, subId3, subId4, subId5});
                } else {
                    // The same nine-column OR search is wrapped in parentheses, so it is ANDed
                    // with the six id matches as a whole.
                    String likeFilter = "%" + filterData + "%";
                    productCursor = dbHelper.database.rawQuery("SELECT final_data.*, main_category.main_title, main_category.main_title_bangla FROM final_data INNER JOIN main_category ON final_data.main_id = main_category.main_id where (final_data.main_id=?) AND (final_data.sub_id=?)  AND (final_data.sub_id_2=?) AND (final_data.sub_id_3=?) AND (final_data.sub_id_4=?) AND (final_data.sub_id_5=?) AND (final_data.final_title LIKE ? OR final_data.final_title_bangla LIKE ? OR final_data.final_description LIKE ? OR final_data.final_header LIKE ? OR  final_data.final_header_bangla LIKE ? OR final_data.final_demo LIKE ? OR final_data.final_extra LIKE ? OR final_data.final_data LIKE ? OR final_data.final_status LIKE ?) ORDER BY final_data.final_manual_id ASC",
                            new String[]{mainId, subId, subId2, subId3, subId4, subId5, likeFilter, likeFilter,
                                    likeFilter, likeFilter, likeFilter, likeFilter, likeFilter, likeFilter, likeFilter});
                }
            }

            // With zero rows the lists stay empty.
            if (productCursor.getCount() > 0) {
                productCursor.moveToFirst();

                do {
                    ContentItem3 finalCategory;
                    // The 19 leading columns are passed in cursor order, so the constructor's
                    // parameter order must match the column order of final_data.* followed by the
                    // joined fields.
                    finalCategory = new ContentItem3(
                            productCursor.getString(0),
                            productCursor.getString(1),
                            productCursor.getString(2),
                            productCursor.getString(3),
                            productCursor.getString(4),
                            productCursor.getString(5),
                            productCursor.getString(6),
                            productCursor.getString(7),
                            productCursor.getString(8),
                            productCursor.getString(9),
                            productCursor.getString(10),
                            productCursor.getString(11),
                            productCursor.getString(12),
                            productCursor.getString(13),
                            productCursor.getString(14),
                            productCursor.getString(15),
                            productCursor.getString(16),
                            productCursor.getString(17),
                            productCursor.getString(18)
                    );

                    // All three lists are appended together to keep the same index.
                    finalCategoryList.add(finalCategory);
                    englishDataList.add(productCursor.getString(19));
                    banglaDataList.add(productCursor.getString(20));

                } while (productCursor.moveToNext());
            }
            // The cursor is closed here because none of its values are needed after the copy.
            productCursor.close();

            return true;
        }

        /**
         * Runs on the UI thread, so updateContent can touch views. The dialog is hidden only after
         * rendering.
         */
        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            updateContent();
            ContentDisplayActivity.this.hideWaitDialog();
        }
    }

    /**
     * Renders the entry at currentPosition, sets the title, favourite icon and "n of total"
     * counter. It needs a non-empty list and an in-range position, since every list is read by
     * index.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public final void updateContent() {
        // The language setting picks which name list feeds both the toolbar title and the source
        // line. The body uses the same English-named fields either way.
        if (application.getLanguage().equals("ENGLISH")) {
            toolbar.setTitle(englishDataList.get(currentPosition));
            sourceData = "<p style=\"text-align: center;\">কাব্যগ্রন্থ : " + finalCategoryList.get(currentPosition).headerEnglish + "<br>" + "কবি : " + englishDataList.get(currentPosition) + "</p><br>";
        } else {
            toolbar.setTitle(banglaDataList.get(currentPosition));
            sourceData = "<p style=\"text-align: center;\">কাব্যগ্রন্থ : " + finalCategoryList.get(currentPosition).headerEnglish + "<br>" + "কবি : " + banglaDataList.get(currentPosition) + "</p><br>";
        }

        // The page is header, then source line, then body. Copy and share reuse the same three
        // pieces through buildShareText.
        headerData = "<h2 style=\"text-align: center;\"><strong>" + finalCategoryList.get(currentPosition).titleEnglish + "</strong></h2>";
        bodyData = "<div style=\"text-align: justify;\">" + finalCategoryList.get(currentPosition).description + "</div>";

        String webViewData = headerData + sourceData + bodyData;

        // A null base URL loads the HTML string as inline content with UTF-8 text.
        myWebView.loadDataWithBaseURL(null, webViewData, "text/html", "UTF-8", null);

        // Only a trimmed "0" counts as not favourite; any other value shows the filled icon.
        if (finalCategoryList.get(currentPosition).favorite.trim().equals("0")) {
            favoriteBtn.setImageDrawable(getResources().getDrawable(R.drawable.unfavorite_icon));
        } else {
            favoriteBtn.setImageDrawable(getResources().getDrawable(R.drawable.favorite_icon));
        }

        // The counter is 1-based: position 4 in a list of 10 shows "5" and "10".
        countData.setText("" + (currentPosition + 1));
        countDataTotal.setText("" + finalCategoryList.size());
    }

    /**
     * The toolbar up arrow behaves like the system back button.
     */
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
     * Tries to show an interstitial that has finished loading. It returns true only when the
     * Facebook one is shown, so callers skip paging for that press. On the AdMob path it shows the
     * ad and returns false, so the caller keeps going. With neither ready it returns false.
     */
    public final boolean maybeShowAd() {
        if(dbHelper.isAdmobEnabled()) {
            if(isAdReady()) {
                super.adHelper.show();
                return false;
            }
        }
        // The Facebook check is reached when AdMob is off or its ad is not ready.
        if(dbHelper.isFbEnabled()) {
            if (isInterstitialLoaded()) {
                interstitialAd.show();
                return true;
            }
        }

        return false;
    }

    /**
     * Paging and the action buttons. Both paging branches share one press counter and do the same
     * ad checks, differing only in direction and in the bound: 0 going back, size-1 going forward.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previousBtn:
                clickAdsCount++;
                // The threshold is the stored click count plus 3. With a stored value of 2, the
                // fifth press runs the ad branch and the counter goes back to 0.
                if (clickAdsCount == dbHelper.getAdsClickCount() + 3) {
                    clickAdsCount = 0;

                    // A shown Facebook interstitial uses up the press: the position does not
                    // change.
                    if (maybeShowAd()) return;

                    if (isNetworkConnected()) {
                        // Developer status "0" skips the promoted-app dialog. The press still
                        // moves back and re-renders here, then returns, so the shared
                        // updateContent below is not reached.
                        if (dbHelper.getDeveloperStatus().equals("0")) {
                            if (currentPosition != 0) {
                                currentPosition--;
                                updateContent();
                            }

                            if (dbHelper.getAdmobReward().length() < 1) {
                                dbHelper.getFbReward().length();
                            }
                            return;
                        } else {
                            // Promoted apps are read as a cursor. Column 2 is the name, 4 a Base64
                            // image, 5 the package name and 6 the description.
                            Cursor productCursor = dbHelper.getMoreApps();

                            if (productCursor.getCount() > 0) {
                                Random randObj = new Random();
                                // One promoted app is picked at random per trigger; nextInt is
                                // safe here because the count is above zero.
                                int randNo = randObj.nextInt(productCursor.getCount());

                                productCursor.moveToPosition(randNo);

                                // An app that is already installed is not promoted, and the press
                                // pages back as usual.
                                if (isAppInstalled(productCursor.getString(5))) {
                                    productCursor.close();
                                    if (currentPosition != 0) {
                                        currentPosition--;
                                    } else {
                                        return;
                                    }
                                } else {
                                    // Full-screen dialog for a promoted app that is not installed.
                                    // The press does not move the position. The cursor stays open
                                    // because the click handler reads the package name from it
                                    // later.
                                    final Dialog dialogNewApps = new Dialog(ContentDisplayActivity.this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                                    dialogNewApps.setContentView(R.layout.dialog_interstitial_ads);
                                    dialogNewApps.show();

                                    ImageView CrossButton = dialogNewApps.findViewById(R.id.CrossButton);
                                    CrossButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            dialogNewApps.dismiss();
                                        }
                                    });

                                    ImageView NewApps_Image = dialogNewApps.findViewById(R.id.NewApps_Image);
                                    // The stored image is Base64 text, decoded to bytes and then
                                    // to a bitmap.
                                    byte[] imageData = Base64.decode(productCursor.getString(4), Base64.DEFAULT);
                                    Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                                    NewApps_Image.setImageBitmap(bmp);

                                    TextView Ads_AppName = dialogNewApps.findViewById(R.id.Ads_AppName);
                                    Ads_AppName.setText(productCursor.getString(2));
                                    TextView Ads_App_Des = dialogNewApps.findViewById(R.id.Ads_App_Des);
                                    Ads_App_Des.setText(productCursor.getString(6));
                                    RelativeLayout FullScreenAds = dialogNewApps.findViewById(R.id.FullScreenAds);

                                    // Tapping anywhere on the ad opens the app's store page.
                                    FullScreenAds.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            try {
                                                // The market: link needs a store app. Without one,
                                                // ActivityNotFoundException is caught and the same
                                                // package opens as a web page instead.
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + productCursor.getString(5))));
                                            } catch (ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + productCursor.getString(5))));
                                            }
                                            dialogNewApps.dismiss();
                                        }
                                    });

                                    // Returning skips updateContent, so the entry under the dialog
                                    // is unchanged.
                                    return;
                                }
                            } else {
                                // no promoted app is stored: the press moves back as usual
                                productCursor.close();
                                if (currentPosition != 0) {
                                    currentPosition--;
                                } else {
                                    return;
                                }
                            }
                        }
                    } else {
                        if (currentPosition != 0) {
                            currentPosition--;
                        } else {
                            return;
                        }
                    }
                } else {
                    // Ordinary press: step back unless already on the first entry. At 0 nothing is
                    // re-rendered.
                    if (currentPosition != 0) {
                        currentPosition--;
                    } else {

                        return;
                    }
                }

                updateContent();
                break;
            case R.id.nextBtn:
                clickAdsCount++;

                // Same threshold rule as the previous button, on the same counter, so presses in
                // either direction add up toward the next ad check.
                if (clickAdsCount == dbHelper.getAdsClickCount() + 3) {
                    clickAdsCount = 0;

                    if (maybeShowAd()) return;

                    if (isNetworkConnected()) {
                        if (dbHelper.getDeveloperStatus().equals("0")) {
                            // Forward paging stops at the last index, size-1.
                            if (currentPosition != finalCategoryList.size() - 1) {
                                currentPosition++;
                                updateContent();
                            }

                            if (dbHelper.getAdmobReward().length() < 1) {
                                dbHelper.getFbReward().length();
                            }
                            return;
                        } else {
                            // Same promoted-app flow as the previous button, with the forward
                            // bound.
                            Cursor productCursor = dbHelper.getMoreApps();

                            if (productCursor.getCount() > 0) {

                                Random randObj = new Random();
                                int randNo = randObj.nextInt(productCursor.getCount());

                                productCursor.moveToPosition(randNo);

                                // An installed app is skipped and the press pages forward as
                                // usual.
                                if (isAppInstalled(productCursor.getString(5))) {
                                    productCursor.close();
                                    if (currentPosition != finalCategoryList.size() - 1) {
                                        currentPosition++;
                                    } else {
                                        return;
                                    }
                                } else {
                                    // Not installed: the dialog replaces this press's move. The
                                    // cursor stays open for the store-link handler.
                                    final Dialog dialogNewApps = new Dialog(ContentDisplayActivity.this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
                                    dialogNewApps.setContentView(R.layout.dialog_interstitial_ads);
                                    dialogNewApps.show();

                                    ImageView CrossButton = dialogNewApps.findViewById(R.id.CrossButton);
                                    CrossButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            dialogNewApps.dismiss();
                                        }
                                    });

                                    ImageView NewApps_Image = dialogNewApps.findViewById(R.id.NewApps_Image);
                                    byte[] imageData = Base64.decode(productCursor.getString(4), Base64.DEFAULT);
                                    Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                                    NewApps_Image.setImageBitmap(bmp);

                                    TextView Ads_AppName = dialogNewApps.findViewById(R.id.Ads_AppName);
                                    Ads_AppName.setText(productCursor.getString(2));
                                    TextView Ads_App_Des = dialogNewApps.findViewById(R.id.Ads_App_Des);
                                    Ads_App_Des.setText(productCursor.getString(6));
                                    RelativeLayout FullScreenAds = dialogNewApps.findViewById(R.id.FullScreenAds);

                                    FullScreenAds.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View arg0) {
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + productCursor.getString(5))));
                                            } catch (ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + productCursor.getString(5))));
                                            }
                                            dialogNewApps.dismiss();
                                        }
                                    });

                                    // The position is unchanged while the promoted-app dialog is
                                    // shown.
                                    return;
                                }
                            } else {
                                // no promoted app is stored: the press moves forward as usual
                                productCursor.close();
                                if (currentPosition != finalCategoryList.size() - 1) {
                                    currentPosition++;
                                } else {
                                    return;
                                }
                            }
                        }
                    } else {
                        if (currentPosition != finalCategoryList.size() - 1) {
                            currentPosition++;
                        } else {
                            return;
                        }
                    }
                } else {
                    // Ordinary press: step forward unless on the last entry.
                    if (currentPosition != finalCategoryList.size() - 1) {
                        currentPosition++;
                    } else {
                        return;
                    }
                }

                updateContent();
                break;
            case R.id.favorite:
                // The favourite state is read from the database, not from the cached
                // favorite, and then the cache is synced to match.
                if (dbHelper.isFavorite(finalCategoryList.get(currentPosition).id)) {
                    // Clearing the flag in the content database and in the cached item keeps the
                    // icon in updateContent consistent.
                    dbHelper.setFavorite("0", finalCategoryList.get(currentPosition).id);
                    finalCategoryList.get(currentPosition).favorite = "0";
                    // In the favourites list the stored row only has its flag updated, so it stays
                    // until that list is reloaded. Elsewhere the row is removed from the
                    // favourites store.
                    if (activityType.equals("FAVORITE")) {
                        db.updateFavorite(finalCategoryList.get(currentPosition).id, "0");
                    } else {
                        db.removeFavorite(finalCategoryList.get(currentPosition).id);
                    }
                } else {
                    dbHelper.setFavorite("1", finalCategoryList.get(currentPosition).id);
                    finalCategoryList.get(currentPosition).favorite = "1";
                    // Adding from a normal list copies the whole item plus both category names
                    // into the favourites store, so the "FAVORITE" query can return the same 21
                    // columns.
                    if (activityType.equals("FAVORITE")) {
                        db.updateFavorite(finalCategoryList.get(currentPosition).id, "1");
                    } else {
                        db.addFavorite(finalCategoryList.get(currentPosition), englishDataList.get(currentPosition), banglaDataList.get(currentPosition));
                    }
                }

                updateContent();

                break;
            case R.id.copyToClipBoard:
                // Html.fromHtml turns the header, source and body HTML into plain styled text
                // before the app name and store link are appended.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                ClipData clip = ClipData.newPlainText("Content Text", Html.fromHtml(buildShareText()) + "\n\nSource App Name : " + getString(R.string.app_name) + "\nApp Download Link :\nhttps://play.google.com/store/apps/details?id=" + this.getPackageName());

                clipboard.setPrimaryClip(clip);

                Toast.makeText(application, "Text Copied", Toast.LENGTH_SHORT).show();
                break;
            case R.id.shareContent:
                Intent sendIntent = new Intent();

                // Same text as the clipboard copy, sent as text/plain through the system share
                // chooser.
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(buildShareText()) + "\n\nSource App Name : " + getString(R.string.app_name) + "\nApp Download Link :\nhttps://play.google.com/store/apps/details?id=" + this.getPackageName());
                sendIntent.setType("text/plain");

                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                startActivity(shareIntent);
                break;
            case R.id.moreApps:
                // The slide animation is applied after startActivity so it covers this transition.
                Intent moreAppsIntent = new Intent(this, MoreApplicationActivity.class);
                startActivity(moreAppsIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    /**
     * Joins the three fragments last built by updateContent; it shows the current entry only after
     * at least one render.
     */
    public final String buildShareText() {
        return headerData + "\n" + sourceData + "\n\n" + bodyData;
    }

    /**
     * Reports whether a package is installed.
     */
    public final boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // is what gives the false result.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }



    /**
     * Facebook banner view, created only when loadFanBanner finds that network enabled.
     */
    public AdView fanAdView;

    /**
     * Adds a 50dp Facebook banner to its container and loads it. Load errors and a disabled
     * network both fall back to the promoted-app banner.
     */
    public final void loadFanBanner() {
        if(dbHelper.isFbEnabled()) {
            fanAdView = new AdView(this, dbHelper.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            // Find the Ad Container
            final LinearLayout adContainer = findViewById(R.id.fan_banner_view_container);
            // Add the ad view to your activity layout
            adContainer.addView(fanAdView);
            // Visibility follows the load result: shown once an ad arrives, hidden and replaced by
            // the promoted-app banner on error.
            AdListener adListener = new AdListener() {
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
            // The listener is attached through the load config, so it is in place before loadAd
            // starts the request.
            AdView.AdViewLoadConfig loadAdConfig = fanAdView.buildLoadAdConfig().withAdListener(adListener).build();
            fanAdView.loadAd(loadAdConfig);
        } else {
            showOwnBanner();
        }
    }

    /**
     * Views of the promoted-app banner, looked up only when a promoted app is picked.
     */
    public LinearLayout ownBannerLayout;
    public ImageView bannerImage;
    public TextView bannerTitle, bannerDescription;

    /**
     * Fills the inline banner with a random promoted app when online and the developer status is
     * not "0". In every other case the banner views are left as they are.
     */
    public final void showOwnBanner() {
        if (isNetworkConnected()) {

            if (!dbHelper.getDeveloperStatus().equals("0")) {

                Cursor cursor = dbHelper.getMoreApps();

                // Empty promoted-app table: the cursor is closed and nothing is shown.
                if (cursor.getCount() > 0) {
                    Random randObj = new Random();
                    int randNo = randObj.nextInt(cursor.getCount());

                    cursor.moveToPosition(randNo);

                    ownBannerLayout = findViewById(R.id.Own_Banner);
                    bannerImage = findViewById(R.id.Banner_Image);
                    bannerTitle = findViewById(R.id.BannerTitle);
                    bannerDescription = findViewById(R.id.BannerDescription);

                    // An installed app is not advertised: the banner is hidden.
                    if (isAppInstalled(cursor.getString(5))) {
                        cursor.close();
                        ownBannerLayout.setVisibility(View.GONE);
                        dbHelper.getFbReward().length();
                    } else {
                        // The cursor stays open for this branch because the banner's click handler
                        // reads the package name from it.
                        ownBannerLayout.setVisibility(View.VISIBLE);

                        byte[] imageData = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                        Bitmap bmp = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                        bannerImage.setImageBitmap(bmp);
                        bannerTitle.setText(cursor.getString(2));
                        // A marquee ellipsis scrolls only on a selected single-line TextView, so
                        // all three settings are needed.
                        bannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        bannerTitle.setSelected(true);
                        bannerTitle.setSingleLine(true);

                        bannerDescription.setText(cursor.getString(6));

                        // A banner tap opens the app's store page, falling back to the web page
                        // when no app can handle the market: link.
                        ownBannerLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                try {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                                } catch (ActivityNotFoundException anfe) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5))));
                                }
                            }
                        });
                    }
                } else {
                    cursor.close();
                }
            } else {
                dbHelper.getFbReward().length();
            }
        }
    }

}
