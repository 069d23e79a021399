package garteto;

import com.google.android.gms.ads.AdListener;

import kotlin.sequences.SubCategoryActivity3;

public class SubCategoryListener extends AdListener {
    public final SubCategoryActivity3 activity;

    public SubCategoryListener(final SubCategoryActivity3 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
    }

    /**
     * Hides the AdMob banner (8 is View.GONE) before calling loadFanBanner.
     */
    @Override
    public void onAdFailedToLoad(final int n) {
        this.activity.helper.setVisibility(8);
        this.activity.loadFanBanner();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    /**
     * Shows the AdMob banner (0 is View.VISIBLE).
     */
    @Override
    public void onAdLoaded() {
        this.activity.helper.setVisibility(0);
    }
}
