package garteto;

import com.google.android.gms.ads.AdListener;

import kotlin.sequences.SearchAllActivity2;

/**
 * SearchAllActivity2's AdMob native-ad listener: when a load fails and no more are coming, the ads
 * that did load are inserted.
 */
public class AdLoadListener extends AdListener {
    public final SearchAllActivity2 activity;

    public AdLoadListener(SearchAllActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Insertion waits until the batch has no request pending, whether it ends on a load or a
        // failure.
        if (!activity.adBanner.isLoading()) {
            SearchAllActivity2.insertAdmobAds(activity);
        }
    }
}
