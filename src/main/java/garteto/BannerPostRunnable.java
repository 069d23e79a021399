package garteto;

import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.sequences.FinalContentActivity;

/**
 * Puts an AdMob banner into FinalContentActivity's banner container; when it fails, the container
 * is hidden and the Facebook banner is tried.
 */
public final class BannerPostRunnable implements Runnable {

    public final FinalContentActivity activity;

    public BannerPostRunnable(FinalContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final FinalContentActivity activity = this.activity;
        activity.adHelper3 = new AdView(activity);
        activity.adHelper3.setAdUnitId(activity.database.getAdmobBanner());
        activity.admobBannerContainer.removeAllViews();
        activity.admobBannerContainer.addView(activity.adHelper3);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        activity.adHelper3.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        activity.adHelper3.loadAd(new AdRequest.Builder().build());
        activity.adHelper3.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                activity.admobBannerContainer.setVisibility(View.GONE);
                activity.loadFbBanner();
            }

            @Override
            public void onAdLoaded() {
                activity.admobBannerContainer.setVisibility(View.VISIBLE);
            }
        });
    }
}
