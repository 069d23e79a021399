package garteto;

import com.google.android.gms.ads.AdListener;

import kotlin.sequences.SubCategoryActivity;

/**
 * The AdMob native-ad loader's listener of the level-1 screen. AdMob natives are asked for only
 * when the Audience Network is off, so a failure leaves the list without ads.
 */
public class AdMobErrorListener extends AdListener {
    /**
     * No callback is overridden, so a failed load only leaves the list without AdMob natives.
     */
    public final SubCategoryActivity activity;

    public AdMobErrorListener(SubCategoryActivity activity) {
        this.activity = activity;
    }
}
