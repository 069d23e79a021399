package garteto;

import com.google.android.gms.ads.AdListener;

import kotlin.sequences.SubCategoryActivity4;

/**
 * AdMob native ad listener for SubCategoryActivity4: when a request fails and nothing is loading
 * any more, the ads loaded so far are inserted.
 */
public class AdLoadListener2 extends AdListener {

    public final SubCategoryActivity4 activity;

    public AdLoadListener2(SubCategoryActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Waits for the batch to finish, so the ads that did load are placed in one pass.
        if (!activity.admobLoader.isLoading()) {
            SubCategoryActivity4.insertAdmobAds(activity);
        }
    }
}
