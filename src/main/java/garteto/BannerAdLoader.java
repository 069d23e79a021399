/*
 * Runnable that rebuilds the search activity's banner. It creates an AdView with the stored banner
 * unit ID, makes it the container's only child, sizes it, requests an ad and attaches a listener.
 */
package garteto;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.sequences.SearchAllActivity2;

public final class BannerAdLoader implements Runnable {
    public final SearchAllActivity2 activity;

    @Override
    public final void run() {
        (activity.adCache = new AdView(activity)).setAdUnitId(activity.database.getAdmobBanner());
        activity.admobContainer.removeAllViews();
        activity.admobContainer.addView(activity.adCache);
        // The width in dp is pixels divided by density, truncated: 1080 px at density 2.75 gives
        // 392.
        activity.adCache.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density)));
        activity.adCache.loadAd(new AdRequest.Builder().build());
        activity.adCache.setAdListener(new BannerAdListener(activity));
    }

    public BannerAdLoader(SearchAllActivity2 activity) {
        this.activity = activity;
    }
}
