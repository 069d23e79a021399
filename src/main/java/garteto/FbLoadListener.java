package garteto;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.sequences.SubCategoryActivity;

/**
 * Collects the level-1 screen's loaded AdMob native ads; when the loader is done they go into the
 * list.
 */
public class FbLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final SubCategoryActivity activity;

    public FbLoadListener(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        activity.admobAds.add(unifiedNativeAd);
        // Ads are inserted only once the loader stops loading; each ad arriving earlier just waits
        // in admobAds.
        if (!activity.admobAdManager.isLoading()) {
            SubCategoryActivity.insertAdmobAds(activity);
        }
    }
}
