package garteto;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import kotlin.sequences.SearchAllActivity2;

/**
 * SearchAllActivity2's listener for a batch of Facebook native ads: the loaded ads are inserted
 * into the list; on a failure the screen switches to AdMob when it is enabled.
 */
public class AdsManagerCallback implements NativeAdsManager.Listener {
    public final SearchAllActivity2 activity;

    public AdsManagerCallback(SearchAllActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsLoaded() {
        // The manager may hold fewer unique ads than were asked for; each nextNativeAd hands over
        // the next one.
        for (int i = 0; i < activity.nativeAdsManager.getUniqueNativeAdCount(); i++) {
            activity.nativeAds.add(activity.nativeAdsManager.nextNativeAd());
        }
        SearchAllActivity2.insertFacebookAds(activity);
    }

    @Override
    public void onAdError(AdError error) {
        // With AdMob off, a failure leaves the list without ads.
        if (activity.database.isAdmobEnabled()) {
            // Set before loading so the screen's later steps follow AdMob.
            activity.adNetwork = "ADMOB";
            SearchAllActivity2.loadAdmobBanner(activity);
        }
    }
}
