package garteto;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.sequences.SearchAllActivity;

/**
 * Puts a new AdMob banner into SearchAllActivity's banner container; posted to the
 * container, so it runs once the container is laid out.
 */
public final class LoadAdRunnable implements Runnable {
    public final SearchAllActivity activity;

    public LoadAdRunnable(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Every run makes a new AdView, and removeAllViews below drops the previous banner, so the
        // container never holds two.
        activity.appConfig = new AdView(activity);
        activity.appConfig.setAdUnitId(activity.dbHelper.getAdmobBanner());
        activity.admobBannerContainer.removeAllViews();
        activity.admobBannerContainer.addView(activity.appConfig);
        // The width is converted from pixels to dp for the adaptive size. For example, 1080 px at
        // density 2.75 gives 392 dp; the cast truncates the fraction.
        activity.appConfig.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density)));
        activity.appConfig.loadAd(new AdRequest.Builder().build());
        activity.appConfig.setAdListener(new BannerAdListener(activity));
    }
}
