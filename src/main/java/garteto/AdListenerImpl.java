/*
 * Handles native ad callbacks for FinalContentActivity. Each loaded ad is cast to NativeAd,
 * appended to the activity's fbNativeAds, and insertion is started right away. On an error the
 * activity switches its adNetwork to "ADMOB" and loads AdMob ads, but only when its database
 * reports AdMob as enabled. The click, impression and media callbacks do nothing.
 */
package garteto;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import kotlin.sequences.FinalContentActivity;

public class AdListenerImpl implements NativeAdListener {

    // fields -------------------------------------------------------------------------------------

    public final FinalContentActivity activity;

    // constructors -------------------------------------------------------------------------------

    public AdListenerImpl(FinalContentActivity activity) {
        this.activity = activity;
    }

    // methods ------------------------------------------------------------------------------------

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The cast requires the delivered ad to be a NativeAd; any other Ad subtype throws
        // ClassCastException here.
        activity.fbNativeAds.add((NativeAd) ad);

        FinalContentActivity.insertFbAds(activity);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // fall back to AdMob when the Facebook ad fails
        if (activity.database.isAdmobEnabled()) {
            // If AdMob is disabled, the error is dropped with no fallback, logging or retry.
            activity.adNetwork = "ADMOB";

            FinalContentActivity.loadAdmobAds(activity);
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
