package garteto;

import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.sequences.SubCategoryActivity4;

/**
 * Puts an AdMob banner into SubCategoryActivity4's banner container; when it fails, the container
 * is hidden and the Facebook banner is tried.
 */
public final class ShowBannerRunnable implements Runnable {

    public final SubCategoryActivity4 activity;

    public ShowBannerRunnable(SubCategoryActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final SubCategoryActivity4 activity = this.activity;
        activity.admobBannerView = new AdView(activity);
        activity.admobBannerView.setAdUnitId(activity.dataManager.getAdmobBanner());
        activity.admobBannerContainer.removeAllViews();
        activity.admobBannerContainer.addView(activity.admobBannerView);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        activity.admobBannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        activity.admobBannerView.loadAd(new AdRequest.Builder().build());
        activity.admobBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                activity.admobBannerContainer.setVisibility(View.GONE);
                activity.loadFanBanner();
            }

            @Override
            public void onAdLoaded() {
                activity.admobBannerContainer.setVisibility(View.VISIBLE);
            }
        });
    }
}
