/*
 * Toggles the activity's banner view from AdMob load callbacks: shown on success, hidden on
 * failure with a fallback to loadFanBanner. Close, open and leave-application events do nothing.
 */
package garteto;

import android.view.View;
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
     * Hides the AdMob banner before calling loadFanBanner.
     */
    @Override
    public void onAdFailedToLoad(final int errorCode) {
        this.activity.helper.setVisibility(View.GONE);
        // The error code is ignored, so every failure takes the same fallback path.
        this.activity.loadFanBanner();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    /**
     * Shows the AdMob banner.
     */
    @Override
    public void onAdLoaded() {
        this.activity.helper.setVisibility(View.VISIBLE);
    }
}
