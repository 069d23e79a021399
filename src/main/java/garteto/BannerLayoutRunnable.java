/*
 * Builds an AdMob banner for one of two sub-category screens and falls back to the Audience
 * Network banner when it fails. Only one of the two activity fields is set, depending on which
 * constructor ran. Both run and onAdFailedToLoad test subCategoryActivity for null to pick the
 * screen. The same object is handed to loadBanner as the ad listener, so its failure callback
 * reaches the screen that created it.
 */
package garteto;

import android.view.View;
import com.google.android.gms.ads.AdListener;

import kotlin.sequences.SubCategoryActivity;
import kotlin.sequences.SubCategoryActivity5;

/**
 * Posted on the screen's AdMob banner container: builds the AdMob banner into it. When the banner
 * fails, the container is hidden and the Audience Network banner is tried instead.
 */
public final class BannerLayoutRunnable extends AdListener implements Runnable {
    /**
     * Null when the SubCategoryActivity5 constructor was used; the null tests in run and
     * onAdFailedToLoad rely on this.
     */
    public SubCategoryActivity subCategoryActivity;
    public SubCategoryActivity5 subCategoryActivity5;

    public BannerLayoutRunnable(SubCategoryActivity activity) {
        this.subCategoryActivity = activity;
    }

    public BannerLayoutRunnable(SubCategoryActivity5 activity) {
        this.subCategoryActivity5 = activity;
    }

    @Override
    public final void run() {
        if (subCategoryActivity != null) {
            subCategoryActivity.adHelperNative = AdmobBannerRunnable.loadBanner(subCategoryActivity, subCategoryActivity.admobBannerContainer, subCategoryActivity.database.getAdmobBanner(), this);
        } else {
            subCategoryActivity5.adSettings = AdmobBannerRunnable.loadBanner(subCategoryActivity5, subCategoryActivity5.admobBannerContainer, subCategoryActivity5.dbHelper.getAdmobBanner(), this);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (subCategoryActivity != null) {
            subCategoryActivity.admobBannerContainer.setVisibility(View.GONE);
            subCategoryActivity.loadFanBanner();
        } else {
            subCategoryActivity5.admobBannerContainer.setVisibility(View.GONE);
            subCategoryActivity5.showFbBanner();
        }
    }
}
