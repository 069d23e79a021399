package garteto;

import android.view.View;
import com.google.android.gms.ads.AdListener;

import kotlin.sequences.SubCategoryActivity4;

/**
 * Posted on SubCategoryActivity4's AdMob banner container: builds the AdMob banner into it. When
 * the banner fails, the container is hidden and the Audience Network banner is tried instead.
 */
public final class ShowBannerRunnable extends AdListener implements Runnable {

    public final SubCategoryActivity4 activity;

    public ShowBannerRunnable(SubCategoryActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Passing this as the listener routes a failed load to onAdFailedToLoad below.
        activity.admobBannerView = AdmobBannerRunnable.loadBanner(activity, activity.admobBannerContainer, activity.dataManager.getAdmobBanner(), this);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The empty container is hidden before the Audience Network banner is tried, so it leaves
        // no blank space.
        activity.admobBannerContainer.setVisibility(View.GONE);
        activity.loadFanBanner();
    }
}
