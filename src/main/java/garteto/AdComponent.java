/*
 * Builds a per-ad graph of providers in the constructor, mixing the parent and shared components'
 * providers with factories created here. For each event kind it makes listener references from the
 * event recorder, the viewability and measurement trackers, or the web view holder, merges them
 * with the parent's contributions in a SetProvider, and hands that set to an emitter factory. Most
 * providers go through a wrap step into MemoizingProvider. Blocks run in dependency order because
 * later factories read fields set by earlier ones, and the ad load manager is reached through a
 * DelegatingProvider whose delegate is set last. The getters only call get on the finished fields.
 */
package garteto;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.concurrent.Executor;

public final class AdComponent extends BaseComponent {
    /**
     * Parent component whose context, shared, config and listener-set providers are read
     * throughout the constructor; it also supplies the app event emitter used by both bundle
     * getters.
     */
    public final ParentComponent parent;
    /**
     * Created here rather than passed in; it goes to three factories: session click listener,
     * session dismiss listener and metadata listener.
     */
    public final ListenerModule listenerModule = new ListenerModule();
    public Provider<AdConfig> adConfig;
    /**
     * Declared raw; it holds the wrapped AdSessionFactory and is read by the session click and
     * session dismiss listener factories.
     */
    public Provider adSession;
    public Provider<ListenerRef<ClickListener>> sessionClickListener;
    public Provider<Set<ListenerRef<ClickListener>>> clickListenerSet;
    public Provider<ClickEmitter> clickEmitter;
    public Provider<EventRecorder> eventRecorder;
    public Provider<ListenerRef<ImpressionListener>> recorderImpressionListener;
    public Provider<RequestContext> requestContext;
    public Provider<RequestSettings> requestSettings;
    public Provider<RenderConfig> renderConfig;
    public Provider<View> adView;
    public Provider<AdWebViewHolder> webViewHolder;
    public Provider<ListenerRef<ImpressionListener>> webViewImpressionListener;
    public Provider<Set<ListenerRef<ImpressionListener>>> impressionListenerSet;
    public Provider<ImpressionEmitter> impressionEmitter;
    public Provider<ViewabilityTracker> viewabilityTracker;
    public Provider<MeasurementTracker> measurementTracker;
    public Provider<ListenerRef<AdEventListener>> trackerAdEventListener;
    public Provider<ListenerRef<AdEventListener>> recorderAdEventListener;
    public Provider<ListenerRef<AdEventListener>> webViewAdEventListener;
    public Provider<Set<ListenerRef<AdEventListener>>> adEventListenerSet;
    public Provider<AdEventEmitter> adEventEmitter;
    public Provider<ListenerRef<LoadListener>> trackerLoadListener;
    public Provider<ListenerRef<LoadListener>> recorderLoadListener;
    public Provider<ListenerRef<VisibilityListener>> recorderVisibilityListener;
    public Provider<VisibilityMonitor> visibilityMonitor;
    public Provider<ListenerRef<VisibilityListener>> monitorVisibilityListener;
    public Provider<Set<ListenerRef<VisibilityListener>>> visibilityListenerSet;
    public Provider<VisibilityEmitter> visibilityEmitter;
    public Provider<ListenerRef<LoadListener>> visibilityLoadListener;
    public Provider<ListenerRef<LoadListener>> webViewLoadListener;
    public Provider<Set<ListenerRef<LoadListener>>> loadListenerSet;
    public Provider<LoadEmitter> loadEmitter;
    public Provider<RewardTracker> rewardTracker;
    public Provider<ListenerRef<RewardListener>> rewardListener;
    public Provider<Set<ListenerRef<RewardListener>>> rewardListenerSet;
    public Provider<RewardEmitter> rewardEmitter;
    public Provider<ListenerRef<DismissListener>> sessionDismissListener;
    public Provider<ListenerRef<DismissListener>> webViewDismissListener;
    public Provider<Set<ListenerRef<DismissListener>>> dismissListenerSet;
    public Provider<DismissEmitter> dismissEmitter;
    public Provider<ImpressionTracker> impressionTracker;
    public Provider<ListenerRef<MetadataListener>> metadataListener;
    public Provider<ListenerRef<MetadataListener>> recorderMetadataListener;
    public Provider<Set<ListenerRef<MetadataListener>>> metadataListenerSet;
    public Provider<MetadataEmitter> metadataEmitter;
    public Provider<LoaderConfig> loaderConfig;
    public Provider<VideoOptions> videoOptions;
    public Provider<ListenerRef<AdVideoController.Listener>> videoListener;
    public Provider<Set<ListenerRef<AdVideoController.Listener>>> videoListenerSet;
    public Provider<VideoEmitter> videoEmitter;
    public Provider<ListenerRef<InteractionListener>> trackerInteractionListener;
    public Provider<Set<ListenerRef<InteractionListener>>> interactionListenerSet;
    public Provider<InteractionEmitter> interactionEmitter;
    public Provider<ListenerRef<ShowListener>> recorderShowListener;
    public Provider<ListenerRef<ShowListener>> webViewShowListener;
    public Provider<Set<ListenerRef<ShowListener>>> showListenerSet;
    public Provider<ShowEmitter> showEmitter;
    public Provider<ListenerRef<ErrorListener>> trackerErrorListener;
    public Provider<Set<ListenerRef<ErrorListener>>> errorListenerSet;
    public Provider<ErrorEmitter> errorEmitter;
    public Provider<String> adUnitId;
    public Provider<RequestParams> requestParams;
    public Provider<AdEventHub> adEventHub;
    public Provider<LoadCallback> loadCallback;
    public Provider<ClickCallback> clickCallback;
    public Provider<EventCallback> eventCallback;
    public Provider<CallbackDispatcher> callbackDispatcher;
    public Provider<DispatcherHandle> dispatcherHandle;
    public Provider<ConfigReader> configReader;
    public Provider<NativeCallback> nativeCallback;
    public Provider<MediaCallback> mediaCallback;
    public Provider<LoaderOptions> loaderOptions;
    public Provider<LoaderOptionsHolder> loaderOptionsHolder;
    public Provider<NativeAdAssembler> nativeAdAssembler;
    /**
     * Holds a DelegatingProvider rather than the load manager factory, so the format handler
     * factories can capture it before its delegate is set at the end of the constructor.
     */
    public Provider<AdLoadManager> adLoader;
    public Provider<NativeFormatHandler> nativeFormatHandler;
    public Provider<BannerFormatHandler> bannerFormatHandler;
    public Provider<InterstitialFormatHandler> interstitialFormatHandler;
    public Provider<RewardedFormatHandler> rewardedFormatHandler;
    public Provider<MediaFormatHandler> mediaFormatHandler;
    public Provider<AdActivityLauncher> activityLauncher;

    /**
     * Every local and field is assigned before any later factory reads it; moving a block above
     * the blocks it reads would pass a still-null field into that factory.
     */
    public AdComponent(ParentComponent parent, NetworkModule networkModule, TaskModule taskModule, DataModule dataModule, ContextModule contextModule) {
        super();
        this.parent = parent;
        // adConfig stays an unwrapped factory over networkModule and is reused by the session,
        // render config, web view holder, trackers, visibility emitter, reward tracker, request
        // params, event hub, dispatcher and config reader.
        AdConfigFactory adConfigFactory = (AdConfigFactory) (this.adConfig = new AdConfigFactory(networkModule));
        Provider<Context> appContext = parent.appContext;
        Provider<AdStorage> adStorage = parent.shared.adStorage;
        // The session combines the app context, ad config and the parent's shared ad storage.
        Provider sessionProvider = new AdSessionFactory(appContext, adConfigFactory, adStorage);
        Object unset = MemoizingProvider.UNSET;
        // Wrap step repeated for most providers below: the factory is wrapped in MemoizingProvider
        // unless it already is one, so nothing is wrapped twice.
        if (!(sessionProvider instanceof MemoizingProvider)) {
            sessionProvider = new MemoizingProvider<>(sessionProvider);
        }
        this.adSession = sessionProvider;
        Provider sessionClickProvider = new SessionClickListenerFactory(this.listenerModule, sessionProvider);
        this.sessionClickListener = !(sessionClickProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(sessionClickProvider) : sessionClickProvider;
        // The builder arguments match the counts added next: 1 individual provider (session click)
        // and 2 collection providers (the parent's two click sets); change them together with the
        // add calls.
        SetProviderBuilder clickBuilder = SetProvider.builder(1, 2);
        Provider<Set<ListenerRef<ClickListener>>> parentClickListeners = parent.clickListeners;
        clickBuilder.collectionProviders.add(parentClickListeners);
        Provider<Set<ListenerRef<ClickListener>>> parentMoreClickListeners = parent.moreClickListeners;
        clickBuilder.collectionProviders.add(parentMoreClickListeners);
        Provider<ListenerRef<ClickListener>> sessionClick = this.sessionClickListener;
        clickBuilder.individualProviders.add(sessionClick);
        // The assignment inside the expression stores the built set in the field and keeps a
        // SetProvider-typed local for the emitter factory; the same pattern recurs for each
        // listener set.
        SetProvider clickSet = (SetProvider) (clickListenerSet = clickBuilder.build());
        Provider clickEmitterProvider = new ClickEmitterFactory(clickSet);
        this.clickEmitter = !(clickEmitterProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(clickEmitterProvider) : clickEmitterProvider;
        // A shared INSTANCE factory, wrapped like the rest; this recorder feeds six recorder
        // listeners (impression, ad event, load, visibility, metadata, show), each paired with the
        // shared background executor.
        Provider recorderProvider = EventRecorderFactory.INSTANCE;
        if (!(recorderProvider instanceof MemoizingProvider)) {
            recorderProvider = new MemoizingProvider<>(recorderProvider);
        }
        this.eventRecorder = recorderProvider;
        Provider<Executor> impressionExecutor = parent.shared.backgroundExecutor;
        // Recorder listeners and the video listener get parent.shared.backgroundExecutor, while
        // tracker, web view, monitor, visibility-load and reward listeners and the error emitter
        // get the DIRECT executor provider.
        Provider recorderImpressionProvider = new RecorderImpressionListenerFactory(recorderProvider, impressionExecutor);
        this.recorderImpressionListener = !(recorderImpressionProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(recorderImpressionProvider) : recorderImpressionProvider;
        // Neither requestContext nor requestSettings is wrapped; both read networkModule.
        this.requestContext = new RequestContextFactory(networkModule);
        RequestSettingsFactory requestSettingsFactory = (RequestSettingsFactory) (requestSettings = new RequestSettingsFactory(networkModule));
        SharedComponent shared = parent.shared;
        Provider<DeviceInfo> deviceInfo = shared.deviceInfo;
        Provider<RuntimeFlags> runtimeFlags = shared.runtimeFlags;
        Provider<AdConfig> renderAdConfig = this.adConfig;
        // Render config uses shared device info and runtime flags plus adConfig and
        // requestSettings; its wrapped provider is read only by the web view holder factory.
        Provider renderConfigProvider = new RenderConfigFactory(deviceInfo, runtimeFlags, renderAdConfig, requestSettingsFactory);
        if (!(renderConfigProvider instanceof MemoizingProvider)) {
            renderConfigProvider = new MemoizingProvider<>(renderConfigProvider);
        }
        this.renderConfig = renderConfigProvider;
        // adView is left unwrapped and the web view holder factory receives the raw AdViewFactory.
        AdViewFactory adViewFactory = (AdViewFactory) (adView = new AdViewFactory(taskModule));
        Provider<Context> webViewContext = parent.context;
        // One DIRECT executor provider, cast to raw Provider at each use, is passed to every
        // direct-executor factory below.
        DirectExecutorProvider directExecutor = ExecutorProviders.DIRECT;
        SharedComponent webViewShared = parent.shared;
        // The holder gathers context, executor, the shared web view factory, error reporter and
        // network monitor, request context, ad config, the parent's web view config and tracker,
        // render config and the ad view; its wrapped provider backs all five web view listener
        // factories.
        Provider webViewHolderProvider = AdWebViewHolderFactory.create(webViewContext, (Provider) directExecutor, webViewShared.webViewFactory, this.requestContext, this.adConfig, parent.adWebViewConfig, renderConfigProvider, adViewFactory, webViewShared.errorReporter, parent.adWebViewTracker, webViewShared.networkMonitor);
        if (!(webViewHolderProvider instanceof MemoizingProvider)) {
            webViewHolderProvider = new MemoizingProvider<>(webViewHolderProvider);
        }
        this.webViewHolder = webViewHolderProvider;
        // Web view listener providers (impression here, then ad event, load, dismiss and show
        // below) are stored without the wrap step.
        this.webViewImpressionListener = new WebViewImpressionListenerFactory(webViewHolderProvider, (Provider) directExecutor);
        // 3 individual providers (parent, recorder, web view) and 2 collection providers (the
        // parent's two impression sets), matching the adds below.
        SetProviderBuilder impressionBuilder = SetProvider.builder(3, 2);
        Provider<ListenerRef<ImpressionListener>> parentImpressionListener = parent.impressionListener;
        impressionBuilder.individualProviders.add(parentImpressionListener);
        Provider<Set<ListenerRef<ImpressionListener>>> parentImpressionListeners = parent.impressionListeners;
        impressionBuilder.collectionProviders.add(parentImpressionListeners);
        Provider<Set<ListenerRef<ImpressionListener>>> parentMoreImpressionListeners = parent.moreImpressionListeners;
        impressionBuilder.collectionProviders.add(parentMoreImpressionListeners);
        Provider<ListenerRef<ImpressionListener>> recorderImpression = this.recorderImpressionListener;
        impressionBuilder.individualProviders.add(recorderImpression);
        Provider<ListenerRef<ImpressionListener>> webViewImpression = this.webViewImpressionListener;
        impressionBuilder.individualProviders.add(webViewImpression);
        // The impression set feeds the impression emitter, which in turn backs the impression
        // tracker further down.
        SetProvider impressionSet = (SetProvider) (this.impressionListenerSet = impressionBuilder.build());
        Provider impressionEmitterProvider = new ImpressionEmitterFactory(impressionSet);
        this.impressionEmitter = !(impressionEmitterProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(impressionEmitterProvider) : impressionEmitterProvider;
        Provider<Context> viewabilityContext = parent.context;
        SharedComponent viewabilityShared = parent.shared;
        // Viewability and measurement trackers both take context, shared tracking config, request
        // context, ad config and device info; together they back the four tracker listener
        // factories (ad event, load, interaction, error).
        Provider viewabilityProvider = ViewabilityTrackerFactory.create(viewabilityContext, viewabilityShared.trackingConfig, viewabilityShared.viewabilityConfig, this.requestContext, this.adConfig, viewabilityShared.deviceInfo);
        this.viewabilityTracker = !(viewabilityProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(viewabilityProvider) : viewabilityProvider;
        Provider<Context> measurementContext = parent.context;
        SharedComponent measurementShared = parent.shared;
        Provider measurementProvider = MeasurementTrackerFactory.create(measurementContext, measurementShared.trackingConfig, this.requestContext, this.adConfig, measurementShared.deviceInfo, measurementShared.measurementConfig, parent.measurementSettings);
        if (!(measurementProvider instanceof MemoizingProvider)) {
            measurementProvider = new MemoizingProvider<>(measurementProvider);
        }
        this.measurementTracker = measurementProvider;
        Provider<ViewabilityTracker> viewability = this.viewabilityTracker;
        // Tracker listener factories take viewability, the DIRECT executor and measurement, in
        // that order.
        Provider trackerAdEventProvider = new TrackerAdEventListenerFactory(viewability, (Provider) directExecutor, measurementProvider);
        this.trackerAdEventListener = !(trackerAdEventProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(trackerAdEventProvider) : trackerAdEventProvider;
        Provider<EventRecorder> adEventRecorder = this.eventRecorder;
        Provider<Executor> adEventExecutor = parent.shared.backgroundExecutor;
        Provider recorderAdEventProvider = new RecorderAdEventListenerFactory(adEventRecorder, adEventExecutor);
        this.recorderAdEventListener = !(recorderAdEventProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(recorderAdEventProvider) : recorderAdEventProvider;
        Provider<AdWebViewHolder> adEventWebView = this.webViewHolder;
        this.webViewAdEventListener = new WebViewAdEventListenerFactory(adEventWebView, (Provider) directExecutor);
        // 5 individual providers (two parent listeners, tracker, recorder, web view) and 2 parent
        // collection providers.
        SetProviderBuilder adEventBuilder = SetProvider.builder(5, 2);
        Provider<ListenerRef<AdEventListener>> parentAdEventListener = parent.adEventListener;
        adEventBuilder.individualProviders.add(parentAdEventListener);
        Provider<ListenerRef<AdEventListener>> parentSecondAdEventListener = parent.secondAdEventListener;
        adEventBuilder.individualProviders.add(parentSecondAdEventListener);
        Provider<Set<ListenerRef<AdEventListener>>> parentAdEventListeners = parent.adEventListeners;
        adEventBuilder.collectionProviders.add(parentAdEventListeners);
        Provider<Set<ListenerRef<AdEventListener>>> parentMoreAdEventListeners = parent.moreAdEventListeners;
        adEventBuilder.collectionProviders.add(parentMoreAdEventListeners);
        Provider<ListenerRef<AdEventListener>> trackerAdEvent = this.trackerAdEventListener;
        adEventBuilder.individualProviders.add(trackerAdEvent);
        Provider<ListenerRef<AdEventListener>> recorderAdEvent = this.recorderAdEventListener;
        adEventBuilder.individualProviders.add(recorderAdEvent);
        Provider<ListenerRef<AdEventListener>> webViewAdEvent = this.webViewAdEventListener;
        adEventBuilder.individualProviders.add(webViewAdEvent);
        // The ad event emitter built from this set is read again by the callback dispatcher and by
        // both bundle getters.
        SetProvider adEventSet = (SetProvider) (adEventListenerSet = adEventBuilder.build());
        Provider adEventEmitterProvider = new AdEventEmitterFactory(adEventSet);
        this.adEventEmitter = !(adEventEmitterProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(adEventEmitterProvider) : adEventEmitterProvider;
        Provider<ViewabilityTracker> loadViewability = this.viewabilityTracker;
        Provider<MeasurementTracker> loadMeasurement = this.measurementTracker;
        Provider trackerLoadProvider = new TrackerLoadListenerFactory(loadViewability, (Provider) directExecutor, loadMeasurement);
        this.trackerLoadListener = !(trackerLoadProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(trackerLoadProvider) : trackerLoadProvider;
        Provider<EventRecorder> loadRecorder = this.eventRecorder;
        Provider<Executor> loadExecutor = parent.shared.backgroundExecutor;
        Provider recorderLoadProvider = new RecorderLoadListenerFactory(loadRecorder, loadExecutor);
        this.recorderLoadListener = !(recorderLoadProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(recorderLoadProvider) : recorderLoadProvider;
        Provider<EventRecorder> visibilityRecorder = this.eventRecorder;
        Provider<Executor> visibilityExecutor = parent.shared.backgroundExecutor;
        Provider recorderVisibilityProvider = new RecorderVisibilityListenerFactory(visibilityRecorder, visibilityExecutor);
        this.recorderVisibilityListener = !(recorderVisibilityProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(recorderVisibilityProvider) : recorderVisibilityProvider;
        // Visibility monitor comes from a shared INSTANCE factory; its wrapped provider feeds
        // monitorVisibilityListener and is also passed to AdLoadManagerFactory at the end.
        Provider monitorProvider = VisibilityMonitorFactory.INSTANCE;
        if (!(monitorProvider instanceof MemoizingProvider)) {
            monitorProvider = new MemoizingProvider<>(monitorProvider);
        }
        visibilityMonitor = monitorProvider;
        monitorVisibilityListener = new MonitorVisibilityListenerFactory(monitorProvider, (Provider) directExecutor);
        // 2 individual providers (recorder, monitor) and 1 parent collection provider.
        SetProviderBuilder visibilityBuilder = SetProvider.builder(2, 1);
        Provider<Set<ListenerRef<VisibilityListener>>> parentVisibilityListeners = parent.visibilityListeners;
        visibilityBuilder.collectionProviders.add(parentVisibilityListeners);
        Provider<ListenerRef<VisibilityListener>> recorderVisibility = this.recorderVisibilityListener;
        visibilityBuilder.individualProviders.add(recorderVisibility);
        Provider<ListenerRef<VisibilityListener>> monitorVisibility = monitorVisibilityListener;
        visibilityBuilder.individualProviders.add(monitorVisibility);
        SetProvider visibilitySet = (SetProvider) (visibilityListenerSet = visibilityBuilder.build());
        Provider<AdConfig> visibilityAdConfig = this.adConfig;
        // Unlike the other emitter factories, the visibility emitter also takes adConfig.
        Provider visibilityEmitterProvider = new VisibilityEmitterFactory(visibilitySet, visibilityAdConfig);
        if (!(visibilityEmitterProvider instanceof MemoizingProvider)) {
            visibilityEmitterProvider = new MemoizingProvider<>(visibilityEmitterProvider);
        }
        visibilityEmitter = visibilityEmitterProvider;
        // The visibility emitter is wrapped as a load listener, so it is reached through the load
        // listener set rather than through the bundle getters.
        visibilityLoadListener = new VisibilityLoadListenerFactory(visibilityEmitterProvider, (Provider) directExecutor);
        Provider<AdWebViewHolder> loadWebView = this.webViewHolder;
        webViewLoadListener = new WebViewLoadListenerFactory(loadWebView, (Provider) directExecutor);
        // 6 individual providers (two parent listeners, tracker, recorder, visibility, web view)
        // and 2 parent collection providers.
        SetProviderBuilder loadBuilder = SetProvider.builder(6, 2);
        Provider<ListenerRef<LoadListener>> parentLoadListener = parent.loadListener;
        loadBuilder.individualProviders.add(parentLoadListener);
        Provider<ListenerRef<LoadListener>> parentSecondLoadListener = parent.secondLoadListener;
        loadBuilder.individualProviders.add(parentSecondLoadListener);
        Provider<Set<ListenerRef<LoadListener>>> parentLoadListeners = parent.loadListeners;
        loadBuilder.collectionProviders.add(parentLoadListeners);
        Provider<Set<ListenerRef<LoadListener>>> parentMoreLoadListeners = parent.moreLoadListeners;
        loadBuilder.collectionProviders.add(parentMoreLoadListeners);
        Provider<ListenerRef<LoadListener>> trackerLoad = this.trackerLoadListener;
        loadBuilder.individualProviders.add(trackerLoad);
        Provider<ListenerRef<LoadListener>> recorderLoad = this.recorderLoadListener;
        loadBuilder.individualProviders.add(recorderLoad);
        Provider<ListenerRef<LoadListener>> visibilityLoad = visibilityLoadListener;
        loadBuilder.individualProviders.add(visibilityLoad);
        Provider<ListenerRef<LoadListener>> webViewLoad = webViewLoadListener;
        loadBuilder.individualProviders.add(webViewLoad);
        // The load emitter built from this set feeds the callback dispatcher and both bundle
        // getters.
        SetProvider loadSet = (SetProvider) (loadListenerSet = loadBuilder.build());
        Provider loadEmitterProvider = new LoadEmitterFactory(loadSet);
        loadEmitter = !(loadEmitterProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(loadEmitterProvider) : loadEmitterProvider;
        Provider<AdConfig> rewardAdConfig = this.adConfig;
        Provider<RuntimeFlags> rewardFlags = parent.shared.runtimeFlags;
        // Reward tracker reads ad config and the shared runtime flags; the reward listener built
        // on it is the only local entry in the reward set.
        Provider rewardTrackerProvider = new RewardTrackerFactory(rewardAdConfig, rewardFlags);
        if (!(rewardTrackerProvider instanceof MemoizingProvider)) {
            rewardTrackerProvider = new MemoizingProvider<>(rewardTrackerProvider);
        }
        rewardTracker = rewardTrackerProvider;
        rewardListener = new RewardListenerFactory(rewardTrackerProvider, (Provider) directExecutor);
        // 1 individual provider (reward listener) and 1 parent collection provider.
        SetProviderBuilder rewardBuilder = SetProvider.builder(1, 1);
        Provider<Set<ListenerRef<RewardListener>>> parentRewardListeners = parent.rewardListeners;
        rewardBuilder.collectionProviders.add(parentRewardListeners);
        Provider<ListenerRef<RewardListener>> rewardListenerRef = rewardListener;
        rewardBuilder.individualProviders.add(rewardListenerRef);
        SetProvider rewardSet = (SetProvider) (rewardListenerSet = rewardBuilder.build());
        Provider rewardEmitterProvider = new RewardEmitterFactory(rewardSet);
        rewardEmitter = !(rewardEmitterProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(rewardEmitterProvider) : rewardEmitterProvider;
        Provider dismissSession = this.adSession;
        // Reads the adSession field, which already holds the wrapped session provider.
        Provider sessionDismissProvider = new SessionDismissListenerFactory(this.listenerModule, dismissSession);
        sessionDismissListener = !(sessionDismissProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(sessionDismissProvider) : sessionDismissProvider;
        Provider<AdWebViewHolder> dismissWebView = this.webViewHolder;
        webViewDismissListener = new WebViewDismissListenerFactory(dismissWebView, (Provider) directExecutor);
        // 6 individual providers (four parent listeners, session, web view) and 3 parent
        // collection providers; the parent's lastDismissListener is added after the collections,
        // which leaves the counts unchanged.
        SetProviderBuilder dismissBuilder = SetProvider.builder(6, 3);
        Provider<ListenerRef<DismissListener>> parentDismissListener = parent.dismissListener;
        dismissBuilder.individualProviders.add(parentDismissListener);
        Provider<ListenerRef<DismissListener>> parentSecondDismissListener = parent.secondDismissListener;
        dismissBuilder.individualProviders.add(parentSecondDismissListener);
        Provider<ListenerRef<DismissListener>> parentThirdDismissListener = parent.thirdDismissListener;
        dismissBuilder.individualProviders.add(parentThirdDismissListener);
        Provider<Set<ListenerRef<DismissListener>>> parentDismissListeners = parent.dismissListeners;
        dismissBuilder.collectionProviders.add(parentDismissListeners);
        Provider<Set<ListenerRef<DismissListener>>> parentMoreDismissListeners = parent.moreDismissListeners;
        dismissBuilder.collectionProviders.add(parentMoreDismissListeners);
        Provider<Set<ListenerRef<DismissListener>>> parentExtraDismissListeners = parent.extraDismissListeners;
        dismissBuilder.collectionProviders.add(parentExtraDismissListeners);
        Provider<ListenerRef<DismissListener>> parentLastDismissListener = parent.lastDismissListener;
        dismissBuilder.individualProviders.add(parentLastDismissListener);
        Provider<ListenerRef<DismissListener>> sessionDismiss = sessionDismissListener;
        dismissBuilder.individualProviders.add(sessionDismiss);
        Provider<ListenerRef<DismissListener>> webViewDismiss = webViewDismissListener;
        dismissBuilder.individualProviders.add(webViewDismiss);
        // The dismiss emitter built from this set feeds the event hub and both bundle getters.
        SetProvider dismissSet = (SetProvider) (dismissListenerSet = dismissBuilder.build());
        Provider dismissEmitterProvider = new DismissEmitterFactory(dismissSet);
        dismissEmitter = !(dismissEmitterProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(dismissEmitterProvider) : dismissEmitterProvider;
        Provider<ImpressionEmitter> trackedImpressionEmitter = this.impressionEmitter;
        // Impression tracker is built from the impression emitter, so the metadata listener made
        // from the tracker depends on the impression side.
        Provider impressionTrackerProvider = new ImpressionTrackerFactory(trackedImpressionEmitter);
        if (!(impressionTrackerProvider instanceof MemoizingProvider)) {
            impressionTrackerProvider = new MemoizingProvider<>(impressionTrackerProvider);
        }
        impressionTracker = impressionTrackerProvider;
        // Also takes listenerModule, the third factory to use it; the result is not wrapped.
        metadataListener = new MetadataListenerFactory(this.listenerModule, impressionTrackerProvider);
        Provider<EventRecorder> metadataRecorder = this.eventRecorder;
        Provider<Executor> metadataExecutor = parent.shared.backgroundExecutor;
        Provider recorderMetadataProvider = new RecorderMetadataListenerFactory(metadataRecorder, metadataExecutor);
        recorderMetadataListener = !(recorderMetadataProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(recorderMetadataProvider) : recorderMetadataProvider;
        // 2 individual providers (metadata, recorder metadata) and 1 parent collection provider.
        SetProviderBuilder metadataBuilder = SetProvider.builder(2, 1);
        Provider<Set<ListenerRef<MetadataListener>>> parentMetadataListeners = parent.metadataListeners;
        metadataBuilder.collectionProviders.add(parentMetadataListeners);
        Provider<ListenerRef<MetadataListener>> metadataListenerRef = metadataListener;
        metadataBuilder.individualProviders.add(metadataListenerRef);
        Provider<ListenerRef<MetadataListener>> recorderMetadata = recorderMetadataListener;
        metadataBuilder.individualProviders.add(recorderMetadata);
        SetProvider metadataSet = (SetProvider) (metadataListenerSet = metadataBuilder.build());
        Provider metadataEmitterProvider = new MetadataEmitterFactory(metadataSet);
        metadataEmitter = !(metadataEmitterProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(metadataEmitterProvider) : metadataEmitterProvider;
        // loaderConfig reads taskModule; videoOptions is derived from it and, with dataModule and
        // the background executor, builds the unwrapped video listener.
        LoaderConfigFactory loaderConfigFactory = (LoaderConfigFactory) (loaderConfig = new LoaderConfigFactory(taskModule));
        VideoOptionsFactory videoOptionsFactory = (VideoOptionsFactory) (videoOptions = new VideoOptionsFactory(loaderConfigFactory));
        Provider<Executor> videoExecutor = parent.shared.backgroundExecutor;
        videoListener = new VideoListenerFactory(dataModule, videoOptionsFactory, videoExecutor);
        // 1 individual provider (video listener) and 1 parent collection provider.
        SetProviderBuilder videoBuilder = SetProvider.builder(1, 1);
        Provider<Set<ListenerRef<AdVideoController.Listener>>> parentVideoListeners = parent.videoListeners;
        videoBuilder.collectionProviders.add(parentVideoListeners);
        Provider<ListenerRef<AdVideoController.Listener>> videoListenerRef = videoListener;
        videoBuilder.individualProviders.add(videoListenerRef);
        SetProvider videoSet = (SetProvider) (videoListenerSet = videoBuilder.build());
        Provider videoEmitterProvider = new VideoEmitterFactory(videoSet);
        videoEmitter = !(videoEmitterProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(videoEmitterProvider) : videoEmitterProvider;
        Provider<ViewabilityTracker> interactionViewability = this.viewabilityTracker;
        Provider<MeasurementTracker> interactionMeasurement = this.measurementTracker;
        Provider trackerInteractionProvider = new TrackerInteractionListenerFactory(interactionViewability, (Provider) directExecutor, interactionMeasurement);
        this.trackerInteractionListener = !(trackerInteractionProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(trackerInteractionProvider) : trackerInteractionProvider;
        // 1 individual provider and 0 collections: interaction events reach only the local tracker
        // listener, with no parent contribution.
        SetProviderBuilder interactionBuilder = SetProvider.builder(1, 0);
        Provider<ListenerRef<InteractionListener>> trackerInteraction = this.trackerInteractionListener;
        interactionBuilder.individualProviders.add(trackerInteraction);
        SetProvider interactionSet = (SetProvider) (interactionListenerSet = interactionBuilder.build());
        Provider interactionEmitterProvider = new InteractionEmitterFactory(interactionSet);
        this.interactionEmitter = !(interactionEmitterProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(interactionEmitterProvider) : interactionEmitterProvider;
        Provider<EventRecorder> showRecorder = this.eventRecorder;
        Provider<Executor> showExecutor = parent.shared.backgroundExecutor;
        Provider recorderShowProvider = new RecorderShowListenerFactory(showRecorder, showExecutor);
        this.recorderShowListener = !(recorderShowProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(recorderShowProvider) : recorderShowProvider;
        Provider<AdWebViewHolder> showWebView = this.webViewHolder;
        this.webViewShowListener = new WebViewShowListenerFactory(showWebView, (Provider) directExecutor);
        SetProviderBuilder showBuilder = SetProvider.builder(2, 1);
        Provider<Set<ListenerRef<ShowListener>>> parentShowListeners = parent.showListeners;
        showBuilder.collectionProviders.add(parentShowListeners);
        Provider<ListenerRef<ShowListener>> recorderShow = this.recorderShowListener;
        showBuilder.individualProviders.add(recorderShow);
        Provider<ListenerRef<ShowListener>> webViewShow = this.webViewShowListener;
        showBuilder.individualProviders.add(webViewShow);
        SetProvider showSet = (SetProvider) (this.showListenerSet = showBuilder.build());
        // The show emitter is the only emitter stored without the wrap step; the error emitter
        // below reads it.
        this.showEmitter = new ShowEmitterFactory(showSet);
        Provider<ViewabilityTracker> errorViewability = this.viewabilityTracker;
        Provider<MeasurementTracker> errorMeasurement = this.measurementTracker;
        Provider trackerErrorProvider = new TrackerErrorListenerFactory(errorViewability, (Provider) directExecutor, errorMeasurement);
        this.trackerErrorListener = !(trackerErrorProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(trackerErrorProvider) : trackerErrorProvider;
        // Like interaction, 1 individual provider and 0 collections, so only the tracker listener
        // receives errors.
        SetProviderBuilder errorBuilder = SetProvider.builder(1, 0);
        Provider<ListenerRef<ErrorListener>> trackerError = this.trackerErrorListener;
        errorBuilder.individualProviders.add(trackerError);
        SetProvider errorSet = (SetProvider) (errorListenerSet = errorBuilder.build());
        Provider<ShowEmitter> showEmitterRef = this.showEmitter;
        // Error emitter combines the show emitter, the error listener set and the DIRECT executor.
        Provider errorEmitterProvider = new ErrorEmitterFactory(showEmitterRef, errorSet, (Provider) directExecutor);
        errorEmitter = !(errorEmitterProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(errorEmitterProvider) : errorEmitterProvider;
        AdUnitIdFactory adUnitIdFactory = (AdUnitIdFactory) (this.adUnitId = new AdUnitIdFactory(networkModule));
        Provider<AdConfig> requestAdConfig = this.adConfig;
        Provider<ServerConfig> serverConfig = parent.serverConfig;
        // Request params combine ad config, ad unit id and the parent's server config, and feed
        // the event hub.
        RequestParamsFactory requestParamsFactory = (RequestParamsFactory) (requestParams = new RequestParamsFactory(requestAdConfig, adUnitIdFactory, serverConfig));
        // Stored as create returns it, with no wrap step; it takes the click and dismiss emitters
        // and the event recorder, and is later passed to AdLoadManagerFactory.
        this.adEventHub = AdEventHubFactory.create(this.requestContext, requestAdConfig, this.clickEmitter, dismissEmitter, parent.adEventHubConfig, requestParamsFactory, this.eventRecorder);
        // Load, click and event callbacks each read dataModule and stay unwrapped; the dispatcher
        // combines them with the load and ad event emitters, app context, ad config, time source
        // and activity tracker.
        LoadCallbackFactory loadCallbackFactory = (LoadCallbackFactory) (loadCallback = new LoadCallbackFactory(dataModule));
        ClickCallbackFactory clickCallbackFactory = (ClickCallbackFactory) (clickCallback = new ClickCallbackFactory(dataModule));
        EventCallbackFactory eventCallbackFactory = (EventCallbackFactory) (eventCallback = new EventCallbackFactory(dataModule));
        Provider<LoadEmitter> dispatcherLoadEmitter = loadEmitter;
        Provider<AdEventEmitter> dispatcherAdEventEmitter = this.adEventEmitter;
        Provider<Context> dispatcherContext = parent.appContext;
        Provider<AdConfig> dispatcherAdConfig = this.adConfig;
        Provider<TimeSource> timeSource = parent.shared.timeSource;
        Provider<ActivityTracker> activityTracker = parent.activityTracker;
        // The wrapped dispatcher is stored in callbackDispatcher and the same wrapped instance
        // feeds the handle.
        Provider dispatcherProvider = new CallbackDispatcherFactory(loadCallbackFactory, clickCallbackFactory, eventCallbackFactory, dispatcherLoadEmitter, dispatcherAdEventEmitter, dispatcherContext, dispatcherAdConfig, timeSource, activityTracker);
        if (!(dispatcherProvider instanceof MemoizingProvider)) {
            dispatcherProvider = new MemoizingProvider<>(dispatcherProvider);
        }
        callbackDispatcher = dispatcherProvider;
        // The handle reads the wrapped dispatcher and is passed, unwrapped, to
        // AdLoadManagerFactory.
        dispatcherHandle = new DispatcherHandleFactory(dataModule, dispatcherProvider);
        Provider<AdConfig> readerAdConfig = this.adConfig;
        Provider configReaderProvider = new ConfigReaderFactory(readerAdConfig);
        // Config reader reads ad config and is shared by the native assembler and the load
        // manager.
        configReader = !(configReaderProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(configReaderProvider) : configReaderProvider;
        nativeCallback = new NativeCallbackFactory(dataModule);
        mediaCallback = new MediaCallbackFactory(dataModule);
        Provider<LoaderConfig> optionsLoaderConfig = loaderConfig;
        // loaderOptions is derived from loaderConfig; the wrapped holder built on it is shared by
        // the native assembler and the load manager.
        LoaderOptionsFactory loaderOptionsFactory = (LoaderOptionsFactory) (loaderOptions = new LoaderOptionsFactory(optionsLoaderConfig));
        Provider optionsHolderProvider = new LoaderOptionsHolderFactory(loaderOptionsFactory);
        if (!(optionsHolderProvider instanceof MemoizingProvider)) {
            optionsHolderProvider = new MemoizingProvider<>(optionsHolderProvider);
        }
        loaderOptionsHolder = optionsHolderProvider;
        // The native assembler is given both the background and the DIRECT executors and is stored
        // as create returns it.
        this.nativeAdAssembler = NativeAdAssemblerFactory.create(parent.nativeAssets, parent.activityTracker, configReader, loaderConfig, nativeCallback, mediaCallback, parent.shared.backgroundExecutor, (Provider) directExecutor, optionsHolderProvider);
        // The ad load manager is created last, so the format handlers receive a delegate that is filled in below
        DelegatingProvider adLoaderDelegate = (DelegatingProvider) (this.adLoader = new DelegatingProvider<>());
        Provider<String> nativeUnitId = this.adUnitId;
        Provider<LoaderConfig> nativeLoaderConfig = loaderConfig;
        // The native handler gets the delegate through the local typed as DelegatingProvider; the
        // other handlers read this.adLoader, which is the same object.
        Provider nativeHandlerProvider = new NativeFormatHandlerFactory(nativeUnitId, adLoaderDelegate, nativeLoaderConfig);
        nativeFormatHandler = !(nativeHandlerProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(nativeHandlerProvider) : nativeHandlerProvider;
        Provider<String> bannerUnitId = this.adUnitId;
        Provider<AdLoadManager> bannerAdLoader = this.adLoader;
        Provider<LoaderConfig> bannerLoaderConfig = loaderConfig;
        Provider bannerHandlerProvider = new BannerFormatHandlerFactory(bannerUnitId, bannerAdLoader, bannerLoaderConfig);
        bannerFormatHandler = !(bannerHandlerProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(bannerHandlerProvider) : bannerHandlerProvider;
        Provider<String> interstitialUnitId = this.adUnitId;
        Provider<AdLoadManager> interstitialAdLoader = this.adLoader;
        Provider<LoaderConfig> interstitialLoaderConfig = loaderConfig;
        Provider interstitialHandlerProvider = new InterstitialFormatHandlerFactory(interstitialUnitId, interstitialAdLoader, interstitialLoaderConfig);
        interstitialFormatHandler = !(interstitialHandlerProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(interstitialHandlerProvider) : interstitialHandlerProvider;
        Provider<AdLoadManager> rewardedAdLoader = this.adLoader;
        Provider<LoaderConfig> rewardedLoaderConfig = loaderConfig;
        // The rewarded handler alone is built without an ad unit id.
        Provider rewardedHandlerProvider = new RewardedFormatHandlerFactory(rewardedAdLoader, rewardedLoaderConfig);
        rewardedFormatHandler = !(rewardedHandlerProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(rewardedHandlerProvider) : rewardedHandlerProvider;
        Provider<Context> mediaContext = parent.context;
        Provider<LoaderConfig> mediaLoaderConfig = loaderConfig;
        Provider<NativeAdAssembler> mediaAssembler = this.nativeAdAssembler;
        Provider<AdLoadManager> mediaAdLoader = this.adLoader;
        // The media handler also takes context and the native assembler.
        MediaFormatHandlerFactory mediaHandlerFactory = new MediaFormatHandlerFactory(mediaContext, mediaLoaderConfig, mediaAssembler, mediaAdLoader);
        Provider mediaHandlerProvider;
        // The Object cast lets the type test compile against the concrete factory type; the
        // branches choose between the factory itself and a wrapped copy, as in the other wrap
        // steps.
        if ((Object) mediaHandlerFactory instanceof MemoizingProvider) {
            mediaHandlerProvider = mediaHandlerFactory;
        } else {
            mediaHandlerProvider = new MemoizingProvider<>(mediaHandlerFactory);
        }
        mediaFormatHandler = mediaHandlerProvider;
        Provider<Context> launcherContext;
        // parent.context goes both to the launcher factory and, as launcherContext, to
        // AdLoadManagerFactory.
        Provider launcherContextProvider = launcherContext = parent.context;
        Provider<ActivityTracker> launcherTracker = parent.activityTracker;
        AdActivityLauncherFactory launcherFactory;
        // The launcher factory is kept unwrapped and passed straight to the load manager.
        activityLauncher = launcherFactory = new AdActivityLauncherFactory(taskModule, launcherContextProvider, launcherTracker);
        Provider<AdLoadManager> adLoaderRef = this.adLoader;
        Provider<AdEventHub> eventHub = this.adEventHub;
        SharedComponent loaderShared = parent.shared;
        // Every format handler, the assembler, event hub, dispatcher handle, options holder and
        // visibility monitor feed this call, and the handlers already hold adLoader, which is why
        // the load manager is reached through the delegate.
        Provider adLoadManagerProvider = AdLoadManagerFactory.create(eventHub, loaderShared.backgroundExecutor, loaderConfig, dispatcherHandle, this.nativeAdAssembler, configReader, parent.adLoaderSettings, nativeFormatHandler, bannerFormatHandler, interstitialFormatHandler, rewardedFormatHandler, mediaHandlerProvider, launcherFactory, loaderShared.errorReporter, loaderShared.timeSource, launcherContext, loaderOptionsHolder, visibilityMonitor,
                loaderShared.adLoaderFlags);
        // adLoaderRef is the same DelegatingProvider stored in adLoader, so this delegate is what
        // the format handlers and getAdLoadManager read through; this call must stay after
        // AdLoadManagerFactory.create.
        DelegatingProvider.setDelegate(adLoaderRef, !(adLoadManagerProvider instanceof MemoizingProvider) ? new MemoizingProvider<>(adLoadManagerProvider) : adLoadManagerProvider);
    }

    @Override
    public final EmitterBundle getEmitterBundle() {
        return new EmitterBundle(adEventEmitter.get(), loadEmitter.get(), impressionEmitter.get(), dismissEmitter.get(), parent.appEventEmitter.get(), metadataEmitter.get(), videoEmitter.get(), interactionEmitter.get(), errorEmitter.get());
    }

    @Override
    public final EmitterGroup getEmitterGroup() {
        return new EmitterGroup(adEventEmitter.get(), loadEmitter.get(), impressionEmitter.get(), dismissEmitter.get(), parent.appEventEmitter.get(), metadataEmitter.get(), videoEmitter.get(), interactionEmitter.get(), errorEmitter.get());
    }

    @Override
    public final ClickEmitter getClickEmitter() {
        return clickEmitter.get();
    }

    @Override
    public final ImpressionEmitter getImpressionEmitter() {
        return impressionEmitter.get();
    }

    @Override
    public final AdEventEmitter getAdEventEmitter() {
        return adEventEmitter.get();
    }

    @Override
    public final LoadEmitter getLoadEmitter() {
        return loadEmitter.get();
    }

    @Override
    public final RewardEmitter getRewardEmitter() {
        return rewardEmitter.get();
    }

    @Override
    public final AdLoadManager getAdLoadManager() {
        return adLoader.get();
    }
}
