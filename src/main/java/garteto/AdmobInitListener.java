package garteto;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.sequences.SubCategoryActivity5;

/**
 * AdMob native ad listener for SubCategoryActivity5: each loaded ad is kept, and the ads are
 * inserted once the loader is done.
 */
public class AdmobInitListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final SubCategoryActivity5 activity;

    public AdmobInitListener(SubCategoryActivity5 activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Every loaded ad is collected, even while more requests are outstanding.
        activity.admobAds.add(ad);
        // Insertion happens only after the loader reports that nothing is still loading.
        if (!activity.interstitial.isLoading()) {
            SubCategoryActivity5.insertAdmobAds(activity);
        }
    }
}
