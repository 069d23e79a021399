package garteto;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.sequences.FinalContentActivity;

/**
 * AdMob native ad listener for FinalContentActivity: each loaded ad is kept, and the ads are
 * inserted once the loader is done.
 */
public class AdmobAdLoadedCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final FinalContentActivity activity;

    public AdmobAdLoadedCallback(FinalContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Every loaded ad is kept, even ones arriving while others are still pending.
        activity.admobAds.add(ad);
        // The batch is inserted only once the loader has no request pending.
        if (!activity.admobInterstitialLoader.isLoading()) {
            FinalContentActivity.insertAdmobAds(activity);
        }
    }
}
