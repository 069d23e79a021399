/*
 * Receives the result of one Audience Network native ad request made by SubCategoryActivity5.
 * Success appends the ad to the activity's list and calls its insert step; failure hands ad
 * loading to AdMob if the database enables it.
 */
package garteto;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import kotlin.sequences.SubCategoryActivity5;

/**
 * Facebook native ad listener for SubCategoryActivity5 (a single ad): the loaded ad is inserted,
 * a failure switches to AdMob.
 */
public class FbAdListener implements NativeAdListener {

    public final SubCategoryActivity5 activity;

    public FbAdListener(SubCategoryActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.fbNativeAds.add((NativeAd) ad);
        SubCategoryActivity5.insertFbAds(activity);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // With AdMob disabled, an error leaves the screen without a native ad; nothing retries
        // here.
        if (activity.dbHelper.isAdmobEnabled()) {
            activity.adNetwork = "ADMOB";
            SubCategoryActivity5.loadAdmobInterstitial(activity);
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
