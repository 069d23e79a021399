/*
 * Builds a NativeAdManager from nine injected providers. The constructor only stores the providers
 * and resolves nothing, so every dependency is fetched when get() runs. Each get() call asks every
 * provider once and creates a new manager. Whether the injected parts are shared between managers
 * depends on each provider, not on this factory.
 */
package garteto;

import android.content.Context;

public final class MultiDependencyFactory implements Factory {
    public final Provider<AdClickEmitter> clickEmitterProvider;
    public final Provider<AdImpressionEmitter> impressionEmitterProvider;
    public final Provider<AdEventEmitter> eventEmitterProvider;
    public final Provider<NativeAdAssetLoader> assetLoaderProvider;
    public final Provider<NativeAdRenderer> rendererProvider;
    public final Provider<Context> contextProvider;
    public final Provider<AdResponseInfo> responseInfoProvider;
    public final Provider<AdWebViewSource> webViewSourceProvider;
    public final Provider<AdRequestTracker> requestTrackerProvider;

    /**
     * Each parameter is stored under the field of the same type; no provider is called yet.
     */
    public MultiDependencyFactory(Provider<AdClickEmitter> clickEmitterProvider, Provider<AdImpressionEmitter> impressionEmitterProvider, Provider<AdEventEmitter> eventEmitterProvider, Provider<NativeAdAssetLoader> assetLoaderProvider, Provider<NativeAdRenderer> rendererProvider, Provider<Context> contextProvider, Provider<AdResponseInfo> responseInfoProvider, Provider<AdWebViewSource> webViewSourceProvider, Provider<AdRequestTracker> requestTrackerProvider) {
        this.clickEmitterProvider = clickEmitterProvider;
        this.impressionEmitterProvider = impressionEmitterProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.assetLoaderProvider = assetLoaderProvider;
        this.rendererProvider = rendererProvider;
        this.contextProvider = contextProvider;
        this.responseInfoProvider = responseInfoProvider;
        this.webViewSourceProvider = webViewSourceProvider;
        this.requestTrackerProvider = requestTrackerProvider;
    }

    @Override
    public final Object get() {
        // Arguments follow the NativeAdManager constructor's parameter order. Two providers of
        // compatible types placed in swapped positions would still compile but would wire the
        // wrong objects.
        return new NativeAdManager(clickEmitterProvider.get(), impressionEmitterProvider.get(), eventEmitterProvider.get(), assetLoaderProvider.get(), rendererProvider.get(), contextProvider.get(), responseInfoProvider.get(), webViewSourceProvider.get(), requestTrackerProvider.get());
    }
}
