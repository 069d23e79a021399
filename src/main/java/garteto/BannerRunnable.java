package garteto;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.sequences.ContentDisplayActivity;

/**
 * Puts a new AdMob banner into ContentDisplayActivity's banner container; posted to the
 * container, so it runs once the container is laid out.
 */
public final class BannerRunnable implements Runnable {
    public final ContentDisplayActivity activity;

    public BannerRunnable(ContentDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adHelper = new AdView(activity);
        activity.adHelper.setAdUnitId(activity.dbHelper.getAdmobBanner());
        activity.admobContainer.removeAllViews();
        activity.admobContainer.addView(activity.adHelper);
        activity.adHelper.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density)));
        activity.adHelper.loadAd(new AdRequest.Builder().build());
        activity.adHelper.setAdListener(new BannerAdListener(activity));
    }
}
