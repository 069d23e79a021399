/*
 * Shares SubCategoryActivity4's fanAds list and adProvider field with NativeAdsListener2, the
 * batch listener for the same screen, so both paths end in the same screen calls.
 */
package garteto;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import kotlin.sequences.SubCategoryActivity4;

/**
 * Facebook native ad listener for SubCategoryActivity4 (a single ad): the loaded ad is inserted,
 * a failure switches to AdMob.
 */
public class NativeAdListener2 implements NativeAdListener {

    public final SubCategoryActivity4 activity;

    public NativeAdListener2(SubCategoryActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is appended first, so it is already in fanAds when insertFacebookAds is called.
        activity.fanAds.add((NativeAd) ad);
        SubCategoryActivity4.insertFacebookAds(activity);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // With AdMob disabled, a failure changes nothing: adProvider keeps its value and no ad is
        // requested.
        if (activity.dataManager.isAdmobEnabled()) {
            activity.adProvider = "ADMOB";
            SubCategoryActivity4.loadAdmobNativeAds(activity);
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
