package garteto;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.sequences.SearchAllActivity2;

/**
 * Native ad listener that stores each loaded ad and inserts AdMob ads once the loader is not
 * loading.
 */
public class ActivityListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    // fields -------------------------------------------------------------------------------------

    public final SearchAllActivity2 activity;

    // constructors -------------------------------------------------------------------------------

    public ActivityListener(SearchAllActivity2 activity) {
        this.activity = activity;
    }

    // methods ------------------------------------------------------------------------------------

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd adData) {
        // Every ad is stored first, even when the insert below is skipped.
        activity.adSlots.add(adData);

        // Insertion runs only when the loader reports it is not loading.
        if (!activity.adBanner.isLoading()) {
            SearchAllActivity2.insertAdmobAds(activity);
        }
    }
}
