/*
 * Receives each native ad loaded through the Google Mobile Ads listener, appends it to the
 * activity's admobAds list, and calls the activity's static insertAdmobAds once
 * admobLoader.isLoading() returns false.
 */
package garteto;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.sequences.SubCategoryActivity4;

public class ActivityListener2 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final SubCategoryActivity4 activity;

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAdData) {
        this.activity.admobAds.add(unifiedNativeAdData);
        if (!this.activity.admobLoader.isLoading()) {
            SubCategoryActivity4.insertAdmobAds(this.activity);
        }
    }

    public ActivityListener2(SubCategoryActivity4 subCategoryActivity4) {
        this.activity = subCategoryActivity4;
    }
}
