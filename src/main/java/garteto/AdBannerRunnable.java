/*
 * Builds an AdMob banner and puts it into the activity's banner container, replacing whatever the
 * container held. The banner's unit id comes from the activity's databaseManager, and its width
 * matches the screen. When the banner is attached, it starts loading. Its BannerAdListener then
 * shows the container when an ad arrives, or hides it and calls loadFanBanner when loading fails.
 */
package garteto;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.sequences.SingleContentDisplayActivity;

/**
 * Puts a new AdMob banner into SingleContentDisplayActivity's banner container; posted to the
 * container, so it runs once the container is laid out.
 */
public final class AdBannerRunnable implements Runnable {
    public final SingleContentDisplayActivity activity;

    public AdBannerRunnable(SingleContentDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The new banner goes into the activity's preferences field, so the activity holds it
        // after run returns.
        activity.preferences = new AdView(activity);
        activity.preferences.setAdUnitId(activity.databaseManager.getAdmobBanner());
        activity.admobBannerContainer.removeAllViews();
        activity.admobBannerContainer.addView(activity.preferences);
        // The width is converted from pixels to dp and the fraction is truncated. For example,
        // 1080 px at density 3.0 gives 360 dp.
        activity.preferences.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density)));
        activity.preferences.loadAd(new AdRequest.Builder().build());
        // The listener is set after loadAd; BannerAdListener's callbacks then set the container's
        // visibility.
        activity.preferences.setAdListener(new BannerAdListener(activity));
    }
}
