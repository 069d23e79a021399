package garteto;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import kotlin.sequences.ContentDisplayActivity;
import kotlin.sequences.FavoriteActivity;
import kotlin.sequences.SearchAllActivity;
import kotlin.sequences.SearchAllActivity2;
import kotlin.sequences.SingleContentDisplayActivity;

/**
 * The AdMob banner's listener on the favourites, search and reader screens: shows the banner's
 * container when it loads; on a failure hides it and tries the screen's Facebook banner (which
 * falls back to the house banner).
 */
public class BannerAdListener extends AdListener {
    /**
     * The banner's container, plus the screen's own Facebook-banner loader run on a failure.
     */
    public final View container;
    public final Runnable fallback;

    public BannerAdListener(FavoriteActivity activity) {
        // The method reference binds this activity now, so the fallback always targets the screen
        // that built the listener.
        this(activity.adContainer, activity::loadFanBanner);
    }

    public BannerAdListener(SearchAllActivity activity) {
        this(activity.admobBannerContainer, activity::loadFanBanner);
    }

    public BannerAdListener(SearchAllActivity2 activity) {
        this(activity.admobContainer, activity::loadFanBanner);
    }

    public BannerAdListener(ContentDisplayActivity activity) {
        this(activity.admobContainer, activity::loadFanBanner);
    }

    public BannerAdListener(SingleContentDisplayActivity activity) {
        this(activity.admobBannerContainer, activity::loadFanBanner);
    }

    public BannerAdListener(View container, Runnable fallback) {
        this.container = container;
        this.fallback = fallback;
    }

    @Override
    public void onAdLoaded() {
        // The container is shown only once a banner has actually filled.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Hidden before the fallback starts, so the failed slot takes no space while the Facebook
        // banner loads.
        container.setVisibility(View.GONE);
        fallback.run();
    }
}
