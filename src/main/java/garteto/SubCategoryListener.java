package garteto;

import kotlin.sequences.SubCategoryActivity3;

public class SubCategoryListener extends ip {
    public final SubCategoryActivity3 activity;

    public SubCategoryListener(final SubCategoryActivity3 activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    /**
     * Hides bannerView (8 is View.GONE) before calling loadFanBanner.
     */
    @Override
    public void onStatus(final int n) {
        this.activity.bannerView.setVisibility(8);
        this.activity.loadFanBanner();
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    /**
     * Shows bannerView (0 is View.VISIBLE).
     */
    @Override
    public void showLoading() {
        this.activity.bannerView.setVisibility(0);
    }
}
