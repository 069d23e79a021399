/*
 * Shares one listener body among three screens: whichever constructor is used sets one activity
 * field, and each callback checks the fields in a fixed order to act on that screen. A loaded ad
 * is cast to NativeAd, appended to that screen's ad list, and the screen's static insert method is
 * called; an error switches the screen's network marker to ADMOB and starts AdMob loading.
 */
package garteto;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import kotlin.sequences.MainActivity;
import kotlin.sequences.SubCategoryActivity2;
import kotlin.sequences.SubCategoryActivity3;

/**
 * The single Audience Network native ad of a screen: a loaded ad goes into the list; a failure
 * switches the screen to AdMob natives when AdMob is enabled.
 */
public class FbNativeAdListener implements NativeAdListener {
    /**
     * Only one of these three is set per instance, and the order of the null checks below relies
     * on that.
     */
    public SubCategoryActivity2 subCategoryActivity2;
    public SubCategoryActivity3 subCategoryActivity3;
    public MainActivity mainActivity;

    public FbNativeAdListener(SubCategoryActivity2 activity) {
        this.subCategoryActivity2 = activity;
    }

    public FbNativeAdListener(SubCategoryActivity3 activity) {
        this.subCategoryActivity3 = activity;
    }

    public FbNativeAdListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (subCategoryActivity2 != null) {
            subCategoryActivity2.nativeAds.add((NativeAd) ad);
            SubCategoryActivity2.insertFacebookAds(subCategoryActivity2);
        } else if (subCategoryActivity3 != null) {
            subCategoryActivity3.facebookAds.add((NativeAd) ad);
            SubCategoryActivity3.insertFacebookAds(subCategoryActivity3);
        } else {
            mainActivity.fbNativeAds.add((NativeAd) ad);
            MainActivity.insertFbAds(mainActivity);
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // fall back to AdMob when the Facebook ad fails
        if (subCategoryActivity2 != null) {
            if (subCategoryActivity2.dbHelper.isAdmobEnabled()) {
                subCategoryActivity2.adNetwork = "ADMOB";
                SubCategoryActivity2.loadAdmobAds(subCategoryActivity2);
            }
        } else if (subCategoryActivity3 != null) {
            if (subCategoryActivity3.database.isAdmobEnabled()) {
                subCategoryActivity3.adProvider = "ADMOB";
                SubCategoryActivity3.loadAdmobAds(subCategoryActivity3);
            }
        } else if (mainActivity.dbHelper.isAdmobEnabled()) {
            mainActivity.adType = "ADMOB";
            MainActivity.loadAdmobAds(mainActivity);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
