package garteto;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.sequences.MoreApplicationActivity;

/**
 * Puts a new AdMob banner into the activity's AdMob container and loads it; when it fails, the
 * container is hidden and the Facebook banner is tried.
 */
public final class BannerLoader implements Runnable {
    public final MoreApplicationActivity activity;

    public BannerLoader(MoreApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.adManager = new AdView(activity);
        activity.adManager.setAdUnitId(activity.appData.getAdmobBanner());
        activity.admobBannerContainer.removeAllViews();
        activity.admobBannerContainer.addView(activity.adManager);
        activity.adManager.setAdSize(AdSize.BANNER);
        activity.adManager.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                activity.admobBannerContainer.setVisibility(View.GONE);
                activity.loadFanBanner();
            }
        });
        activity.adManager.loadAd(new AdRequest.Builder().build());
    }
}
