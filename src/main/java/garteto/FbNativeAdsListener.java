/*
 * Handles a batch load from a NativeAdsManager for one of three screens, chosen by which
 * constructor set its field. On success it moves the manager's unique ads into that screen's list
 * before a single insert call; on error it falls back to AdMob when the screen's database enables
 * it.
 */
package garteto;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import kotlin.sequences.MainActivity;
import kotlin.sequences.SubCategoryActivity2;
import kotlin.sequences.SubCategoryActivity3;

/**
 * The Audience Network native ads a screen asks for in one batch: the loaded ads go into the list;
 * a failure switches the screen to AdMob natives when AdMob is enabled.
 */
public class FbNativeAdsListener implements NativeAdsManager.Listener {
    /**
     * Only one of these is non-null per instance; the callbacks test subCategoryActivity2, then
     * subCategoryActivity3, then use mainActivity.
     */
    public SubCategoryActivity2 subCategoryActivity2;
    public SubCategoryActivity3 subCategoryActivity3;
    public MainActivity mainActivity;

    public FbNativeAdsListener(SubCategoryActivity2 activity) {
        this.subCategoryActivity2 = activity;
    }

    public FbNativeAdsListener(SubCategoryActivity3 activity) {
        this.subCategoryActivity3 = activity;
    }

    public FbNativeAdsListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onAdsLoaded() {
        if (subCategoryActivity2 != null) {
            NativeAdsManager manager = subCategoryActivity2.nativeAdsManager;
            // getUniqueNativeAdCount gives how many distinct ads the manager holds, and
            // nextNativeAd is called that many times; a count of 3, for example, adds three ads.
            for (int i = 0; i < manager.getUniqueNativeAdCount(); i++) {
                subCategoryActivity2.nativeAds.add(manager.nextNativeAd());
            }
            // Insertion runs after the loop, so the screen places the whole batch in one pass.
            SubCategoryActivity2.insertFacebookAds(subCategoryActivity2);
        } else if (subCategoryActivity3 != null) {
            NativeAdsManager manager = subCategoryActivity3.nativeAdsManager;
            for (int i = 0; i < manager.getUniqueNativeAdCount(); i++) {
                subCategoryActivity3.facebookAds.add(manager.nextNativeAd());
            }
            SubCategoryActivity3.insertFacebookAds(subCategoryActivity3);
        } else {
            // MainActivity names its manager fbAdsManager and its list fbNativeAds, unlike the
            // sub-category screens.
            NativeAdsManager manager = mainActivity.fbAdsManager;
            for (int i = 0; i < manager.getUniqueNativeAdCount(); i++) {
                mainActivity.fbNativeAds.add(manager.nextNativeAd());
            }
            MainActivity.insertFbAds(mainActivity);
        }
    }

    @Override
    public void onAdError(AdError adError) {
        // fall back to AdMob when the Facebook ads fail
        if (subCategoryActivity2 != null) {
            if (subCategoryActivity2.dbHelper.isAdmobEnabled()) {
                subCategoryActivity2.adNetwork = "ADMOB";
                SubCategoryActivity2.loadAdmobAds(subCategoryActivity2);
            }
        } else if (subCategoryActivity3 != null) {
            if (subCategoryActivity3.database.isAdmobEnabled()) {
                subCategoryActivity3.adProvider = "ADMOB";
                SubCategoryActivity3.loadAdmobAds(subCategoryActivity3);
            }
        } else if (mainActivity.dbHelper.isAdmobEnabled()) {
            mainActivity.adType = "ADMOB";
            MainActivity.loadAdmobAds(mainActivity);
        }
    }
}
