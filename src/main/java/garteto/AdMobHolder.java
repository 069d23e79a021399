/*
 * Looks up the native ad view and the divider in the inflated row, then registers each asset view
 * with the UnifiedNativeAdView. Because registration happens once per holder, binding a recycled
 * row only has to fill in the already registered views. Any asset id missing from the layout
 * registers null for that asset.
 */
package garteto;

import amar.police.phonebook.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * A list row (layout ad_unified) holding an AdMob native ad view with its asset views registered.
 */
public class AdMobHolder extends RecyclerView.ViewHolder {

    public final View container;

    public final UnifiedNativeAdView adView;

    public final View divider;

    public AdMobHolder(View view) {
        super(view);
        container = view;
        adView = view.findViewById(R.id.ad_view);
        divider = view.findViewById(R.id.divider);
        // setMediaView takes a MediaView, so the layout's ad_media must be one; any other view
        // type throws a ClassCastException here.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    }
}
