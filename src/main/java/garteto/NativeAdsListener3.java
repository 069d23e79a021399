package garteto;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import kotlin.sequences.SubCategoryActivity;

/**
 * The Audience Network native ads the level-1 screen asks for in one batch: the loaded ads go into
 * the list; a failure switches the screen to AdMob natives when AdMob is enabled.
 */
public class NativeAdsListener3 implements NativeAdsManager.Listener {
    public final SubCategoryActivity activity;

    public NativeAdsListener3(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsLoaded() {
        // One nextNativeAd call per unique ad adds each loaded ad once.
        for (int i = 0; i < activity.nativeAdsManager.getUniqueNativeAdCount(); i++) {
            activity.fbAds.add(activity.nativeAdsManager.nextNativeAd());
        }
        // adProvider runs after the loop, so it sees the whole batch.
        SubCategoryActivity.adProvider(activity);
    }

    @Override
    public void onAdError(AdError adError) {
        // fall back to AdMob when the Facebook ads fail
        if (activity.database.isAdmobEnabled()) {
            // The type is set before loading, so the screen treats AdMob as the active source.
            activity.adType = "ADMOB";
            SubCategoryActivity.loadAdmobAds(activity);
        }
    }
}
