/*
 * Receives a loaded native content ad and passes it on to a mediation adapter's native listener.
 * The ad is wrapped, the wrapper is wrapped in a mapper, and the adapter and mapper are handed to
 * onNativeAdLoaded on the listener held by the stored callback.
 */
package garteto;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdViewCallbackAdapter extends AdCallback {

    /**
     * Set once in the constructor; onAdLoaded reads both the listener and the adapter through it.
     */
    public final AdLoader.Listener callback;

    /**
     * callback must be an AdViewListenerHolder whose listener is a NativeListenerBridge, or the
     * casts throw ClassCastException.
     */
    @Override
    public final void onAdLoaded(final NativeContentAdInterface ad) {
        AdLoader.Listener callback = this.callback;
        ContentAdWrapper wrapper = new ContentAdWrapper(ad);
        AdViewListenerHolder listenerHolder = (AdViewListenerHolder) callback;
        NativeAdListener nativeListener = listenerHolder.listener;
        AbstractAdViewAdapter adapter = listenerHolder.adapter;
        ContentAdMapper mapper = new ContentAdMapper(wrapper);
        ((NativeListenerBridge) nativeListener).onNativeAdLoaded(adapter, mapper);
    }

    public AdViewCallbackAdapter(AdLoader.Listener callback) {
        this.callback = callback;
    }
}
