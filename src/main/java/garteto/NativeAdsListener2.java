/*
 * Drains fanAdsManager into the same fanAds list that NativeAdListener2 fills. Both listeners call
 * insertFacebookAds on success, and both set adProvider to "ADMOB" on failure.
 */
package garteto;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import kotlin.sequences.SubCategoryActivity4;

/**
 * Facebook native ads manager listener for SubCategoryActivity4: the loaded ads are inserted, a
 * failure switches to AdMob.
 */
public class NativeAdsListener2 implements NativeAdsManager.Listener {

    public final SubCategoryActivity4 activity;

    public NativeAdsListener2(SubCategoryActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsLoaded() {
        // Read once before the loop. For example, 2 unique ads mean two nextNativeAd calls and two
        // new entries.
        int count = activity.fanAdsManager.getUniqueNativeAdCount();
        for (int i = 0; i < count; i++) {
            activity.fanAds.add(activity.fanAdsManager.nextNativeAd());
        }
        SubCategoryActivity4.insertFacebookAds(activity);
    }

    @Override
    public void onAdError(AdError error) {
        // With AdMob disabled, the failure leaves adProvider unchanged and loads nothing.
        if (activity.dataManager.isAdmobEnabled()) {
            activity.adProvider = "ADMOB";
            SubCategoryActivity4.loadAdmobNativeAds(activity);
        }
    }
}
