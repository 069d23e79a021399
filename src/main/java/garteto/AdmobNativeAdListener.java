/*
 * Each constructor sets one of the two activity fields and leaves the other null. The callback
 * checks the level-2 field to pick which screen's list and loader to use.
 */
package garteto;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.sequences.SubCategoryActivity2;
import kotlin.sequences.SubCategoryActivity3;

/**
 * Collects the loaded AdMob native ads of the level-2 or level-3 screen; when the loader is done
 * they go into the list.
 */
public class AdmobNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public SubCategoryActivity2 subCategoryActivity2;
    public SubCategoryActivity3 subCategoryActivity3;

    public AdmobNativeAdListener(SubCategoryActivity2 activity) {
        this.subCategoryActivity2 = activity;
    }

    public AdmobNativeAdListener(SubCategoryActivity3 activity) {
        this.subCategoryActivity3 = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Exactly one field is non-null, so the else branch always has the level-3 screen.
        if (subCategoryActivity2 != null) {
            subCategoryActivity2.admobAds.add(unifiedNativeAd);
            // Every ad is kept, but insertion waits until the loader stops loading. For example,
            // with three ads requested, the first two only add to the list and the last one
            // triggers insertAdmobAds.
            if (!subCategoryActivity2.admobAdLoader.isLoading()) {
                SubCategoryActivity2.insertAdmobAds(subCategoryActivity2);
            }
        } else {
            subCategoryActivity3.admobAds.add(unifiedNativeAd);
            if (!subCategoryActivity3.adLoader.isLoading()) {
                SubCategoryActivity3.insertAdmobAds(subCategoryActivity3);
            }
        }
    }
}
