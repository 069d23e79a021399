/*
 * Shows one record group from the local database in a WebView and lets the user page through its
 * items, with a counter, a favourite toggle, copy and share of the current item, and ad banners
 * and interstitials. onCreate reads the group id from the intent extras, sets up the views and ad
 * choices, then starts ContentLoadTask. That task fills contentItems, titles and titlesBangla in
 * matching order off the main thread, and then calls refreshContent. After that, each button click
 * changes currentIndex or the favourite flag and calls refreshContent again, so all display code
 * reads the item at currentIndex.
 */
package kotlin.sequences;

import amar.police.phonebook.R;

import android.annotation.SuppressLint;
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

import garteto.AdBannerRunnable;
import garteto.AdManager;
import garteto.AppDatabase;
import garteto.ContentItem3;

/**
 * The activity itself is registered as the click listener for all six toolbar buttons, so every
 * tap goes through onClick below.
 */
public class SingleContentDisplayActivity extends BaseActivity {
    /**
     * Starting position in the item list; the first loaded item is shown first.
     */
    public static final int defaultIndex = 0;

    public Toolbar toolbar;
    public TextView countText, countTotalText, bannerTitle, bannerDescription;
    public WebView contentWebView;
    public AdView adView;
    public ImageView previousButton, nextButton, favoriteButton, copyButton, shareButton, moreAppsButton, bannerImage;
    /**
     * These start as empty strings, so the equals checks on sourceActivity do not hit null when
     * the intent has no extras at all.
     */
    public String mainTitle = "", finalId = "", sourceActivity = "";
    /**
     * currentIndex must stay within 0..contentItems.size()-1 once items are loaded, because
     * refreshContent and buildShareText read that index without a range check. clickCount counts
     * previous and next taps together, as one shared counter, between interstitial attempts.
     */
    public int currentIndex = defaultIndex, clickCount = 0;
    /**
     * The three lists are filled in the same loop, so index i in each one refers to the same
     * database row.
     */
    public ArrayList<ContentItem3> contentItems = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>(), titlesBangla = new ArrayList<>();
    public AppDatabase databaseManager;
    public AdManager favoritesManager;
    public FrameLayout admobBannerContainer;
    public LinearLayout ownBannerContainer;
    public com.google.android.gms.ads.AdView preferences;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_display);

        // The extras carry the group id used by the query, the heading used in shared text, and
        // the name of the screen that opened this one, which changes how favourites are saved.
        if (getIntent().getExtras()!=null){
            mainTitle = getIntent().getExtras().getString("MAIN_TITLE");
            finalId = getIntent().getExtras().getString("FINAL_ID");
            sourceActivity = getIntent().getExtras().getString("ACTIVITY");
        }
        toolbar = findViewById(R.id.toolbar);

        if(sourceActivity.equals("SEARCH_ALL")){
        }
        else if(sourceActivity.equals("FAVORITE")){
        }

        // The toolbar has to be the support action bar before the up arrow is turned on, or
        // getSupportActionBar returns null.
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null){getSupportActionBar().setDisplayHomeAsUpEnabled(true); getSupportActionBar().setDisplayShowHomeEnabled(true); }

        // Both stores are opened here, before any click can reach onClick or the load task runs
        // its query on databaseManager.database.
        databaseManager = AppDatabase.getInstance(this);
        databaseManager.openDatabase();
        favoritesManager = AdManager.getInstance(this);
        favoritesManager.open();
        if (databaseManager.getFbReward().length()>0){ Integer.parseInt(databaseManager.getFbReward().toString());}


        contentWebView = findViewById(R.id.contentView);
        WebSettings webSettings = contentWebView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        // JavaScript and DOM storage stay on so the stored HTML descriptions can use scripts.
        // Images load automatically.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        // The WebView's base font size comes from the app-wide setting, so the user's chosen text
        // size applies here too.
        webSettings.setDefaultFontSize(application.getFontSize());
        contentWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        contentWebView.setVerticalScrollBarEnabled(true);
        contentWebView.setHorizontalScrollBarEnabled(true);
        contentWebView.getSettings().setAppCacheEnabled(true);
        contentWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // From Lollipop on, mixed content is allowed, so http resources inside the HTML still
        // load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){ contentWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); }
        // Hardware layers are used from KitKat on; older devices use software rendering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { contentWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null); }else{ contentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null); }

        // Consuming every long press, together with setLongClickable(false), stops the WebView's
        // text-selection and context menu.
        contentWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        contentWebView.setLongClickable(false);
        countText = findViewById(R.id.countData);
        countTotalText = findViewById(R.id.countDataTotal);
        previousButton = findViewById(R.id.previousBtn);
        nextButton = findViewById(R.id.nextBtn);
        favoriteButton = findViewById(R.id.favorite);
        copyButton = findViewById(R.id.copyToClipBoard);
        shareButton = findViewById(R.id.shareContent);
        moreAppsButton = findViewById(R.id.moreApps);
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        // Loading runs on an AsyncTask, so the database query stays off the main thread. Until
        // onPostExecute runs, contentItems is empty and onClick ignores every button except
        // more-apps.
        ContentLoadTask contentLoad = new ContentLoadTask();
        contentLoad.execute("");

        // For the interstitial, AdMob is used when enabled; Facebook is only tried when AdMob is
        // off.
        if (databaseManager.isAdmobEnabled()){
            setupAds(databaseManager.getAdmobInterstitial());
        }else {if (databaseManager.isFbEnabled()){ loadInterstitial(databaseManager.getFbInterstitial()); }}

        // Banners are set up only when online. The order is AdMob, then the Facebook banner, then
        // the app's own banner.
        if (isNetworkConnected()) {
            if (databaseManager.isAdmobEnabled()) {
                if (databaseManager.isAdmobEnabled()) {
                    admobBannerContainer = findViewById(R.id.admob_banner_view_container);
                    // Posting the runnable to the container makes it run on the UI thread after
                    // the current layout pass.
                    admobBannerContainer.post(new AdBannerRunnable(this));
                }
            } else {
                if (databaseManager.isFbEnabled()) {
                    loadFanBanner();
                } else {
                    loadOwnBanner();
                }
            }
        }
    }

    /**
     * Shows a banner for one app taken at random from the stored more-apps list. The banner is
     * skipped when the developer status is "0" or the list is empty, and hidden when that app is
     * already installed on the device.
     */
    public final void loadOwnBanner() {
        if (isNetworkConnected()) {
            if (databaseManager.getDeveloperStatus().equals("0")){ databaseManager.getFbReward().length(); }else{
                Cursor cursor = databaseManager.getMoreApps();
                if (cursor.getCount()>0){
                    // pick a random app from the list to advertise
                    cursor.moveToPosition(new Random().nextInt(cursor.getCount()));
                    ownBannerContainer = findViewById(R.id.Own_Banner);
                    bannerImage =  findViewById(R.id.Banner_Image);
                    bannerTitle =  findViewById(R.id.BannerTitle);
                    bannerDescription =  findViewById(R.id.BannerDescription);
                    // Column 5 holds the package name; the getPackageInfo lookup below uses it to
                    // check whether that app is installed.
                    final String appId = cursor.getString(5);
                    boolean isInstalled = false;
                    PackageManager packageManager = this.getPackageManager();
                    try {
                        // NameNotFoundException means the package is absent, so isInstalled stays
                        // false and the banner is shown.
                        packageManager.getPackageInfo(appId, PackageManager.GET_ACTIVITIES);
                        isInstalled = true;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    if (isInstalled) {
                        cursor.close();
                        ownBannerContainer.setVisibility(View.GONE);
                        databaseManager.getFbReward().length();
                    }
                    else{
                        ownBannerContainer.setVisibility(View.VISIBLE);
                        // Column 4 holds the icon as Base64 text. It is decoded to bytes and then
                        // to a bitmap.
                        byte[] decodedString = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                        bannerImage.setImageBitmap(decodedByte);
                        bannerTitle.setText(cursor.getString(2));
                        // Marquee scrolling needs the view to be single-line and selected, so long
                        // titles scroll instead of being cut off.
                        bannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        bannerTitle.setSelected(true);
                        bannerTitle.setSingleLine(true);
                        bannerDescription.setText(cursor.getString(6));
                        // The cursor is left open in this branch because the click handler reads
                        // column 5 from it again when the banner is tapped.
                        ownBannerContainer.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Intent intent;
                                try {
                                    // A market: URI opens the store app. If no activity handles
                                    // it, the same id is opened as a web store link instead.
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5)));
                                    startActivity(intent);
                                } catch (ActivityNotFoundException unused) {
                                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5)));
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                } else { cursor.close(); }
            }
        }
    }

    /**
     * Adds a 50dp Facebook banner to its container and loads it. If loading fails, the container
     * is hidden and the own banner is tried. If Facebook ads are off, the own banner is used
     * straight away.
     */
    public final void loadFanBanner() {
        if (databaseManager.isFbEnabled()) {
            adView = new AdView(this, databaseManager.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            final LinearLayout fanBannerContainer = findViewById(R.id.fan_banner_view_container);
            fanBannerContainer.addView(adView);
            AdListener listener = new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Hiding the empty container first keeps a blank strip from staying on screen
                    // while the fallback banner loads.
                    fanBannerContainer.setVisibility(View.GONE);
                    loadOwnBanner();
                }
                @Override
                public void onAdLoaded(Ad ad) { fanBannerContainer.setVisibility(View.VISIBLE); }
                @Override
                public void onAdClicked(Ad ad) { }
                @Override
                public void onLoggingImpression(Ad ad) { }
            };
            AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(listener).build();
            adView.loadAd(loadAdConfig);
        } else { loadOwnBanner(); }
    }

    /**
     * Builds plain text for the current item. Example: titleEnglish "A", mainTitle "B" and
     * headerEnglish "C" give "A\n( B --- C )\n\n" followed by the description. With an empty
     * header, the " --- C" part is left out. Html.fromHtml removes the description's tags.
     */
    public final String buildShareText() {
        String shareTextData = contentItems.get(currentIndex).titleEnglish + "\n";
        shareTextData = shareTextData + "( " + mainTitle;
        if (!contentItems.get(currentIndex).headerEnglish.trim().equals("")) shareTextData = shareTextData + " --- " + contentItems.get(currentIndex).headerEnglish.trim();
        shareTextData = shareTextData + " )" + "\n\n";
        shareTextData = shareTextData + Html.fromHtml(contentItems.get(currentIndex).description).toString();
        return shareTextData;
    }

    /**
     * Tries AdMob first, then Facebook, and only shows an ad whose isAdReady or
     * isInterstitialLoaded check passes. The result is true only when the Facebook ad was shown.
     * The AdMob branch and the nothing-ready case both return false.
     */
    public final boolean showInterstitial() {
        if (databaseManager.isAdmobEnabled() && isAdReady()) {
            adHelper.show();
            return false;
        } else if (databaseManager.isFbEnabled() && isInterstitialLoaded()) {
            interstitialAd.show();
            return true;
        }
        return false;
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

    @Override
    public void onClick(View v) {
        // With no row for the id (an empty list) only the more-apps button acts: the arrows would
        // move past the end and the others read the current item.
        if (this.contentItems.isEmpty() && v.getId() != R.id.moreApps) return;
        switch (v.getId()) {
            case R.id.previousBtn:
                // every few clicks an interstitial may be shown instead of moving
                this.clickCount++;
                // The threshold is 3 plus the stored ads click count. Example: a stored value of 2
                // makes every fifth tap reset the counter and try an ad. If showInterstitial
                // returns true, that tap does not move.
                if (this.clickCount == 3 + this.databaseManager.getAdsClickCount()) {
                    this.clickCount = 0;
                    // At the first item, no move happens even when no ad was shown, so
                    // currentIndex never drops below 0.
                    if (showInterstitial() || this.currentIndex == 0)
                        return;
                    this.currentIndex--;
                } else if (this.currentIndex != 0) {
                    this.currentIndex--;
                } else {
                    return;
                }
                refreshContent();
                return;
            case R.id.nextBtn:
                this.clickCount++;
                if (this.clickCount == 3 + this.databaseManager.getAdsClickCount()) {
                    this.clickCount = 0;
                    // At the last item (size-1), no move happens, so currentIndex never passes the
                    // end of the list.
                    if (showInterstitial() || this.currentIndex == this.contentItems.size()-1)
                        return;
                    this.currentIndex++;
                } else if (this.currentIndex != this.contentItems.size()-1) {
                    this.currentIndex++;
                } else {
                    return;
                }
                refreshContent();
                return;
            case R.id.favorite:
                // The flag is flipped in the main database and in the in-memory item. The break
                // then goes on to refreshContent, which redraws the star icon from item.favorite.
                if (this.databaseManager.isFavorite(this.contentItems.get(this.currentIndex).id)) {
                    this.databaseManager.setFavorite("0", this.contentItems.get(this.currentIndex).id);
                    this.contentItems.get(this.currentIndex).favorite = "0";
                    // When opened from the favourites screen, the existing favourites row is only
                    // updated, so it stays listed. From any other screen, the row is added or
                    // removed instead.
                    if (this.sourceActivity.equals("FAVORITE")) {
                        this.favoritesManager.updateFavorite(this.contentItems.get(this.currentIndex).id, "0");
                        break;
                    }
                    this.favoritesManager.removeFavorite(this.contentItems.get(this.currentIndex).id);
                    break;
                } else {
                    this.databaseManager.setFavorite("1", this.contentItems.get(this.currentIndex).id);
                    this.contentItems.get(this.currentIndex).favorite = "1";
                    if (this.sourceActivity.equals("FAVORITE")) {
                        this.favoritesManager.updateFavorite(this.contentItems.get(this.currentIndex).id, "1");
                        break;
                    }
                    // Adding a favourite stores the item together with both category titles from
                    // the matching list positions.
                    this.favoritesManager.addFavorite(this.contentItems.get(this.currentIndex), this.titles.get(this.currentIndex), this.titlesBangla.get(this.currentIndex));
                    break;
                }
            case R.id.copyToClipBoard:
                ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Content Text", buildShareText() + "\n\nSource App Name : " + getString(R.string.app_name) + "\nApp Download Link :\nhttps://play.google.com/store/apps/details?id=" + getPackageName()));
                Toast.makeText(this.application, "Text Copied", Toast.LENGTH_SHORT).show();
                return;
            case R.id.moreApps:
                // The slide animations are set right after startActivity so they apply to this
                // transition.
                startActivity(new Intent(this, MoreApplicationActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case R.id.shareContent:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The text goes into a plain-text ACTION_SEND intent, which the system passes to
                // an app that accepts shared text.
                shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText() + "\n\nSource App Name : " + getString(R.string.app_name) + "\nApp Download Link :\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                shareIntent.setType("text/plain");
                Intent.createChooser(shareIntent, "Share via");
                startActivity(shareIntent);
                return;
            default:
                return;
        }
        refreshContent();
    }


    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public final void refreshContent() {
        String subtitle = "";
        if (application.getLanguage().equals("ENGLISH")) {
            toolbar.setTitle(this.titles.get(this.currentIndex));
            // With both headers set, the subtitle is "( category --- headerEnglish )". With only
            // the local header, it is that header. With only the English header, it is that
            // header. With neither, there is no subtitle.
            if (!this.contentItems.get(this.currentIndex).headerLocal.trim().equals("") && !this.contentItems.get(this.currentIndex).headerEnglish.trim().equals(""))
                subtitle = "<p style=\"text-align: center;\">( " + this.titles.get(this.currentIndex) + " --- " + this.contentItems.get(this.currentIndex).headerEnglish.trim() + " )</p>\n";
            else if (!this.contentItems.get(this.currentIndex).headerLocal.trim().equals("") && this.contentItems.get(this.currentIndex).headerEnglish.trim().equals(""))
                subtitle = "<p style=\"text-align: center;\">( " + this.contentItems.get(this.currentIndex).headerLocal + " )</p>\n";
            else if (this.contentItems.get(this.currentIndex).headerLocal.trim().equals("") && !this.contentItems.get(this.currentIndex).headerEnglish.trim().equals(""))
                subtitle = "<p style=\"text-align: center;\">( " + this.contentItems.get(this.currentIndex).headerEnglish + " )</p>\n";
        } else {
            // Any language other than "ENGLISH" uses the Bangla category title, both in the
            // toolbar and in the two-header subtitle.
            toolbar.setTitle(this.titlesBangla.get(this.currentIndex));
            if (!this.contentItems.get(this.currentIndex).headerLocal.trim().equals("") && !this.contentItems.get(this.currentIndex).headerEnglish.trim().equals(""))
                subtitle = "<p style=\"text-align: center;\">( " + this.titlesBangla.get(this.currentIndex) + " --- " + this.contentItems.get(this.currentIndex).headerEnglish.trim() + " )</p>\n";
            else if (!this.contentItems.get(this.currentIndex).headerLocal.trim().equals("") && this.contentItems.get(this.currentIndex).headerEnglish.trim().equals(""))
                subtitle = "<p style=\"text-align: center;\">( " + this.contentItems.get(this.currentIndex).headerLocal + " )</p>\n";
            else if (this.contentItems.get(this.currentIndex).headerLocal.trim().equals("") && !this.contentItems.get(this.currentIndex).headerEnglish.trim().equals(""))
                subtitle = "<p style=\"text-align: center;\">( " + this.contentItems.get(this.currentIndex).headerEnglish + " )</p>\n";
        }

        
        String htmlContent = "<h2 style=\"text-align: center;\"><strong>" + this.contentItems.get(this.currentIndex).titleEnglish + "</strong></h2>\n";
        htmlContent = htmlContent + subtitle;
        htmlContent = htmlContent + "<div style=\"text-align: justify;\">" + this.contentItems.get(this.currentIndex).description + "</div>";
        // A null base URL means relative links and images in the HTML have no base to resolve
        // against. The content is loaded as UTF-8 text.
        this.contentWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        // A favourite value of "0" shows the empty icon. Any other value shows the filled icon.
        if (this.contentItems.get(this.currentIndex).favorite.trim().equals("0"))
            this.favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.unfavorite_icon));
        else {this.favoriteButton.setImageDrawable(getResources().getDrawable(R.drawable.favorite_icon));}

        // The counter is 1-based: index 0 of 12 items shows "1" and "12".
        this.countText.setText("" + (this.currentIndex + 1));
        this.countTotalText.setText("" + this.contentItems.size());
    }

    @SuppressLint("StaticFieldLeak")
    public class ContentLoadTask extends AsyncTask<String, String, Boolean> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
            // Clearing on the main thread before the query starts keeps old items out of the list.
            contentItems.clear();
        }

        @Override
        public Boolean doInBackground(String... param) {
            Boolean success;
            // Selects every row with the given final_id, joined to its main category. Columns 0 to
            // 18 are the final_data fields, and 19 and 20 are the category's English and Bangla
            // titles, added by the join.
            Cursor cursor = databaseManager.database.rawQuery("SELECT final_data.*, main_category.main_title,main_category.main_title_bangla FROM final_data INNER JOIN main_category ON final_data.main_id = main_category.main_id WHERE final_data.final_id = ?  ORDER BY final_data.main_id ASC", new String[]{finalId});
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // The 19 leading columns are passed in query order. The constructor's argument
                    // order has to match the column order of the final_data table.
                    ContentItem3 contentItem = new ContentItem3(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13), cursor.getString(14),cursor.getString(15),cursor.getString(16),cursor.getString(17),cursor.getString(18));
                    contentItems.add(contentItem);
                    titles.add(cursor.getString(19));
                    titlesBangla.add(cursor.getString(20));
                } while (cursor.moveToNext());
                
                success = true;
            } else { success = false; }
            cursor.close();
            return success;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // refreshContent runs only when rows were found, because it reads index 0 of lists
            // that are empty otherwise. The wait dialog is hidden in both cases.
            if (result) { refreshContent(); }
            hideWaitDialog();
        }
    }
}
