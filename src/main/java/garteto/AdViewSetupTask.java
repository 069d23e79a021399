package garteto;

import kotlin.sequences.FavoriteActivity;

/**
 * Runnable that builds a fresh banner ad view and puts it into the activity's ad container.
 */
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
        FavoriteActivity activity = this.activity;

        // A new view is made on every run and replaces the previous activity.adView reference.
        activity.adView = new AdHelper(activity);

        SettingsDb db = activity.settingsDb;
        String unitId = db.getAdUnitId();
        activity.adView.setAdUnitId(unitId);

        // Clearing the container first keeps repeated runs from stacking several ad views.
        activity.adContainer.removeAllViews();

        activity.adContainer.addView(activity.adView);

        // Size is set after the view is attached to the container.
        activity.adView.setAdSize(AdSizes.bannerSize(activity));

        activity.adView.setAdSizeParams(AdSizes.adSize(activity));

        AdHelper adHelper2 = activity.adView;
        BannerAdListener listener = new BannerAdListener(activity);
        // The listener is set last, after unit id, sizes and attachment are in place.
        adHelper2.setAdListener(listener);
    }
}
