/*
 * Builds the object graph for one component scope inside a single constructor pass, and the
 * constructor itself calls no get(): every binding is a Provider whose factory receives the
 * Providers it depends on. Most factories are wrapped in ScopedProvider, and later factories get
 * the wrapped provider rather than the raw factory. For each listener kind the constructor merges
 * single listener references and listener sets from the parent component and from this component
 * into a SetProvider, then hands that set to the matching dispatcher factory. Steps must stay in
 * order because each reads fields or locals set by earlier ones; the one cycle, between the
 * session manager and the handlers it uses, is closed through a DelegateProvider bound at the end.
 * The overridden methods only call get() on finished providers.
 */
package garteto;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Extends BaseComponent. Every Provider field is public and assigned in the constructor. The
 * parent reference and the three modules are final. Callers outside the shown methods can read any
 * binding straight from these fields.
 */
public final class AppComponent extends BaseComponent {
    /**
     * Parent graph this component draws on. The settings methods below still read its
     * metricsDispatcherProvider at call time.
     */
    public final ParentComponent appComponent;
    public final EventModule eventModule = new EventModule();
    public final SessionModule sessionModule;
    public final StorageModule storageModule;
    /**
     * Despite its name, this supplies a Clock. It is built from the core clock source and read by
     * the cache evictor and cache repository.
     */
    public Provider<Clock> configProvider;
    /**
     * Despite its name, this supplies SessionState, built from networkModule through ClockHelper
     * and left unwrapped. It is the most widely shared binding here: it feeds requests, sessions,
     * the trackers, the renderers, the dispatchers and the hub.
     */
    public Provider<SessionState> httpClientProvider;
    /**
     * JSONObject built from storageModule by JsonCacheHelper. It feeds the request factory and the
     * load coordinator.
     */
    public Provider<JSONObject> headerJsonProvider;
    public Provider<RequestFactory> requestFactoryProvider;
    public Provider<RequestParams> requestParamsProvider;
    /**
     * JSONObject produced by ResponseParserImpl from storageModule and the request params. It is
     * used by the session store and by three cache-backed listener sets: event, impression and
     * report.
     */
    public Provider<JSONObject> jsonCacheProvider;
    /**
     * SessionStore built from SessionState, device info, JSON and default headers. It is separate
     * from storageSessionProvider, which is another SessionStore binding built from fewer inputs.
     */
    public Provider<SessionStore> sessionProvider;
    public Provider<FileStore> fileStoreProvider;
    public Provider<CacheEvictor> evictorProvider;
    public Provider<CacheRepository> cacheRepositoryProvider;
    public Provider<Set<ListenerRef<EventListener>>> listeners;
    public Provider compositeListenerProvider;
    public Provider<ListenerRef<EventListener>> listenerProvider;
    public Provider<Set<ListenerRef<EventListener>>> allEventListeners;
    public Provider<EventDispatcher> eventDispatcherProvider;
    public Provider<SharedListener> sharedListenerProvider;
    public Provider<ListenerRef<LoadListener>> sharedLoadListenerProvider;
    public Provider<RequestConfig> requestConfigProvider;
    public Provider<ResponseInfo> responseInfoProvider;
    public Provider<ResponseTracker> responseTrackerProvider;
    public Provider<View> viewProvider;
    public Provider<PresentationController> presentationControllerProvider;
    public Provider<ListenerRef<LoadListener>> controllerLoadListenerProvider;
    public Provider<Set<ListenerRef<LoadListener>>> allLoadListeners;
    public Provider<LoadDispatcher> loadDispatcherProvider;
    public Provider<ContentRenderer> contentRendererProvider;
    public Provider<OverlayRenderer> overlayRendererProvider;
    public Provider<ListenerRef<ClickListener>> rendererClickListenerProvider;
    public Provider<ListenerRef<ClickListener>> sharedClickListenerProvider;
    public Provider<ListenerRef<ClickListener>> controllerClickListenerProvider;
    public Provider<Set<ListenerRef<ClickListener>>> allClickListeners;
    public Provider<ClickDispatcher> clickDispatcherProvider;
    public Provider<Set<ListenerRef<ImpressionListener>>> cacheImpressionListenersProvider;
    public Provider<ListenerRef<ImpressionListener>> rendererImpressionListenerProvider;
    public Provider<ListenerRef<ImpressionListener>> sharedImpressionListenerProvider;
    public Provider<ListenerRef<MetadataListener>> sharedMetadataListenerProvider;
    public Provider<MetadataHolder> metadataHolderProvider;
    public Provider<ListenerRef<MetadataListener>> holderMetadataListenerProvider;
    public Provider<Set<ListenerRef<MetadataListener>>> allMetadataListeners;
    public Provider<MetadataDispatcher> metadataDispatcherProvider;
    public Provider<ListenerRef<ImpressionListener>> metadataImpressionListenerProvider;
    public Provider<ListenerRef<ImpressionListener>> controllerImpressionListenerProvider;
    public Provider<SessionContext> sessionContextProvider;
    public Provider<ImpressionReporter> impressionReporterProvider;
    public Provider<ListenerRef<ImpressionListener>> reporterImpressionListenerProvider;
    public Provider<Set<ListenerRef<ImpressionListener>>> allImpressionListeners;
    public Provider<ImpressionDispatcher> impressionDispatcherProvider;
    public Provider<RevenueTracker> revenueTrackerProvider;
    public Provider<ListenerRef<RevenueListener>> trackerRevenueListenerProvider;
    public Provider<Set<ListenerRef<RevenueListener>>> allRevenueListeners;
    public Provider<RevenueDispatcher> revenueDispatcherProvider;
    public Provider<ListenerRef<CloseListener>> compositeCloseListenerProvider;
    public Provider<ListenerRef<CloseListener>> controllerCloseListenerProvider;
    public Provider<Set<ListenerRef<CloseListener>>> allCloseListeners;
    public Provider<CloseDispatcher> closeDispatcherProvider;
    public Provider<LoadMonitor> loadMonitorProvider;
    public Provider<ListenerRef<ResumeListener>> monitorResumeListenerProvider;
    public Provider<ListenerRef<ResumeListener>> sharedResumeListenerProvider;
    public Provider<Set<ListenerRef<ResumeListener>>> allResumeListeners;
    public Provider<ResumeDispatcher> resumeDispatcherProvider;
    public Provider<Set<ListenerRef<AppEventSource.Listener>>> allAppEventListeners;
    public Provider<AppEventDispatcher> appEventDispatcherProvider;
    public Provider<ListenerRef<VideoListener>> rendererVideoListenerProvider;
    public Provider<Set<ListenerRef<VideoListener>>> allVideoListeners;
    public Provider<VideoDispatcher> videoDispatcherProvider;
    public Provider<ListenerRef<ShowListener>> sharedShowListenerProvider;
    public Provider<ListenerRef<ShowListener>> controllerShowListenerProvider;
    public Provider<Set<ListenerRef<ShowListener>>> allShowListeners;
    public Provider<ShowDispatcher> showDispatcherProvider;
    public Provider<ListenerRef<RewardListener>> rendererRewardListenerProvider;
    public Provider<Set<ListenerRef<RewardListener>>> allRewardListeners;
    public Provider<RewardDispatcher> rewardDispatcherProvider;
    public Provider<String> userAgentProvider;
    public Provider<RequestDescriptor> requestDescriptorProvider;
    public Provider<ListenerHub> listenerHubProvider;
    public Provider<StorageConfig> storageConfigProvider;
    public Provider<StorageConfigLoader> configLoaderProvider;
    public Provider<Set<ListenerRef<ReportListener>>> cacheReportListenersProvider;
    public Provider<Set<ListenerRef<ReportListener>>> allReportListeners;
    public Provider<ReportDispatcher> reportDispatcherProvider;
    public Provider<LoadCoordinator> loadCoordinatorProvider;
    public Provider<LoadHandle> loadHandleProvider;
    /**
     * Second SessionStore binding, built only from device info and the default headers. It is the
     * one the session writer uses.
     */
    public Provider<SessionStore> storageSessionProvider;
    public Provider<SessionWriter> sessionWriterProvider;
    public Provider<Preloader> preloaderProvider;
    public Provider<PreloadConfig> preloadConfigProvider;
    public Provider<SessionKey> sessionKeyProvider;
    public Provider<SessionKeyStore> sessionKeyStoreProvider;
    public Provider<PreloadManager> preloadManagerProvider;
    public Provider<SessionManager> sessionManagerProvider;
    public Provider<BannerHandler> bannerHandlerProvider;
    public Provider<InterstitialHandler> interstitialHandlerProvider;
    public Provider<RewardedHandler> rewardedHandlerProvider;
    public Provider<NativeHandler> nativeHandlerProvider;
    public Provider<PreloadHandler> preloadHandlerProvider;
    public Provider<ViewInflater> viewInflaterProvider;
    public Provider<DispatcherBundle> dispatcherBundleProvider;
    /**
     * ReportDispatcher built from the application context and SessionState alone. It is distinct
     * from reportDispatcherProvider, which also takes the report listener set; only this one
     * reaches the session reporter.
     */
    public Provider<ReportDispatcher> contextReportDispatcherProvider;
    public Provider<SessionReporter> sessionReporterProvider;

    /**
     * Builds every binding in dependency order: core values first, then the listener sets and
     * their dispatchers, then the loading, preload and handler layer, and finally the session
     * manager and reporting. Moving a step above a field or local it reads would hand a factory
     * null, so keep new bindings after their inputs.
     */
    public AppComponent(ParentComponent parentComponent, NetworkModule networkModule, SessionModule sessionModule, StorageModule storageModule, ConfigModule configModule) {
        super();
        this.appComponent = parentComponent;
        this.sessionModule = sessionModule;
        this.storageModule = storageModule;
        // The clock source comes from the parent's core component. Like every parent provider used
        // here, it is read once now and held by the factory.
        Provider<ClockSource> clockSource = parentComponent.coreComponent.clockSourceProvider;
        Provider clockFactory = new ClockProviderImpl(clockSource);
        Object uninitialized = ScopedProvider.UNINITIALIZED;
        // Standard binding idiom: wrap the factory in ScopedProvider unless it already is one, so
        // no provider is wrapped twice. Most bindings below repeat this check, either inline or as
        // an if block.
        this.configProvider = !(clockFactory instanceof ScopedProvider) ? new ScopedProvider<>(clockFactory) : clockFactory;
        ClockHelper sessionStateFactory = (ClockHelper) (this.httpClientProvider = new ClockHelper(networkModule));
        JsonCacheHelper headerJsonFactory = (JsonCacheHelper) (this.headerJsonProvider = new JsonCacheHelper(storageModule));
        // The request factory combines SessionState with the header JSON.
        Provider requestFactory = new RequestFactoryImpl(sessionStateFactory, headerJsonFactory);
        if (!(requestFactory instanceof ScopedProvider)) {
            requestFactory = new ScopedProvider<>(requestFactory);
        }
        this.requestFactoryProvider = requestFactory;
        // Receives the already wrapped requestFactory local, not the raw RequestFactoryImpl. Every
        // consumer of the request factory therefore goes through the same wrapped provider.
        RequestParamsFactory requestParamsFactory = (RequestParamsFactory) (this.requestParamsProvider = new RequestParamsFactory(storageModule, requestFactory));
        // The parser depends on the request params just built. That is why the params binding
        // comes first.
        Provider jsonCache = new ResponseParserImpl(storageModule, requestParamsFactory);
        if (!(jsonCache instanceof ScopedProvider)) {
            jsonCache = new ScopedProvider<>(jsonCache);
        }
        this.jsonCacheProvider = jsonCache;
        Provider<SessionState> sessionState = this.httpClientProvider;
        Provider<DeviceInfo> deviceInfo = parentComponent.coreComponent.deviceInfoProvider;
        HeadersFactory headersFactory = DefaultHeaders.INSTANCE;
        // The session store needs SessionState, device info, the wrapped JSON provider and the
        // headers. All four exist by this point.
        Provider sessionStore = new SessionStoreImpl(sessionState, deviceInfo, jsonCache, headersFactory);
        if (!(sessionStore instanceof ScopedProvider)) {
            sessionStore = new ScopedProvider<>(sessionStore);
        }
        this.sessionProvider = sessionStore;
        Provider<Context> context = parentComponent.contextProvider;
        // FileStore takes the wrapped sessionStore local, so the file store and
        // this.sessionProvider share one wrapped provider.
        Provider fileStore = new FileStoreImpl(context, sessionStore);
        this.fileStoreProvider = !(fileStore instanceof ScopedProvider) ? new ScopedProvider<>(fileStore) : fileStore;
        Provider<SessionStore> evictorSessions = this.sessionProvider;
        Provider<Clock> evictorClock = this.configProvider;
        SessionStartState startState = SessionStartStateImpl.INSTANCE;
        // The session start state is a singleton cast to raw Provider to fit the factory's
        // parameter. The evictor reads sessions, the Clock and that start state.
        Provider evictor = new CacheEvictorImpl(evictorSessions, evictorClock, (Provider) startState);
        if (!(evictor instanceof ScopedProvider)) {
            evictor = new ScopedProvider<>(evictor);
        }
        evictorProvider = evictor;
        Provider<Clock> repositoryClock = this.configProvider;
        Provider<FileStore> repositoryFileStore = this.fileStoreProvider;
        CoreComponent core = parentComponent.coreComponent;
        Provider repository = CacheRepositoryFactory.create(repositoryClock, repositoryFileStore, core.executorProvider, evictor, core.timerProvider);
        if (!(repository instanceof ScopedProvider)) {
            repository = new ScopedProvider<>(repository);
        }
        this.cacheRepositoryProvider = repository;
        // One UI executor instance is reused throughout. Each use casts it to raw Provider, so
        // every UI-bound listener reference below shares it.
        UiExecutor uiExecutor = UiExecutors.INSTANCE;
        Provider<JSONObject> eventJson = this.jsonCacheProvider;
        Provider eventListenerSet = new EventListenerSetFactory(repository, (Provider) uiExecutor, eventJson);
        this.listeners = !(eventListenerSet instanceof ScopedProvider) ? new ScopedProvider<>(eventListenerSet) : eventListenerSet;
        Provider<Context> appContext = parentComponent.applicationContextProvider;
        Provider<SessionState> compositeSessionState = this.httpClientProvider;
        Provider<AppInfo> appInfo = parentComponent.coreComponent.appInfoProvider;
        // Combines the application context (not the plain context), SessionState and app info. The
        // result backs two different listener references.
        Provider composite = new CompositeListenerFactory(appContext, compositeSessionState, appInfo);
        if (!(composite instanceof ScopedProvider)) {
            composite = new ScopedProvider<>(composite);
        }
        this.compositeListenerProvider = composite;
        Provider eventListenerRef = new EventListenerRefFactory(this.eventModule, composite);
        this.listenerProvider = !(eventListenerRef instanceof ScopedProvider) ? new ScopedProvider<>(eventListenerRef) : eventListenerRef;
        // The builder's two arguments equal the counts added next: 1 individual provider and 3 set
        // providers. That is the base and extra event sets from the parent, plus this component's
        // own set. Every builder below follows the same match, for example builder(3, 2) for the
        // load listeners.
        SetProviderBuilder eventSetBuilder = SetProvider.builder(1, 3);
        Provider<Set<ListenerRef<EventListener>>> baseEventListeners = parentComponent.baseEventListeners;
        eventSetBuilder.collectionProviders.add(baseEventListeners);
        Provider<Set<ListenerRef<EventListener>>> extraEventListeners = parentComponent.extraEventListeners;
        eventSetBuilder.collectionProviders.add(extraEventListeners);
        Provider<Set<ListenerRef<EventListener>>> ownEventListeners = this.listeners;
        eventSetBuilder.collectionProviders.add(ownEventListeners);
        Provider<ListenerRef<EventListener>> ownEventListener = this.listenerProvider;
        eventSetBuilder.individualProviders.add(ownEventListener);
        // build() returns the merged provider. It is stored in the field, and a SetProvider-typed
        // local is kept for the dispatcher factory.
        SetProvider eventSet = (SetProvider) (this.allEventListeners = eventSetBuilder.build());
        // The event dispatcher takes only the merged event set. It is later exposed by
        // getEventDispatcher and passed to the listener hub.
        Provider eventDispatcher = new EventDispatcherFactory(eventSet);
        eventDispatcherProvider = !(eventDispatcher instanceof ScopedProvider) ? new ScopedProvider<>(eventDispatcher) : eventDispatcher;
        // A singleton factory wrapped once. This shared listener binding feeds the load, click,
        // impression, metadata, resume and show listener references, and the listener hub.
        Provider sharedListener = SharedListenerFactory.INSTANCE;
        if (!(sharedListener instanceof ScopedProvider)) {
            sharedListener = new ScopedProvider<>(sharedListener);
        }
        this.sharedListenerProvider = sharedListener;
        // Shared listener references are tied to the core executor, while controller and renderer
        // references use the UI executor.
        Provider<Executor> loadExecutor = parentComponent.coreComponent.executorProvider;
        Provider sharedLoadListener = new SharedLoadListenerRefFactory(sharedListener, loadExecutor);
        this.sharedLoadListenerProvider = !(sharedLoadListener instanceof ScopedProvider) ? new ScopedProvider<>(sharedLoadListener) : sharedLoadListener;
        // Left unwrapped. The controller, both renderers and the listener hub take this provider
        // directly.
        requestConfigProvider = new RequestConfigFactory(networkModule);
        ResponseInfoFactory responseInfoFactory = (ResponseInfoFactory) (this.responseInfoProvider = new ResponseInfoFactory(networkModule));
        CoreComponent trackerCore = parentComponent.coreComponent;
        Provider<NetworkMonitor> networkMonitor = trackerCore.networkMonitorProvider;
        Provider<FeatureFlags> featureFlags = trackerCore.flagsProvider;
        Provider<SessionState> trackerSessionState = this.httpClientProvider;
        // Combines the network monitor, feature flags, SessionState and response info. The typed
        // factory local feeds the instanceof check below.
        ResponseTrackerFactory responseTrackerFactory = new ResponseTrackerFactory(networkMonitor, featureFlags, trackerSessionState, responseInfoFactory);
        Provider responseTracker;
        if ((Object) responseTrackerFactory instanceof ScopedProvider) {
            responseTracker = responseTrackerFactory;
        } else {
            responseTracker = new ScopedProvider<>(responseTrackerFactory);
        }
        responseTrackerProvider = responseTracker;
        // View binding built from sessionModule. The controller receives it as its eighth
        // argument.
        ViewProviderFactory viewFactory = (ViewProviderFactory) (viewProvider = new ViewProviderFactory(sessionModule));
        Provider<Context> controllerContext = parentComponent.contextProvider;
        CoreComponent controllerCore = parentComponent.coreComponent;
        // Takes 11 providers, among them the request config, SessionState, the wrapped response
        // tracker and the view factory. The wrapped controller later backs the load, click,
        // impression, close and show listener references.
        Provider controller = PresentationControllerFactory.create(controllerContext, (Provider) uiExecutor, controllerCore.handlerProvider, requestConfigProvider, this.httpClientProvider, parentComponent.controllerConfigProvider, responseTracker, viewFactory, controllerCore.eventReporterProvider, parentComponent.controllerLoggerProvider, controllerCore.controllerSettingsProvider);
        if (!(controller instanceof ScopedProvider)) {
            controller = new ScopedProvider<>(controller);
        }
        this.presentationControllerProvider = controller;
        // Controller load listener reference on the UI executor, assigned without ScopedProvider
        // wrapping.
        this.controllerLoadListenerProvider = new ControllerLoadListenerRefFactory(controller, (Provider) uiExecutor);
        // 3 individual providers (the parent's base load listener, the shared one and the
        // controller one) and 2 sets (the parent's base and extra load sets).
        SetProviderBuilder loadSetBuilder = SetProvider.builder(3, 2);
        Provider<ListenerRef<LoadListener>> baseLoadListener = parentComponent.baseLoadListener;
        loadSetBuilder.individualProviders.add(baseLoadListener);
        Provider<Set<ListenerRef<LoadListener>>> baseLoadListeners = parentComponent.baseLoadListeners;
        loadSetBuilder.collectionProviders.add(baseLoadListeners);
        Provider<Set<ListenerRef<LoadListener>>> extraLoadListeners = parentComponent.extraLoadListeners;
        loadSetBuilder.collectionProviders.add(extraLoadListeners);
        Provider<ListenerRef<LoadListener>> sharedLoad = this.sharedLoadListenerProvider;
        loadSetBuilder.individualProviders.add(sharedLoad);
        Provider<ListenerRef<LoadListener>> controllerLoad = this.controllerLoadListenerProvider;
        loadSetBuilder.individualProviders.add(controllerLoad);
        SetProvider loadSet = (SetProvider) (allLoadListeners = loadSetBuilder.build());
        Provider loadDispatcher = new LoadDispatcherFactory(loadSet);
        loadDispatcherProvider = !(loadDispatcher instanceof ScopedProvider) ? new ScopedProvider<>(loadDispatcher) : loadDispatcher;
        Provider<Context> contentContext = parentComponent.contextProvider;
        CoreComponent contentCore = parentComponent.coreComponent;
        // Content renderer built from context, core render environment, renderer cache, request
        // config, SessionState and network monitor.
        Provider contentRenderer = ContentRendererFactory.create(contentContext, contentCore.renderEnvironmentProvider, contentCore.rendererCacheProvider, requestConfigProvider, this.httpClientProvider, contentCore.networkMonitorProvider);
        contentRendererProvider = !(contentRenderer instanceof ScopedProvider) ? new ScopedProvider<>(contentRenderer) : contentRenderer;
        Provider<Context> overlayContext = parentComponent.contextProvider;
        CoreComponent overlayCore = parentComponent.coreComponent;
        // Differs from the content renderer by taking overlay config and the parent's overlay
        // factory instead of the renderer cache.
        Provider overlayRenderer = OverlayRendererFactory.create(overlayContext, overlayCore.renderEnvironmentProvider, requestConfigProvider, this.httpClientProvider, overlayCore.networkMonitorProvider, overlayCore.overlayConfigProvider, parentComponent.overlayFactoryProvider);
        if (!(overlayRenderer instanceof ScopedProvider)) {
            overlayRenderer = new ScopedProvider<>(overlayRenderer);
        }
        overlayRendererProvider = overlayRenderer;
        Provider<ContentRenderer> clickContentRenderer = contentRendererProvider;
        Provider rendererClickListener = new RendererClickListenerRefFactory(clickContentRenderer, (Provider) uiExecutor, overlayRenderer);
        rendererClickListenerProvider = !(rendererClickListener instanceof ScopedProvider) ? new ScopedProvider<>(rendererClickListener) : rendererClickListener;
        Provider<SharedListener> clickShared = this.sharedListenerProvider;
        Provider<Executor> clickExecutor = parentComponent.coreComponent.executorProvider;
        Provider sharedClickListener = new SharedClickListenerRefFactory(clickShared, clickExecutor);
        sharedClickListenerProvider = !(sharedClickListener instanceof ScopedProvider) ? new ScopedProvider<>(sharedClickListener) : sharedClickListener;
        Provider<PresentationController> clickController = this.presentationControllerProvider;
        controllerClickListenerProvider = new ControllerClickListenerRefFactory(clickController, (Provider) uiExecutor);
        // 5 individual references (parent base, parent extra, renderer, shared, controller) and 2
        // parent sets.
        SetProviderBuilder clickSetBuilder = SetProvider.builder(5, 2);
        Provider<ListenerRef<ClickListener>> baseClickListener = parentComponent.baseClickListener;
        clickSetBuilder.individualProviders.add(baseClickListener);
        Provider<ListenerRef<ClickListener>> extraClickListener = parentComponent.extraClickListener;
        clickSetBuilder.individualProviders.add(extraClickListener);
        Provider<Set<ListenerRef<ClickListener>>> baseClickListeners = parentComponent.baseClickListeners;
        clickSetBuilder.collectionProviders.add(baseClickListeners);
        Provider<Set<ListenerRef<ClickListener>>> extraClickListeners = parentComponent.extraClickListeners;
        clickSetBuilder.collectionProviders.add(extraClickListeners);
        Provider<ListenerRef<ClickListener>> rendererClick = rendererClickListenerProvider;
        clickSetBuilder.individualProviders.add(rendererClick);
        Provider<ListenerRef<ClickListener>> sharedClick = sharedClickListenerProvider;
        clickSetBuilder.individualProviders.add(sharedClick);
        Provider<ListenerRef<ClickListener>> controllerClick = controllerClickListenerProvider;
        clickSetBuilder.individualProviders.add(controllerClick);
        // The merged click set feeds only ClickDispatcherFactory. The resulting dispatcher reaches
        // the load coordinator, the dispatcher bundle and the settings objects.
        SetProvider clickSet = (SetProvider) (allClickListeners = clickSetBuilder.build());
        Provider clickDispatcher = new ClickDispatcherFactory(clickSet);
        clickDispatcherProvider = !(clickDispatcher instanceof ScopedProvider) ? new ScopedProvider<>(clickDispatcher) : clickDispatcher;
        Provider<CacheRepository> impressionRepository = this.cacheRepositoryProvider;
        Provider<JSONObject> impressionJson = this.jsonCacheProvider;
        Provider cacheImpressionListeners = new CacheImpressionListenerSetFactory(impressionRepository, (Provider) uiExecutor, impressionJson);
        cacheImpressionListenersProvider = !(cacheImpressionListeners instanceof ScopedProvider) ? new ScopedProvider<>(cacheImpressionListeners) : cacheImpressionListeners;
        Provider<ContentRenderer> impressionContentRenderer = contentRendererProvider;
        Provider<OverlayRenderer> impressionOverlayRenderer = overlayRendererProvider;
        Provider rendererImpressionListener = new RendererImpressionListenerRefFactory(impressionContentRenderer, (Provider) uiExecutor, impressionOverlayRenderer);
        rendererImpressionListenerProvider = !(rendererImpressionListener instanceof ScopedProvider) ? new ScopedProvider<>(rendererImpressionListener) : rendererImpressionListener;
        Provider<SharedListener> impressionShared = this.sharedListenerProvider;
        Provider<Executor> impressionExecutor = parentComponent.coreComponent.executorProvider;
        Provider sharedImpressionListener = new SharedImpressionListenerRefFactory(impressionShared, impressionExecutor);
        sharedImpressionListenerProvider = !(sharedImpressionListener instanceof ScopedProvider) ? new ScopedProvider<>(sharedImpressionListener) : sharedImpressionListener;
        Provider<SharedListener> metadataShared = this.sharedListenerProvider;
        Provider<Executor> metadataExecutor = parentComponent.coreComponent.executorProvider;
        Provider sharedMetadataListener = new SharedMetadataListenerRefFactory(metadataShared, metadataExecutor);
        sharedMetadataListenerProvider = !(sharedMetadataListener instanceof ScopedProvider) ? new ScopedProvider<>(sharedMetadataListener) : sharedMetadataListener;
        Provider metadataHolder = MetadataHolderFactory.INSTANCE;
        if (!(metadataHolder instanceof ScopedProvider)) {
            metadataHolder = new ScopedProvider<>(metadataHolder);
        }
        metadataHolderProvider = metadataHolder;
        holderMetadataListenerProvider = new HolderMetadataListenerRefFactory(metadataHolder, (Provider) uiExecutor);
        // 1 parent set, plus 2 individual references: the shared one and the holder one.
        SetProviderBuilder metadataSetBuilder = SetProvider.builder(2, 1);
        Provider<Set<ListenerRef<MetadataListener>>> baseMetadataListeners = parentComponent.baseMetadataListeners;
        metadataSetBuilder.collectionProviders.add(baseMetadataListeners);
        Provider<ListenerRef<MetadataListener>> sharedMetadata = sharedMetadataListenerProvider;
        metadataSetBuilder.individualProviders.add(sharedMetadata);
        Provider<ListenerRef<MetadataListener>> holderMetadata = holderMetadataListenerProvider;
        metadataSetBuilder.individualProviders.add(holderMetadata);
        SetProvider metadataSet = (SetProvider) (allMetadataListeners = metadataSetBuilder.build());
        Provider<SessionState> metadataSessionState = this.httpClientProvider;
        Provider metadataDispatcher = new MetadataDispatcherFactory(metadataSet, metadataSessionState);
        if (!(metadataDispatcher instanceof ScopedProvider)) {
            metadataDispatcher = new ScopedProvider<>(metadataDispatcher);
        }
        metadataDispatcherProvider = metadataDispatcher;
        // Turns the wrapped metadata dispatcher into an impression listener reference. Impressions
        // delivered through the impression set therefore also reach the metadata side.
        metadataImpressionListenerProvider = new MetadataImpressionListenerRefFactory(metadataDispatcher, (Provider) uiExecutor);
        Provider<PresentationController> impressionController = this.presentationControllerProvider;
        controllerImpressionListenerProvider = new ControllerImpressionListenerRefFactory(impressionController, (Provider) uiExecutor);
        // Session context built from sessionModule. It is reused by the impression reporter, the
        // load coordinator, session keys, preload and every handler.
        SessionContextFactory sessionContextFactory = (SessionContextFactory) (sessionContextProvider = new SessionContextFactory(sessionModule));
        Provider<RequestParams> reporterParams = this.requestParamsProvider;
        Provider impressionReporter = new ImpressionReporterFactory(sessionContextFactory, reporterParams);
        if (!(impressionReporter instanceof ScopedProvider)) {
            impressionReporter = new ScopedProvider<>(impressionReporter);
        }
        impressionReporterProvider = impressionReporter;
        reporterImpressionListenerProvider = new ReporterImpressionListenerRefFactory(storageModule, impressionReporter);
        // The largest merge: 7 individual references (parent base and extra, renderer, shared,
        // metadata, controller, reporter) and 3 sets (parent base, parent extra, cache-backed).
        SetProviderBuilder impressionSetBuilder = SetProvider.builder(7, 3);
        Provider<ListenerRef<ImpressionListener>> baseImpressionListener = parentComponent.baseImpressionListener;
        impressionSetBuilder.individualProviders.add(baseImpressionListener);
        Provider<ListenerRef<ImpressionListener>> extraImpressionListener = parentComponent.extraImpressionListener;
        impressionSetBuilder.individualProviders.add(extraImpressionListener);
        Provider<Set<ListenerRef<ImpressionListener>>> baseImpressionListeners = parentComponent.baseImpressionListeners;
        impressionSetBuilder.collectionProviders.add(baseImpressionListeners);
        Provider<Set<ListenerRef<ImpressionListener>>> extraImpressionListeners = parentComponent.extraImpressionListeners;
        impressionSetBuilder.collectionProviders.add(extraImpressionListeners);
        Provider<Set<ListenerRef<ImpressionListener>>> cacheImpressions = cacheImpressionListenersProvider;
        impressionSetBuilder.collectionProviders.add(cacheImpressions);
        Provider<ListenerRef<ImpressionListener>> rendererImpression = rendererImpressionListenerProvider;
        impressionSetBuilder.individualProviders.add(rendererImpression);
        Provider<ListenerRef<ImpressionListener>> sharedImpression = sharedImpressionListenerProvider;
        impressionSetBuilder.individualProviders.add(sharedImpression);
        Provider<ListenerRef<ImpressionListener>> metadataImpression = metadataImpressionListenerProvider;
        impressionSetBuilder.individualProviders.add(metadataImpression);
        Provider<ListenerRef<ImpressionListener>> controllerImpression = controllerImpressionListenerProvider;
        impressionSetBuilder.individualProviders.add(controllerImpression);
        Provider<ListenerRef<ImpressionListener>> reporterImpression = reporterImpressionListenerProvider;
        impressionSetBuilder.individualProviders.add(reporterImpression);
        SetProvider impressionSet = (SetProvider) (allImpressionListeners = impressionSetBuilder.build());
        Provider impressionDispatcher = new ImpressionDispatcherFactory(impressionSet);
        impressionDispatcherProvider = !(impressionDispatcher instanceof ScopedProvider) ? new ScopedProvider<>(impressionDispatcher) : impressionDispatcher;
        Provider<SessionState> revenueSessionState = this.httpClientProvider;
        Provider<FeatureFlags> revenueFlags = parentComponent.coreComponent.flagsProvider;
        // Revenue tracker built from SessionState and feature flags. Its UI-executor listener
        // reference is the only individual entry in the revenue set.
        Provider revenueTracker = new RevenueTrackerFactory(revenueSessionState, revenueFlags);
        if (!(revenueTracker instanceof ScopedProvider)) {
            revenueTracker = new ScopedProvider<>(revenueTracker);
        }
        revenueTrackerProvider = revenueTracker;
        trackerRevenueListenerProvider = new TrackerRevenueListenerRefFactory(revenueTracker, (Provider) uiExecutor);
        // 1 parent revenue set and 1 tracker reference.
        SetProviderBuilder revenueSetBuilder = SetProvider.builder(1, 1);
        Provider<Set<ListenerRef<RevenueListener>>> baseRevenueListeners = parentComponent.baseRevenueListeners;
        revenueSetBuilder.collectionProviders.add(baseRevenueListeners);
        Provider<ListenerRef<RevenueListener>> trackerRevenue = trackerRevenueListenerProvider;
        revenueSetBuilder.individualProviders.add(trackerRevenue);
        SetProvider revenueSet = (SetProvider) (allRevenueListeners = revenueSetBuilder.build());
        Provider revenueDispatcher = new RevenueDispatcherFactory(revenueSet);
        revenueDispatcherProvider = !(revenueDispatcher instanceof ScopedProvider) ? new ScopedProvider<>(revenueDispatcher) : revenueDispatcher;
        Provider compositeForClose = this.compositeListenerProvider;
        Provider compositeCloseListener = new CompositeCloseListenerRefFactory(this.eventModule, compositeForClose);
        this.compositeCloseListenerProvider = !(compositeCloseListener instanceof ScopedProvider) ? new ScopedProvider<>(compositeCloseListener) : compositeCloseListener;
        Provider<PresentationController> closeController = this.presentationControllerProvider;
        this.controllerCloseListenerProvider = new ControllerCloseListenerRefFactory(closeController, (Provider) uiExecutor);
        // 6 individual references (the parent's base, extra, additional and late ones, plus the
        // composite and controller ones) and 3 parent sets.
        SetProviderBuilder closeSetBuilder = SetProvider.builder(6, 3);
        Provider<ListenerRef<CloseListener>> baseCloseListener = parentComponent.baseCloseListener;
        closeSetBuilder.individualProviders.add(baseCloseListener);
        Provider<ListenerRef<CloseListener>> extraCloseListener = parentComponent.extraCloseListener;
        closeSetBuilder.individualProviders.add(extraCloseListener);
        Provider<ListenerRef<CloseListener>> additionalCloseListener = parentComponent.additionalCloseListener;
        closeSetBuilder.individualProviders.add(additionalCloseListener);
        Provider<Set<ListenerRef<CloseListener>>> baseCloseListeners = parentComponent.baseCloseListeners;
        closeSetBuilder.collectionProviders.add(baseCloseListeners);
        Provider<Set<ListenerRef<CloseListener>>> extraCloseListeners = parentComponent.extraCloseListeners;
        closeSetBuilder.collectionProviders.add(extraCloseListeners);
        Provider<Set<ListenerRef<CloseListener>>> additionalCloseListeners = parentComponent.additionalCloseListeners;
        closeSetBuilder.collectionProviders.add(additionalCloseListeners);
        Provider<ListenerRef<CloseListener>> lateCloseListener = parentComponent.lateCloseListener;
        closeSetBuilder.individualProviders.add(lateCloseListener);
        Provider<ListenerRef<CloseListener>> compositeClose = this.compositeCloseListenerProvider;
        closeSetBuilder.individualProviders.add(compositeClose);
        Provider<ListenerRef<CloseListener>> controllerClose = this.controllerCloseListenerProvider;
        closeSetBuilder.individualProviders.add(controllerClose);
        SetProvider closeSet = (SetProvider) (allCloseListeners = closeSetBuilder.build());
        Provider closeDispatcher = new CloseDispatcherFactory(closeSet);
        this.closeDispatcherProvider = !(closeDispatcher instanceof ScopedProvider) ? new ScopedProvider<>(closeDispatcher) : closeDispatcher;
        Provider<LoadDispatcher> monitoredDispatcher = loadDispatcherProvider;
        // The load monitor reads the load dispatcher. The wrapped monitor then becomes a resume
        // listener through eventModule.
        Provider loadMonitor = new LoadMonitorFactory(monitoredDispatcher);
        if (!(loadMonitor instanceof ScopedProvider)) {
            loadMonitor = new ScopedProvider<>(loadMonitor);
        }
        this.loadMonitorProvider = loadMonitor;
        this.monitorResumeListenerProvider = new MonitorResumeListenerRefFactory(this.eventModule, loadMonitor);
        Provider<SharedListener> resumeShared = this.sharedListenerProvider;
        Provider<Executor> resumeExecutor = parentComponent.coreComponent.executorProvider;
        Provider sharedResumeListener = new SharedResumeListenerRefFactory(resumeShared, resumeExecutor);
        this.sharedResumeListenerProvider = !(sharedResumeListener instanceof ScopedProvider) ? new ScopedProvider<>(sharedResumeListener) : sharedResumeListener;
        // 1 parent resume set and 2 individual references: the monitor one and the shared one.
        SetProviderBuilder resumeSetBuilder = SetProvider.builder(2, 1);
        Provider<Set<ListenerRef<ResumeListener>>> baseResumeListeners = parentComponent.baseResumeListeners;
        resumeSetBuilder.collectionProviders.add(baseResumeListeners);
        Provider<ListenerRef<ResumeListener>> monitorResume = this.monitorResumeListenerProvider;
        resumeSetBuilder.individualProviders.add(monitorResume);
        Provider<ListenerRef<ResumeListener>> sharedResume = this.sharedResumeListenerProvider;
        resumeSetBuilder.individualProviders.add(sharedResume);
        SetProvider resumeSet = (SetProvider) (allResumeListeners = resumeSetBuilder.build());
        Provider resumeDispatcher = new ResumeDispatcherFactory(resumeSet);
        this.resumeDispatcherProvider = !(resumeDispatcher instanceof ScopedProvider) ? new ScopedProvider<>(resumeDispatcher) : resumeDispatcher;
        // Nothing from this component joins: 0 individual references and only the parent's app
        // event set.
        SetProviderBuilder appEventSetBuilder = SetProvider.builder(0, 1);
        Provider<Set<ListenerRef<AppEventSource.Listener>>> baseAppEventListeners = parentComponent.baseAppEventListeners;
        appEventSetBuilder.collectionProviders.add(baseAppEventListeners);
        SetProvider appEventSet = (SetProvider) (allAppEventListeners = appEventSetBuilder.build());
        Provider appEventDispatcher = new AppEventDispatcherFactory(appEventSet);
        appEventDispatcherProvider = !(appEventDispatcher instanceof ScopedProvider) ? new ScopedProvider<>(appEventDispatcher) : appEventDispatcher;
        Provider<ContentRenderer> videoContentRenderer = contentRendererProvider;
        Provider<OverlayRenderer> videoOverlayRenderer = overlayRendererProvider;
        Provider rendererVideoListener = new RendererVideoListenerRefFactory(videoContentRenderer, (Provider) uiExecutor, videoOverlayRenderer);
        this.rendererVideoListenerProvider = !(rendererVideoListener instanceof ScopedProvider) ? new ScopedProvider<>(rendererVideoListener) : rendererVideoListener;
        // A single renderer-based video reference and no sets.
        SetProviderBuilder videoSetBuilder = SetProvider.builder(1, 0);
        Provider<ListenerRef<VideoListener>> rendererVideo = this.rendererVideoListenerProvider;
        videoSetBuilder.individualProviders.add(rendererVideo);
        SetProvider videoSet = (SetProvider) (allVideoListeners = videoSetBuilder.build());
        Provider videoDispatcher = new VideoDispatcherFactory(videoSet);
        videoDispatcherProvider = !(videoDispatcher instanceof ScopedProvider) ? new ScopedProvider<>(videoDispatcher) : videoDispatcher;
        Provider<SharedListener> showShared = this.sharedListenerProvider;
        Provider<Executor> showExecutor = parentComponent.coreComponent.executorProvider;
        Provider sharedShowListener = new SharedShowListenerRefFactory(showShared, showExecutor);
        this.sharedShowListenerProvider = !(sharedShowListener instanceof ScopedProvider) ? new ScopedProvider<>(sharedShowListener) : sharedShowListener;
        Provider<PresentationController> showController = this.presentationControllerProvider;
        this.controllerShowListenerProvider = new ControllerShowListenerRefFactory(showController, (Provider) uiExecutor);
        // 1 parent show set plus the shared and controller show references.
        SetProviderBuilder showSetBuilder = SetProvider.builder(2, 1);
        Provider<Set<ListenerRef<ShowListener>>> baseShowListeners = parentComponent.baseShowListeners;
        showSetBuilder.collectionProviders.add(baseShowListeners);
        Provider<ListenerRef<ShowListener>> sharedShow = this.sharedShowListenerProvider;
        showSetBuilder.individualProviders.add(sharedShow);
        Provider<ListenerRef<ShowListener>> controllerShow = this.controllerShowListenerProvider;
        showSetBuilder.individualProviders.add(controllerShow);
        SetProvider showSet = (SetProvider) (allShowListeners = showSetBuilder.build());
        this.showDispatcherProvider = new ShowDispatcherFactory(showSet);
        Provider<ContentRenderer> rewardContentRenderer = contentRendererProvider;
        Provider<OverlayRenderer> rewardOverlayRenderer = overlayRendererProvider;
        Provider rendererRewardListener = new RendererRewardListenerRefFactory(rewardContentRenderer, (Provider) uiExecutor, rewardOverlayRenderer);
        this.rendererRewardListenerProvider = !(rendererRewardListener instanceof ScopedProvider) ? new ScopedProvider<>(rendererRewardListener) : rendererRewardListener;
        SetProviderBuilder rewardSetBuilder = SetProvider.builder(1, 0);
        Provider<ListenerRef<RewardListener>> rendererReward = this.rendererRewardListenerProvider;
        rewardSetBuilder.individualProviders.add(rendererReward);
        SetProvider rewardSet = (SetProvider) (allRewardListeners = rewardSetBuilder.build());
        Provider<ShowDispatcher> rewardShowDispatcher = this.showDispatcherProvider;
        // The reward dispatcher combines the show dispatcher, the one-element reward set and the
        // UI executor.
        Provider rewardDispatcher = new RewardDispatcherFactory(rewardShowDispatcher, rewardSet, (Provider) uiExecutor);
        rewardDispatcherProvider = !(rewardDispatcher instanceof ScopedProvider) ? new ScopedProvider<>(rewardDispatcher) : rewardDispatcher;
        // User agent string from networkModule. It feeds the request descriptor and the banner,
        // interstitial and rewarded handlers, but not the native one.
        UserAgentFactory userAgentFactory = (UserAgentFactory) (this.userAgentProvider = new UserAgentFactory(networkModule));
        Provider<SessionState> descriptorSessionState = this.httpClientProvider;
        Provider<DeviceIdentifiers> deviceIdentifiers = parentComponent.deviceIdentifiersProvider;
        // Request descriptor built from SessionState, the user agent and the parent's device
        // identifiers.
        RequestDescriptorFactory requestDescriptorFactory = (RequestDescriptorFactory) (requestDescriptorProvider = new RequestDescriptorFactory(descriptorSessionState, userAgentFactory, deviceIdentifiers));
        // The hub's create result is stored directly, without the wrap check. It takes the request
        // config, SessionState, the event and close dispatchers, hub settings, the descriptor and
        // the shared listener.
        this.listenerHubProvider = ListenerHubFactory.create(requestConfigProvider, descriptorSessionState, eventDispatcherProvider, this.closeDispatcherProvider, parentComponent.hubSettingsProvider, requestDescriptorFactory, this.sharedListenerProvider);
        StorageConfigFactory storageConfigFactory = (StorageConfigFactory) (storageConfigProvider = new StorageConfigFactory(storageModule));
        Provider<Timer> loaderTimer = parentComponent.coreComponent.timerProvider;
        // The storage config loader pairs the storage config with the core timer. Its wrapped
        // provider goes to the load coordinator.
        Provider configLoader = new StorageConfigLoaderFactory(storageConfigFactory, loaderTimer);
        configLoaderProvider = !(configLoader instanceof ScopedProvider) ? new ScopedProvider<>(configLoader) : configLoader;
        Provider<CacheRepository> reportRepository = this.cacheRepositoryProvider;
        Provider<JSONObject> reportJson = this.jsonCacheProvider;
        Provider cacheReportListeners = new CacheReportListenerSetFactory(reportRepository, (Provider) uiExecutor, reportJson);
        cacheReportListenersProvider = !(cacheReportListeners instanceof ScopedProvider) ? new ScopedProvider<>(cacheReportListeners) : cacheReportListeners;
        // 0 individual references and 2 sets: the parent's report set and the cache-backed one.
        SetProviderBuilder reportSetBuilder = SetProvider.builder(0, 2);
        Provider<Set<ListenerRef<ReportListener>>> baseReportListeners = parentComponent.baseReportListeners;
        reportSetBuilder.collectionProviders.add(baseReportListeners);
        Provider<Set<ListenerRef<ReportListener>>> cacheReports = cacheReportListenersProvider;
        reportSetBuilder.collectionProviders.add(cacheReports);
        SetProvider reportSet = (SetProvider) (allReportListeners = reportSetBuilder.build());
        Provider<Context> reportContext = parentComponent.applicationContextProvider;
        Provider<SessionState> reportSessionState = this.httpClientProvider;
        // The report dispatcher adds the application context and SessionState to the merged report
        // set. Its wrapped form is the fifteenth argument of the load coordinator.
        ReportDispatcherFactory reportDispatcherFactory = new ReportDispatcherFactory(reportContext, reportSet, reportSessionState);
        Provider reportDispatcher;
        if ((Object) reportDispatcherFactory instanceof ScopedProvider) {
            reportDispatcher = reportDispatcherFactory;
        } else {
            reportDispatcher = new ScopedProvider<>(reportDispatcherFactory);
        }
        reportDispatcherProvider = reportDispatcher;
        Provider<Context> coordinatorContext = parentComponent.applicationContextProvider;
        Provider<AppState> appState = parentComponent.appStateProvider;
        Provider<JSONObject> coordinatorHeaderJson = this.headerJsonProvider;
        Provider<StorageConfig> coordinatorStorageConfig = storageConfigProvider;
        Provider<SessionContext> coordinatorSessionContext = sessionContextProvider;
        CoreComponent coordinatorCore = parentComponent.coreComponent;
        Provider<EventReporter> coordinatorEventReporter = coordinatorCore.eventReporterProvider;
        Provider<ImpressionDispatcher> coordinatorImpressionDispatcher = impressionDispatcherProvider;
        Provider<ClickDispatcher> coordinatorClickDispatcher = clickDispatcherProvider;
        Provider<SessionState> coordinatorSessionState = this.httpClientProvider;
        Provider<DeviceInfo> coordinatorDeviceInfo = coordinatorCore.deviceInfoProvider;
        Provider<PreferencesStore> coordinatorPreferences = parentComponent.preferencesProvider;
        Provider<CacheRepository> coordinatorRepository = this.cacheRepositoryProvider;
        Provider<StorageConfigLoader> coordinatorConfigLoader = configLoaderProvider;
        Provider<Timer> coordinatorTimer = coordinatorCore.timerProvider;
        Provider<FeatureFlags> coordinatorFlags = coordinatorCore.flagsProvider;
        // Takes 16 providers, including the impression and click dispatchers, the cache
        // repository, the config loader and the report dispatcher. All of them have to be assigned
        // above this line.
        Provider loadCoordinator = new LoadCoordinatorFactory(coordinatorContext, appState, coordinatorHeaderJson, coordinatorStorageConfig, coordinatorSessionContext, coordinatorEventReporter, coordinatorImpressionDispatcher, coordinatorClickDispatcher, coordinatorSessionState, coordinatorDeviceInfo, coordinatorPreferences, coordinatorRepository, coordinatorConfigLoader, coordinatorTimer, reportDispatcher, coordinatorFlags);
        if (!(loadCoordinator instanceof ScopedProvider)) {
            loadCoordinator = new ScopedProvider<>(loadCoordinator);
        }
        loadCoordinatorProvider = loadCoordinator;
        // The load handle pairs storageModule with the wrapped coordinator and is not wrapped
        // itself. It is used by the preloader and the session manager.
        loadHandleProvider = new LoadHandleFactory(storageModule, loadCoordinator);
        Provider<DeviceInfo> storageDeviceInfo = parentComponent.coreComponent.deviceInfoProvider;
        // Second session store, built from device info and the shared headers instance only, with
        // no SessionState or JSON.
        Provider storageSession = new StorageSessionFactory(storageDeviceInfo, headersFactory);
        if (!(storageSession instanceof ScopedProvider)) {
            storageSession = new ScopedProvider<>(storageSession);
        }
        storageSessionProvider = storageSession;
        CoreComponent writerCore = parentComponent.coreComponent;
        Provider<Executor> writerExecutor = writerCore.executorProvider;
        Provider<Context> writerContext = parentComponent.applicationContextProvider;
        Provider<Timer> writerTimer = writerCore.timerProvider;
        // The session writer uses the storage session, the core executor, the application context
        // and the timer. It backs both the preloader and the session reporter.
        Provider sessionWriter = new SessionWriterFactory(storageSession, writerExecutor, writerContext, writerTimer);
        if (!(sessionWriter instanceof ScopedProvider)) {
            sessionWriter = new ScopedProvider<>(sessionWriter);
        }
        sessionWriterProvider = sessionWriter;
        Provider<PreloadScheduler> preloadScheduler = parentComponent.preloadSchedulerProvider;
        Provider<StorageConfig> preloadStorageConfig = storageConfigProvider;
        Provider<LoadHandle> preloadLoadHandle = loadHandleProvider;
        // The preloader and the preload config share the parent's scheduler and the storage
        // config. Only the preloader also takes the writer and the load handle.
        preloaderProvider = new PreloaderFactory(preloadScheduler, preloadStorageConfig, sessionWriter, preloadLoadHandle);
        preloadConfigProvider = new PreloadConfigFactory(preloadScheduler, preloadStorageConfig);
        Provider<SessionContext> keySessionContext = sessionContextProvider;
        // The session key comes from the session context. The key store wraps a factory over that
        // key provider.
        SessionKeyFactory sessionKeyFactory = (SessionKeyFactory) (sessionKeyProvider = new SessionKeyFactory(keySessionContext));
        Provider sessionKeyStore = new SessionKeyStoreFactory(sessionKeyFactory);
        if (!(sessionKeyStore instanceof ScopedProvider)) {
            sessionKeyStore = new ScopedProvider<>(sessionKeyStore);
        }
        sessionKeyStoreProvider = sessionKeyStore;
        // The preload manager takes 9 providers. That includes both executors: the core one and
        // the UI one.
        preloadManagerProvider = PreloadManagerFactory.create(parentComponent.preloadSettingsProvider, parentComponent.preferencesProvider, this.requestParamsProvider, sessionContextProvider, preloaderProvider, preloadConfigProvider, parentComponent.coreComponent.executorProvider, (Provider) uiExecutor, sessionKeyStore);
        DelegateProvider sessionManagerDelegate = (DelegateProvider) (sessionManagerProvider = new DelegateProvider<>());
        Provider<String> bannerUserAgent = this.userAgentProvider;
        Provider<SessionContext> bannerSessionContext = sessionContextProvider;
        // Receives the delegate through its typed local. The interstitial, rewarded, native and
        // preload handlers read the same object through the field.
        Provider bannerHandler = new BannerHandlerFactory(bannerUserAgent, sessionManagerDelegate, bannerSessionContext);
        bannerHandlerProvider = !(bannerHandler instanceof ScopedProvider) ? new ScopedProvider<>(bannerHandler) : bannerHandler;
        Provider<String> interstitialUserAgent = this.userAgentProvider;
        Provider<SessionManager> interstitialSessionManager = sessionManagerProvider;
        Provider<SessionContext> interstitialSessionContext = sessionContextProvider;
        Provider interstitialHandler = new InterstitialHandlerFactory(interstitialUserAgent, interstitialSessionManager, interstitialSessionContext);
        interstitialHandlerProvider = !(interstitialHandler instanceof ScopedProvider) ? new ScopedProvider<>(interstitialHandler) : interstitialHandler;
        Provider<String> rewardedUserAgent = this.userAgentProvider;
        Provider<SessionManager> rewardedSessionManager = sessionManagerProvider;
        Provider<SessionContext> rewardedSessionContext = sessionContextProvider;
        Provider rewardedHandler = new RewardedHandlerFactory(rewardedUserAgent, rewardedSessionManager, rewardedSessionContext);
        rewardedHandlerProvider = !(rewardedHandler instanceof ScopedProvider) ? new ScopedProvider<>(rewardedHandler) : rewardedHandler;
        Provider<SessionManager> nativeSessionManager = sessionManagerProvider;
        Provider<SessionContext> nativeSessionContext = sessionContextProvider;
        // Unlike the other three handlers, the native handler takes no user agent, only the
        // session manager and the session context.
        Provider nativeHandler = new NativeHandlerFactory(nativeSessionManager, nativeSessionContext);
        nativeHandlerProvider = !(nativeHandler instanceof ScopedProvider) ? new ScopedProvider<>(nativeHandler) : nativeHandler;
        Provider<Context> preloadContext = parentComponent.contextProvider;
        Provider<SessionContext> preloadSessionContext = sessionContextProvider;
        Provider<PreloadManager> preloadManager = preloadManagerProvider;
        Provider<SessionManager> preloadSessionManager = sessionManagerProvider;
        // The preload handler joins the context, session context, preload manager and the
        // delegated session manager.
        PreloadHandlerFactory preloadHandlerFactory = new PreloadHandlerFactory(preloadContext, preloadSessionContext, preloadManager, preloadSessionManager);
        Provider preloadHandler;
        if ((Object) preloadHandlerFactory instanceof ScopedProvider) {
            preloadHandler = preloadHandlerFactory;
        } else {
            preloadHandler = new ScopedProvider<>(preloadHandlerFactory);
        }
        preloadHandlerProvider = preloadHandler;
        Provider<Context> managerContext;
        Provider inflaterContext = managerContext = parentComponent.contextProvider;
        Provider<PreferencesStore> inflaterPreferences = parentComponent.preferencesProvider;
        ViewInflaterFactory viewInflaterFactory;
        // The view inflater is built from sessionModule, the context and the preferences, and is
        // not wrapped.
        viewInflaterProvider = viewInflaterFactory = new ViewInflaterFactory(sessionModule, inflaterContext, inflaterPreferences);
        Provider<SessionManager> delegatedSessionManager = sessionManagerProvider;
        Provider<ListenerHub> listenerHub = this.listenerHubProvider;
        CoreComponent managerCore = parentComponent.coreComponent;
        Provider sessionManager = SessionManagerFactory.create(listenerHub, managerCore.executorProvider, sessionContextProvider, loadHandleProvider, preloadManagerProvider, this.requestParamsProvider, parentComponent.appStateProvider, bannerHandlerProvider, interstitialHandlerProvider, rewardedHandlerProvider, nativeHandlerProvider, preloadHandler, viewInflaterFactory, managerCore.eventReporterProvider, managerCore.deviceInfoProvider, managerContext,
                sessionKeyStoreProvider, metadataHolderProvider, managerCore.sessionPolicyProvider);
        // the handlers above already hold the session manager provider, so its target is bound last
        DelegateProvider.bind(delegatedSessionManager, !(sessionManager instanceof ScopedProvider) ? new ScopedProvider<>(sessionManager) : sessionManager);
        Provider<ClickDispatcher> bundleClickDispatcher = clickDispatcherProvider;
        Provider<LoadDispatcher> bundleLoadDispatcher = loadDispatcherProvider;
        Provider<LifecycleDispatcher> lifecycleDispatcher = parentComponent.lifecycleDispatcherProvider;
        Provider<ResumeDispatcher> bundleResumeDispatcher = this.resumeDispatcherProvider;
        Provider<MetricsDispatcher> metricsDispatcher = parentComponent.metricsDispatcherProvider;
        Provider<SessionState> bundleSessionState = this.httpClientProvider;
        Provider<ResponseInfo> bundleResponseInfo = this.responseInfoProvider;
        // Bundles the click, load, resume, lifecycle and metrics dispatchers with SessionState and
        // response info, in that order.
        Provider dispatcherBundle = new DispatcherBundleFactory(bundleClickDispatcher, bundleLoadDispatcher, lifecycleDispatcher, bundleResumeDispatcher, metricsDispatcher, bundleSessionState, bundleResponseInfo);
        dispatcherBundleProvider = !(dispatcherBundle instanceof ScopedProvider) ? new ScopedProvider<>(dispatcherBundle) : dispatcherBundle;
        Provider<Context> reportingContext = parentComponent.applicationContextProvider;
        Provider<SessionState> reportingSessionState = this.httpClientProvider;
        // Report dispatcher without a listener set, built from the application context and
        // SessionState only.
        Provider contextReportDispatcher = new ContextReportDispatcherFactory(reportingContext, reportingSessionState);
        if (!(contextReportDispatcher instanceof ScopedProvider)) {
            contextReportDispatcher = new ScopedProvider<>(contextReportDispatcher);
        }
        contextReportDispatcherProvider = contextReportDispatcher;
        Provider<Executor> reporterExecutor = parentComponent.coreComponent.executorProvider;
        Provider<SessionWriter> reporterWriter = sessionWriterProvider;
        // The last binding. It joins the core executor, the session writer and the context report
        // dispatcher.
        Provider sessionReporter = new SessionReporterFactory(reporterExecutor, reporterWriter, contextReportDispatcher);
        sessionReporterProvider = !(sessionReporter instanceof ScopedProvider) ? new ScopedProvider<>(sessionReporter) : sessionReporter;
    }

    /**
     * Returns a new snapshot on each call, built from the current providers.
     */
    @Override
    public final SettingsSnapshotImpl createSettingsSnapshot() {
        // Nine dispatchers go in a fixed order: click, impression, load, close, the parent's
        // metrics, resume, app event, video, reward. The event and revenue dispatchers are not
        // among them.
        SettingsSnapshotImpl settingsSnapshot = new SettingsSnapshotImpl(this.clickDispatcherProvider.get(), this.impressionDispatcherProvider.get(), this.loadDispatcherProvider.get(), this.closeDispatcherProvider.get(), this.appComponent.metricsDispatcherProvider.get(), this.resumeDispatcherProvider.get(), this.appEventDispatcherProvider.get(), this.videoDispatcherProvider.get(), this.rewardDispatcherProvider.get());
        return settingsSnapshot;
    }

    /**
     * Same nine dispatchers as createSettingsSnapshot.
     */
    @Override
    public final SettingsStateImpl createSettingsState() {
        SettingsStateImpl settingsState = new SettingsStateImpl(this.clickDispatcherProvider.get(), this.impressionDispatcherProvider.get(), this.loadDispatcherProvider.get(), this.closeDispatcherProvider.get(), this.appComponent.metricsDispatcherProvider.get(), this.resumeDispatcherProvider.get(), this.appEventDispatcherProvider.get(), this.videoDispatcherProvider.get(), this.rewardDispatcherProvider.get());
        return settingsState;
    }

    @Override
    public final EventDispatcher getEventDispatcher() {
        EventDispatcher eventDispatcher = this.eventDispatcherProvider.get();
        return eventDispatcher;
    }

    /**
     * Returns the load dispatcher that also backs the load monitor and the dispatcher bundle.
     */
    @Override
    public final LoadDispatcher getLoadDispatcher() {
        LoadDispatcher loadDispatcher = this.loadDispatcherProvider.get();
        return loadDispatcher;
    }

    /**
     * Returns the click dispatcher that is also shared with the load coordinator and the
     * dispatcher bundle.
     */
    @Override
    public final ClickDispatcher getClickDispatcher() {
        ClickDispatcher clickDispatcher = this.clickDispatcherProvider.get();
        return clickDispatcher;
    }

    /**
     * Returns the dispatcher over the merged impression set; the same provider is shared with the
     * load coordinator.
     */
    @Override
    public final ImpressionDispatcher getImpressionDispatcher() {
        ImpressionDispatcher impressionDispatcher = this.impressionDispatcherProvider.get();
        return impressionDispatcher;
    }

    /**
     * The revenue dispatcher is reachable here but not through the settings objects.
     */
    @Override
    public final RevenueDispatcher getRevenueDispatcher() {
        RevenueDispatcher revenueDispatcher = this.revenueDispatcherProvider.get();
        return revenueDispatcher;
    }

    /**
     * Resolves through the DelegateProvider, which the constructor binds to the session manager
     * before it returns.
     */
    @Override
    public final SessionManager getSessionManager() {
        SessionManager sessionManager = this.sessionManagerProvider.get();
        return sessionManager;
    }
}
