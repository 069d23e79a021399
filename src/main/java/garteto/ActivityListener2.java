package garteto;

import kotlin.sequences.SubCategoryActivity4;

public class ActivityListener2 implements UnifiedNativeAdData.OnLoadedListener {
    public final SubCategoryActivity4 activity;

    @Override
    public void onAdLoaded(UnifiedNativeAdData unifiedNativeAdData) {
        this.activity.openNextScreen.add(unifiedNativeAdData);
        // While loading continues, later callbacks keep adding to the list and the last one
        // triggers the insert.
        if (!this.activity.admobLoader.isLoading()) {
            SubCategoryActivity4.insertAdmobAds(this.activity);
        }
    }

    public ActivityListener2(SubCategoryActivity4 subCategoryActivity4) {
        this.activity = subCategoryActivity4;
    }
}
