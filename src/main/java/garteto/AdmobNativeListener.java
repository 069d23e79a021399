package garteto;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.sequences.MainActivity;

/**
 * Collects the home's loaded AdMob native ads; when the loader is done they go into the list.
 */
public class AdmobNativeListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public AdmobNativeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Kept even while other requests are pending.
        activity.admobNativeAds.add(unifiedNativeAd);
        // The list gets the ads only once the loader has finished the batch.
        if (!activity.admobAdLoader.isLoading()) {
            MainActivity.insertAdmobAds(activity);
        }
    }
}
