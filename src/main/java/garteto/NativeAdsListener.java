/*
 * Works only on the screen's fields: nativeAdsManager is the source, fbNativeAds the destination,
 * and dbHelper plus adNetwork drive the fallback.
 */
package garteto;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import kotlin.sequences.SubCategoryActivity5;

/**
 * Facebook native ads manager listener for SubCategoryActivity5: the loaded ads are inserted, a
 * failure switches to AdMob.
 */
public class NativeAdsListener implements NativeAdsManager.Listener {

    public final SubCategoryActivity5 activity;

    public NativeAdsListener(SubCategoryActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsLoaded() {
        // The count is read once. Each nextNativeAd call hands out the manager's next ad, so 3
        // unique ads add 3 entries before insertFbAds runs.
        int count = activity.nativeAdsManager.getUniqueNativeAdCount();
        for (int i = 0; i < count; i++) {
            activity.fbNativeAds.add(activity.nativeAdsManager.nextNativeAd());
        }
        SubCategoryActivity5.insertFbAds(activity);
    }

    @Override
    public void onAdError(AdError error) {
        // When AdMob is disabled, the error is dropped and adNetwork keeps its value.
        if (activity.dbHelper.isAdmobEnabled()) {
            activity.adNetwork = "ADMOB";
            SubCategoryActivity5.loadAdmobInterstitial(activity);
        }
    }
}
