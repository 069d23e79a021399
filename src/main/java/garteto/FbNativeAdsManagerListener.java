/*
 * Receives FinalContentActivity's batch native ad result. Each unique ad from its manager is
 * appended to the activity's list before a single insert call; on error, AdMob loading starts if
 * the database enables it.
 */
package garteto;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import kotlin.sequences.FinalContentActivity;

/**
 * Facebook native ads manager listener for FinalContentActivity: the loaded ads are inserted, a
 * failure switches to AdMob.
 */
public class FbNativeAdsManagerListener implements NativeAdsManager.Listener {

    public final FinalContentActivity activity;

    public FbNativeAdsManagerListener(FinalContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsLoaded() {
        // The count is read once before the loop, so the number of nextNativeAd calls is fixed at
        // the manager's unique ad count.
        int count = activity.nativeAdsManager.getUniqueNativeAdCount();
        for (int i = 0; i < count; i++) {
            activity.fbNativeAds.add(activity.nativeAdsManager.nextNativeAd());
        }
        FinalContentActivity.insertFbAds(activity);
    }

    @Override
    public void onAdError(AdError error) {
        if (activity.database.isAdmobEnabled()) {
            activity.adNetwork = "ADMOB";
            FinalContentActivity.loadAdmobAds(activity);
        }
    }
}
