/*
 * When run, builds an anchored adaptive banner and shows it in FavoriteActivity's adContainer.
 * Each run creates a fresh AdView, takes the unit id from settingsDb and swaps the view into the
 * container in place of any earlier views. It then sizes the view to the screen width and starts
 * loading. The listener is attached only after loadAd has been called.
 */
package garteto;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kotlin.sequences.FavoriteActivity;

public final class AdViewSetupTask implements Runnable {

    // fields -------------------------------------------------------------------------------------

    public final FavoriteActivity activity;

    // constructors -------------------------------------------------------------------------------

    public AdViewSetupTask(FavoriteActivity activity) {
        this.activity = activity;
    }

    // methods ------------------------------------------------------------------------------------

    @Override
    public final void run() {
        // A new view is made on every run and replaces the previous activity.adLoader reference.
        activity.adLoader = new AdView(activity);

        activity.adLoader.setAdUnitId(activity.settingsDb.getAdmobBanner());

        // Clearing the container first leaves one banner in it even when this task runs again.
        activity.adContainer.removeAllViews();

        activity.adContainer.addView(activity.adLoader);

        // The adaptive size API takes dp, so the width is converted from pixels. For example, 1080
        // px at density 2.625 gives 411.43, which truncates to 411 dp.
        activity.adLoader.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (activity.getResources().getDisplayMetrics().widthPixels / activity.getResources().getDisplayMetrics().density)));

        activity.adLoader.loadAd(new AdRequest.Builder().build());

        activity.adLoader.setAdListener(new BannerAdListener(activity));
    }
}
