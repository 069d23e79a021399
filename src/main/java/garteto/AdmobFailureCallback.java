package garteto;

import com.google.android.gms.ads.AdListener;

import kotlin.sequences.FinalContentActivity;

/**
 * AdMob native ad listener for FinalContentActivity: when a request fails and nothing is loading
 * any more, the ads loaded so far are inserted.
 */
public class AdmobFailureCallback extends AdListener {

    public final FinalContentActivity activity;

    public AdmobFailureCallback(FinalContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Insertion waits until nothing is pending, so a failure mid-batch does not place a
        // partial set early.
        if (!activity.admobInterstitialLoader.isLoading()) {
            FinalContentActivity.insertAdmobAds(activity);
        }
    }
}
