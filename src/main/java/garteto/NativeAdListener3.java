package garteto;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import kotlin.sequences.SubCategoryActivity;

/**
 * The single Audience Network native ad of the level-1 screen: a loaded ad goes into the list; a
 * failure switches the screen to AdMob natives when AdMob is enabled.
 */
public class NativeAdListener3 implements NativeAdListener {
    public final SubCategoryActivity activity;

    public NativeAdListener3(SubCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad joins fbAds before adProvider runs, so the list it reads already contains it.
        activity.fbAds.add((NativeAd) ad);
        SubCategoryActivity.adProvider(activity);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // fall back to AdMob when the Facebook ad fails
        if (activity.database.isAdmobEnabled()) {
            // The type is set before loading, so the screen treats later AdMob callbacks as the
            // active source.
            activity.adType = "ADMOB";
            SubCategoryActivity.loadAdmobAds(activity);
        }
    }

    /**
     * Clicks, impressions and media downloads need no action.
     */
    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
