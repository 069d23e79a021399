/*
 * Lists the app entries stored in the local database's more-apps table in a vertical RecyclerView
 * and, when a network is available, fills one banner slot. onCreate opens the database, copies
 * every row into AppItem entries and hands them to AppListAdapter with this activity as its
 * listener. It then picks one banner source: AdMob (posted through BannerLoader) when enabled,
 * else the Facebook banner, else the own banner built from a random row. loadFanBanner falls back
 * to loadOwnBanner when disabled or on a load error. Both banner paths query the same database
 * again, so it must stay open after onCreate.
 */
package kotlin.sequences;

import amar.police.phonebook.R;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.BaseActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

import garteto.AppDatabase;
import garteto.AppItem;
import garteto.AppListAdapter;
import garteto.BannerLoader;
import garteto.StringUtils;

public class MoreApplicationActivity extends BaseActivity implements AppListAdapter.AdapterListener {

    public static final int INDEX_NONE = 0;
    public FrameLayout admobBannerContainer;
    public RecyclerView recyclerView;
    public AppListAdapter adapter;
    public ImageView bannerImage;
    public TextView bannerTitle;
    public TextView bannerDescription;
    public LinearLayout ownBannerLayout;
    /**
     * Filled in onCreate and passed to AppListAdapter, which is built with this same list
     * reference.
     */
    public ArrayList<AppItem> items = new ArrayList<>();
    public AppDatabase appData;
    public com.google.android.gms.ads.AdView adManager;
    public AdView facebookAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_application);
        LinearLayout llView = findViewById(R.id.llView);
        // getBgColor must hold a colour resource id as decimal text; a non-numeric value makes
        // parseInt throw and onCreate fails.
        llView.setBackgroundColor(getResources().getColor(Integer.parseInt(application.getBgColor())));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.more_application));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The database is opened here before any getter or query below; every later call,
        // including the banner paths, depends on it.
        appData = AppDatabase.getInstance(this);
        appData.openDatabase();

        if (appData.getFbReward().length() > 0) {
            Integer.parseInt(new StringBuilder().append(appData.getFbReward()).toString());
        }
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Clearing keeps the list to exactly the rows read from the cursor below.
        items.clear();
        Cursor cursor = appData.getMoreApps();
        // The count check guards the do-while, whose body would otherwise read a row from an empty
        // cursor before moveToNext is ever tested.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                AppItem entry = new AppItem();
                // Column indices 0 to 7 must match the column order returned by getMoreApps;
                // loadOwnBanner relies on the same layout (2 title, 4 image, 5 package id, 6
                // description).
                StringUtils.bindThreeStrings(cursor, 0, entry, 1, 2);
                StringUtils.bindThreeFields(cursor, 3, entry, 4, 5);
                StringUtils.bindTwoStrings(cursor, 6, entry, 7);
                items.add(entry);
            } while (cursor.moveToNext());
        }
        // Closed once every row has been copied; the adapter works from items only.
        cursor.close();
        adapter = new AppListAdapter(this, items, this);
        recyclerView.setAdapter(adapter);
        // Offline, no banner is loaded at all; online, the order of preference is AdMob, then
        // Facebook, then the own banner.
        if (isNetworkConnected()) {
            if (appData.isAdmobEnabled()) {
                if (appData.isAdmobEnabled()) {
                    admobBannerContainer = findViewById(R.id.admob_banner_view_container);
                    // post queues the loader on the UI thread, so it runs after the container is
                    // attached rather than during onCreate.
                    admobBannerContainer.post(new BannerLoader(this));
                }
            } else if (appData.isFbEnabled()) {
                loadFanBanner();
            } else {
                loadOwnBanner();
            }
        }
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

    // Falls back to the own banner when the Facebook banner is disabled or fails to load.
    public final void loadFanBanner() {
        if (appData.isFbEnabled()) {
            AdView.AdViewLoadConfigBuilder adConfig;
            // getFbBanner supplies the placement id; the view is added to the container before
            // loading so it is in place when the ad arrives.
            facebookAdView = new AdView(MoreApplicationActivity.this, appData.getFbBanner(), AdSize.BANNER_HEIGHT_50);
            final LinearLayout container = findViewById(R.id.fan_banner_view_container);
            container.addView(facebookAdView);
            AdListener adListener = new AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    // The container is only made visible once an ad has actually loaded.
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // On any load error the Facebook slot is hidden and the own banner takes its
                    // place.
                    container.setVisibility(View.GONE);
                    loadOwnBanner();
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            };
            // The listener must be attached through the config before loadAd, or the load and
            // error callbacks are not delivered.
            adConfig = facebookAdView.buildLoadAdConfig().withAdListener(adListener);
            facebookAdView.loadAd(adConfig.build());

        } else {
            loadOwnBanner();
        }
    }

    // Shows a random app from the local list as a banner, unless that app is already installed.
    public final void loadOwnBanner() {
        // Declared final because the click listener below keeps reading it after this method
        // returns.
        final Cursor cursor;
        if (isNetworkConnected()) {
            // A developer status of "0" suppresses the own banner; any other value lets it show.
            if (appData.getDeveloperStatus().equals("0")) {
                appData.getFbReward().length();
            } else {
                cursor = appData.getMoreApps();
                if (cursor.getCount() > 0) {
                    // nextInt(count) picks a row in 0 to count-1; with 5 rows the banner shows one
                    // of positions 0 to 4.
                    cursor.moveToPosition(new Random().nextInt(cursor.getCount()));
                    ownBannerLayout = findViewById(R.id.Own_Banner);
                    bannerImage = findViewById(R.id.Banner_Image);
                    bannerTitle = findViewById(R.id.BannerTitle);
                    bannerDescription = findViewById(R.id.BannerDescription);
                    // Column 5 is the package id; getPackageInfo throws NameNotFoundException when
                    // no package with that id is installed, which sets the flag false.
                    String appId = cursor.getString(5);
                    PackageManager pk = getPackageManager();
                    boolean app_installed;
                    try {
                        pk.getPackageInfo(appId, PackageManager.GET_ACTIVITIES);
                        app_installed = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        app_installed = false;
                    }
                    // Apps the user already has are not advertised, so the banner layout stays
                    // hidden.
                    if (app_installed) {
                        cursor.close();
                        ownBannerLayout.setVisibility(View.GONE);
                        appData.getFbReward().length();
                    } else {
                        ownBannerLayout.setVisibility(View.VISIBLE);
                        // Column 4 holds the icon as Base64 text, decoded to bytes and then to a
                        // Bitmap.
                        byte[] imgByteArray = Base64.decode(cursor.getString(4), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(imgByteArray, 0, imgByteArray.length);
                        bannerImage.setImageBitmap(bitmap);
                        bannerTitle.setText(cursor.getString(2));
                        // A marquee title only scrolls when the view is single-line and selected,
                        // hence the three calls that follow.
                        bannerTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        bannerTitle.setSelected(true);
                        bannerTitle.setSingleLine(true);
                        bannerDescription.setText(cursor.getString(6));
                        // The cursor is left open in this branch so the listener can read column 5
                        // when the banner is tapped.
                        ownBannerLayout.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                try {
                                    // Tries the Play Store app first; with no handler for the
                                    // market scheme it opens the same details page over http
                                    // instead.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
                                } catch (ActivityNotFoundException e) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, StringUtils.parseUriFromCursor(cursor, 5, StringUtils.newBuilder("http://play.google.com/store/apps/details?id="))));
                                }
                            }
                        });
                    }
                } else {
                    cursor.close();
                }
            }
        }
    }

}
