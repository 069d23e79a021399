package garteto;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.sequences.MainActivity;
import kotlin.sequences.SubCategoryActivity2;

/**
 * Posted on the screen's AdMob banner container: builds the AdMob banner into it. When the banner
 * fails, the container is hidden and the Audience Network banner is tried instead.
 */
public final class AdmobBannerRunnable extends AdListener implements Runnable {
    /**
     * Exactly one of these is set, by the constructor used; run and onAdFailedToLoad test
     * subCategoryActivity2 and otherwise use mainActivity.
     */
    public SubCategoryActivity2 subCategoryActivity2;
    public MainActivity mainActivity;

    public AdmobBannerRunnable(SubCategoryActivity2 activity) {
        this.subCategoryActivity2 = activity;
    }

    public AdmobBannerRunnable(MainActivity activity) {
        this.mainActivity = activity;
    }

    /**
     * A new banner view replaces whatever the container held, sized to the screen width, and
     * starts loading; the listener is attached after loadAd.
     */
    public static AdView loadBanner(Activity activity, FrameLayout container, String unitId, AdListener listener) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(unitId);
        // Emptying the container keeps a repeated run from stacking banners.
        container.removeAllViews();
        container.addView(adView);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp for the adaptive size: 720 px at density 2.0 gives 360.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(listener);
        return adView;
    }

    @Override
    public final void run() {
        if (subCategoryActivity2 != null) {
            // This instance is also the banner's listener, so a failure comes back to
            // onAdFailedToLoad.
            subCategoryActivity2.adHelper4 = loadBanner(subCategoryActivity2, subCategoryActivity2.admobBannerContainer, subCategoryActivity2.dbHelper.getAdmobBanner(), this);
        } else {
            mainActivity.bannerLoader = loadBanner(mainActivity, mainActivity.admobBannerContainer, mainActivity.dbHelper.getAdmobBanner(), this);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (subCategoryActivity2 != null) {
            // Hidden first so the failed AdMob slot takes no space while the Audience Network
            // banner loads.
            subCategoryActivity2.admobBannerContainer.setVisibility(View.GONE);
            subCategoryActivity2.loadFanBanner();
        } else {
            mainActivity.admobBannerContainer.setVisibility(View.GONE);
            mainActivity.loadFanBanner();
        }
    }
}
