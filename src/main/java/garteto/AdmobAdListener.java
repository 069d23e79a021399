package garteto;

import com.google.android.gms.ads.AdListener;

import androidx.annotation.BaseActivity;

/**
 * The AdMob native-ad loader's listener of a screen (the home and the sub-category levels). AdMob
 * natives are asked for only when the Audience Network is off, so a failure leaves the list
 * without ads.
 */
public class AdmobAdListener extends AdListener {
    /**
     * No callback is overridden, so a failed load just leaves the list without AdMob natives.
     */
    public final BaseActivity activity;

    public AdmobAdListener(BaseActivity activity) {
        this.activity = activity;
    }
}
