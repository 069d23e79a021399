package garteto;

import kotlin.sequences.SearchAllActivity2;

/**
 * Native ad listener that stores each loaded ad and inserts AdMob ads while the banner is not
 * ready.
 */
public class ActivityListener implements UnifiedNativeAdData.Listener {

    // fields -------------------------------------------------------------------------------------

    public final SearchAllActivity2 activity;

    // constructors -------------------------------------------------------------------------------

    public ActivityListener(SearchAllActivity2 activity) {
        this.activity = activity;
    }

    // methods ------------------------------------------------------------------------------------

    @Override
    public void onEvent(UnifiedNativeAdData adData) {
        // Every ad is stored first, even when the insert below is skipped.
        activity.adSlots.add(adData);

        AdViewHost adView = activity.adBanner;
        // Insertion runs only when the banner reports not ready.
        if (adView.isReady() != true) {
            SearchAllActivity2.insertAdmobAds(activity);
        }
    }
}
