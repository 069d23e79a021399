package garteto;

import kotlin.sequences.SearchAllActivity2;

public final class BannerAdLoader implements Runnable {
    public final SearchAllActivity2 activity;

    @Override
    public final void run() {
        SearchAllActivity2 activity = this.activity;
        (activity.bannerView = new BannerView(activity)).setAdUnitId(activity.config.getBannerAdUnitId());
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.bannerView);
        activity.bannerView.setAdSize(AdHelper.getAdSize(activity));
        activity.bannerView.loadAd(AdHelper.buildRequest(activity));
        // The listener is attached after loadAd has been called.
        activity.bannerView.setAdListener(new BannerAdListener(activity));
    }

    public BannerAdLoader(SearchAllActivity2 activity) {
        this.activity = activity;
    }
}
