package garteto;

import android.view.View;
import com.google.android.gms.ads.AdListener;

import kotlin.sequences.FinalContentActivity;

/**
 * Posted on FinalContentActivity's AdMob banner container: builds the AdMob banner into it. When
 * the banner fails, the container is hidden and the Audience Network banner is tried instead.
 */
public final class BannerPostRunnable extends AdListener implements Runnable {

    public final FinalContentActivity activity;

    public BannerPostRunnable(FinalContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adHelper3 = AdmobBannerRunnable.loadBanner(activity, activity.admobBannerContainer, activity.database.getAdmobBanner(), this);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.admobBannerContainer.setVisibility(View.GONE);
        activity.loadFbBanner();
    }
}
