package garteto;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import kotlin.sequences.SearchAllActivity2;

/**
 * SearchAllActivity2's listener for a single Facebook native ad: a loaded ad is inserted into the
 * list; on a failure the screen switches to AdMob when it is enabled.
 */
public class NativeAdCallback implements NativeAdListener {
    public final SearchAllActivity2 activity;

    public NativeAdCallback(SearchAllActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is added to the list before insertFacebookAds so that the insertion sees it.
        activity.nativeAds.add((NativeAd) ad);
        SearchAllActivity2.insertFacebookAds(activity);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // When AdMob is disabled, a failure leaves the screen without this ad.
        if (activity.database.isAdmobEnabled()) {
            // The network is switched before loading, so the screen knows which provider is
            // active.
            activity.adNetwork = "ADMOB";
            SearchAllActivity2.loadAdmobBanner(activity);
        }
    }

    /**
     * Clicks, impressions and media downloads need no action here.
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
