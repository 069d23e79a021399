/*
 * Builds the provider graph for one activity's ad session, all in the constructor. Each factory
 * receives providers assigned earlier in that constructor, and most results are wrapped in
 * ScopedProvider. Listeners of each kind (analytics, load, repository, network state, log, click,
 * completion, video, media, impression, beacon, lifecycle, shutdown) are merged with the app
 * module's listeners into SetProviders, and each set feeds one central object such as the
 * analytics, loader, repository, network state or logger. The dependency cycle between the ad
 * session and the session monitor is closed through a DelegateProvider. The overridden accessors
 * then call get() on these fields, while adSession() and eventCollector() build their results
 * partly by hand from the modules.
 */
package garteto;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Component that wires the ad providers for one activity. Providers that are not
 * scoped yet get wrapped in a {@link ScopedProvider}.
 */
public final class MainComponent extends BaseComponent {
    /**
     * Source of the app-wide providers: contexts, the core component's executors, schedulers, HTTP
     * client and monitors, and the app-level listener sets and configs. adSession() and
     * eventCollector() also read it directly.
     */
    public final AppModule appModule;
    /**
     * Created with the component rather than passed in. It is an argument only to the source
     * analytics, source beacon and bridge completion listener factories.
     */
    public final ListenerModule listenerModule = new ListenerModule();
    /**
     * Created with the component and read only by ViewTrackerAnalyticsListenerFactory.
     */
    public final TrackingModule trackingModule = new TrackingModule();
    /**
     * Per-activity holder passed to many factories. adSession() reads its placement, adView,
     * viewportInfo and adCallback fields directly, and eventCollector() asks it to create the
     * collector.
     */
    public final ActivityModuleHolder activityModule;
    /**
     * Backs the session state, request info, request context and request id factories. adSession()
     * and eventCollector() also call the static provide methods of those factories on it directly.
     */
    public final NetworkModule networkModule;
    /**
     * Created here and handed only to ContentClientFactory near the end of the constructor.
     */
    public final ClientModule clientModule;
    /**
     * Created here and handed only to ContentCacheFactory near the end of the constructor.
     */
    public final ContentModule contentModule;
    /**
     * Holds a bare SessionStateFactory that is never wrapped. Many factories below take it,
     * including the config JSON, event reporter, request builder, presenter, renderers, visibility
     * monitor, dispatcher, connection watcher, event handler, formatter and lifecycle handler.
     */
    public Provider<SessionState> sessionStateProvider;
    /**
     * Raw-typed. It holds the wrapped AdListenerSourceFactory, which both the source analytics
     * listener and the source beacon listener are derived from.
     */
    public Provider adListenerSourceProvider;
    public Provider<ListenerRef<AnalyticsListener>> sourceAnalyticsListenerProvider;
    public Provider<Clock> clockProvider;
    /**
     * Derived only from session state. The event reporter and the report analytics, report state
     * and report lifecycle listener factories each take it.
     */
    public Provider<JSONObject> configJsonProvider;
    /**
     * First link of the reporting chain. The event reporter feeds the report sender and the report
     * scheduler, and all three, with the clock, feed the report manager.
     */
    public Provider<EventReporter> eventReporterProvider;
    public Provider<ReportSender> reportSenderProvider;
    public Provider<ReportScheduler> reportSchedulerProvider;
    public Provider<ReportManager> reportManagerProvider;
    /**
     * A set-valued provider built from the report manager. It is added as a whole collection to
     * the analytics listener set, not as a single listener.
     */
    public Provider<Set<ListenerRef<AnalyticsListener>>> reportAnalyticsListenersProvider;
    public Provider<ViewportInfo> viewportInfoProvider;
    public Provider<ViewTracker> viewTrackerProvider;
    public Provider<ListenerRef<AnalyticsListener>> viewTrackerAnalyticsListenerProvider;
    /**
     * Combined set with two app-module collections, the report collection, the source analytics
     * listener and the view tracker listener.
     */
    public Provider<Set<ListenerRef<AnalyticsListener>>> analyticsListenersProvider;
    public Provider<Analytics> analyticsProvider;
    /**
     * One wrapped TaskQueue provider shared by the task-queue listeners for load, repository,
     * network state, dispatch, click, completion and impression, and by the engine config.
     * adSession() also calls get() on it.
     */
    public Provider<TaskQueue> taskQueueProvider;
    public Provider<ListenerRef<AdLoadedListener>> taskQueueLoadListenerProvider;
    public Provider<RequestInfo> requestInfoProvider;
    public Provider<RequestContext> requestContextProvider;
    public Provider<RequestBuilder> requestBuilderProvider;
    public Provider<View> adViewProvider;
    /**
     * The presenter is registered in the load, repository, network state, impression and beacon
     * listener sets, and eventCollector() adds it to the collector again by hand.
     */
    public Provider<AdPresenter> adPresenterProvider;
    public Provider<ListenerRef<AdLoadedListener>> presenterLoadListenerProvider;
    public Provider<Set<ListenerRef<AdLoadedListener>>> loadListenersProvider;
    public Provider<AdLoader> adLoaderProvider;
    public Provider<PrimaryRenderer> primaryRendererProvider;
    public Provider<SecondaryRenderer> secondaryRendererProvider;
    public Provider<ListenerRef<RepositoryListener>> rendererRepositoryListenerProvider;
    public Provider<ListenerRef<RepositoryListener>> taskQueueRepositoryListenerProvider;
    public Provider<ListenerRef<RepositoryListener>> presenterRepositoryListenerProvider;
    public Provider<Set<ListenerRef<RepositoryListener>>> repositoryListenersProvider;
    public Provider<AdRepository> adRepositoryProvider;
    public Provider<VisibilityMonitor> visibilityMonitorProvider;
    public Provider<ListenerRef<NetworkStateListener>> visibilityStateListenerProvider;
    public Provider<ListenerRef<NetworkStateListener>> rendererStateListenerProvider;
    public Provider<ListenerRef<NetworkStateListener>> taskQueueStateListenerProvider;
    public Provider<ListenerRef<DispatchListener>> taskQueueDispatchListenerProvider;
    public Provider<Set<ListenerRef<DispatchListener>>> dispatchListenersProvider;
    /**
     * The dispatcher consumes the dispatch listener set and is itself turned into a network state
     * listener and a click listener. It is therefore built after the dispatch set and before the
     * state and click sets.
     */
    public Provider<EventDispatcher> eventDispatcherProvider;
    public Provider<ListenerRef<NetworkStateListener>> dispatcherStateListenerProvider;
    public Provider<ListenerRef<NetworkStateListener>> presenterStateListenerProvider;
    public Provider<Set<ListenerRef<NetworkStateListener>>> reportStateListenersProvider;
    public Provider<Set<ListenerRef<NetworkStateListener>>> stateListenersProvider;
    /**
     * Built from the ten-source network state listener set. The event handler depends on it, and
     * sessionBundle() and sessionSnapshot() read it.
     */
    public Provider<NetworkState> networkStateProvider;
    public Provider<ConnectionWatcher> connectionWatcherProvider;
    public Provider<ListenerRef<LogListener>> connectionLogListenerProvider;
    public Provider<Set<ListenerRef<LogListener>>> logListenersProvider;
    public Provider<LoggerImpl> loggerProvider;
    public Provider<ListenerRef<ClickListener>> taskQueueClickListenerProvider;
    public Provider<ListenerRef<ClickListener>> dispatcherClickListenerProvider;
    public Provider<Set<ListenerRef<ClickListener>>> clickListenersProvider;
    public Provider<ClickHandler> clickHandlerProvider;
    public Provider<AdEventHandler> adEventHandlerProvider;
    public Provider<ListenerRef<BeaconEvent>> sourceBeaconListenerProvider;
    public Provider<LoaderBridge> loaderBridgeProvider;
    public Provider<ListenerRef<CompletionListener>> bridgeCompletionListenerProvider;
    public Provider<ListenerRef<CompletionListener>> taskQueueCompletionListenerProvider;
    public Provider<Set<ListenerRef<CompletionListener>>> completionListenersProvider;
    public Provider<CompletionHandler> completionHandlerProvider;
    /**
     * Built only from the app module's video listener set. This component adds no video listener
     * of its own.
     */
    public Provider<Set<ListenerRef<AdVideoController.Listener>>> videoListenersProvider;
    public Provider<VideoEventHandler> videoEventHandlerProvider;
    public Provider<ListenerRef<MediaListener>> rendererMediaListenerProvider;
    public Provider<Set<ListenerRef<MediaListener>>> mediaListenersProvider;
    public Provider<MediaHandler> mediaHandlerProvider;
    public Provider<ListenerRef<ImpressionListener>> taskQueueImpressionListenerProvider;
    public Provider<ListenerRef<ImpressionListener>> presenterImpressionListenerProvider;
    public Provider<Set<ListenerRef<ImpressionListener>>> impressionListenersProvider;
    public Provider<ImpressionHandler> impressionHandlerProvider;
    public Provider<ListenerRef<ImpressionReportListener>> rendererImpressionReportListenerProvider;
    public Provider<Set<ListenerRef<ImpressionReportListener>>> impressionReportListenersProvider;
    public Provider<ImpressionReporter> impressionReporterProvider;
    /**
     * Unwrapped, set-valued provider derived from the activity module and the ad event handler. It
     * is added as a collection to the beacon listener set.
     */
    public Provider<Set<ListenerRef<BeaconEvent>>> eventHandlerBeaconListenersProvider;
    public Provider<ListenerRef<BeaconEvent>> visibilityBeaconListenerProvider;
    public Provider<ListenerRef<BeaconEvent>> contextBeaconListenerProvider;
    public Provider<ListenerRef<BeaconEvent>> presenterBeaconListenerProvider;
    /**
     * The combined beacon set with twelve sources. eventCollector() assembles its own set in the
     * same source order.
     */
    public Provider<Set<ListenerRef<BeaconEvent>>> beaconListenersProvider;
    /**
     * Unwrapped factory over the activity module and the beacon set. The eventCollector() method
     * does not use it and builds its collector separately.
     */
    public Provider<EventCollector> eventCollectorProvider;
    public Provider<String> requestIdProvider;
    public Provider<Formatter> formatterProvider;
    public Provider<EngineConfig> engineConfigProvider;
    public Provider<AdPlacement> adPlacementProvider;
    public Provider<AdCallback> adCallbackProvider;
    /**
     * Holds the DelegateProvider, not a factory. It yields nothing useful until its delegate is
     * set in the constructor.
     */
    public Provider<SessionMonitor> sessionMonitorProvider;
    /**
     * Raw-typed. It holds the AdSessionFactory that the activity-level session factory wraps.
     */
    public Provider adSessionSourceProvider;
    public Provider<AdSession> adSessionProvider;
    public Provider<Set<ListenerRef<LifecycleListener>>> eventHandlerLifecycleListenersProvider;
    public Provider<OrientationInfo> orientationInfoProvider;
    public Provider<OrientationMonitor> orientationMonitorProvider;
    public Provider<ListenerRef<LifecycleListener>> orientationLifecycleListenerProvider;
    public Provider<Set<ListenerRef<LifecycleListener>>> reportLifecycleListenersProvider;
    public Provider<Set<ListenerRef<LifecycleListener>>> lifecycleListenersProvider;
    public Provider<LifecycleHandler> lifecycleHandlerProvider;
    public Provider<ContentCache> contentCacheProvider;
    public Provider<ContentClient> contentClientProvider;
    public Provider<ListenerRef<ShutdownListener>> shutdownListenerProvider;
    public Provider<Set<ListenerRef<ShutdownListener>>> shutdownListenersProvider;
    public Provider<ShutdownHandler> shutdownHandlerProvider;
    /**
     * Assigned last, because its factory takes seventeen providers drawn from almost every earlier
     * stage.
     */
    public Provider<AdPipeline> adPipelineProvider;

    /**
     * Assigns every provider field in dependency order. Each step reads only locals or fields
     * assigned above it. Moving a step earlier would hand a factory a null field or fail to
     * compile on a local that is not yet declared.
     */
    public MainComponent(AppModule appModule, NetworkModule networkModule, ActivityModuleHolder activityModule, ModuleConfig moduleConfig) {
        super();
        this.appModule = appModule;
        this.activityModule = activityModule;
        this.networkModule = networkModule;
        // These two modules must exist before their locals are captured for the presenter stage,
        // even though they are consumed only at the content stage.
        this.clientModule = new ClientModule();
        this.contentModule = new ContentModule();
        // The assignment also produces the typed local that AdListenerSourceFactory needs. Because
        // it is never wrapped, each get on it reaches the factory directly.
        SessionStateFactory sessionStateFactory = (SessionStateFactory) (this.sessionStateProvider = new SessionStateFactory(networkModule));
        Provider<Context> appContext = appModule.appContextProvider;
        Provider<DeviceInfo> deviceInfo = appModule.coreComponent.deviceInfoProvider;
        Provider listenerSource = new AdListenerSourceFactory(appContext, sessionStateFactory, deviceInfo);
        Object uninitialized = ScopedProvider.UNINITIALIZED;
        // A factory that already is a ScopedProvider is kept as is, otherwise it is wrapped once.
        // The same test-and-wrap, sometimes written as a ternary, repeats for every provider
        // stored wrapped below.
        if (!(listenerSource instanceof ScopedProvider)) {
            listenerSource = new ScopedProvider<>(listenerSource);
        }
        this.adListenerSourceProvider = listenerSource;
        // Takes the local listenerSource after wrapping, so this listener is built on the wrapped
        // source rather than on the raw factory.
        Provider sourceListener = new SourceAnalyticsListenerFactory(this.listenerModule, listenerSource);
        this.sourceAnalyticsListenerProvider = !(sourceListener instanceof ScopedProvider) ? new ScopedProvider<>(sourceListener) : sourceListener;
        Provider<TimeSource> timeSource = appModule.coreComponent.timeSourceProvider;
        Provider clock = new ClockFactory(timeSource);
        this.clockProvider = !(clock instanceof ScopedProvider) ? new ScopedProvider<>(clock) : clock;
        Provider<SessionState> jsonSessionState = this.sessionStateProvider;
        // Receives the session state field read through a fresh local. The factory result is
        // wrapped before the event reporter takes it.
        Provider configJson = new ConfigJsonFactory(jsonSessionState);
        if (!(configJson instanceof ScopedProvider)) {
            configJson = new ScopedProvider<>(configJson);
        }
        this.configJsonProvider = configJson;
        Provider<SessionState> reporterSessionState = this.sessionStateProvider;
        Provider<Scheduler> reporterScheduler = appModule.coreComponent.schedulerProvider;
        StaticValueFactory staticValueFactory = StaticValueFactoryHolder.INSTANCE;
        // The wrapped configJson local is passed here, so the event reporter shares the provider
        // stored in configJsonProvider. The fourth argument is the shared StaticValueFactory
        // instance.
        Provider eventReporter = new EventReporterFactory(reporterSessionState, reporterScheduler, configJson, staticValueFactory);
        if (!(eventReporter instanceof ScopedProvider)) {
            eventReporter = new ScopedProvider<>(eventReporter);
        }
        this.eventReporterProvider = eventReporter;
        Provider<Context> senderContext = appModule.contextProvider;
        // Uses the wrapped eventReporter local, so the sender and the scheduler below depend on
        // the same wrapped reporter.
        Provider reportSender = new ReportSenderFactory(senderContext, eventReporter);
        reportSenderProvider = !(reportSender instanceof ScopedProvider) ? new ScopedProvider<>(reportSender) : reportSender;
        Provider<EventReporter> schedulerReporter = this.eventReporterProvider;
        Provider<Clock> schedulerClock = this.clockProvider;
        ConstantFactory constantFactory = ConstantFactoryHolder.INSTANCE;
        // The ConstantFactory singleton is cast to a raw Provider to fit the factory's parameter
        // type.
        Provider reportScheduler = new ReportSchedulerFactory(schedulerReporter, schedulerClock, (Provider) constantFactory);
        if (!(reportScheduler instanceof ScopedProvider)) {
            reportScheduler = new ScopedProvider<>(reportScheduler);
        }
        reportSchedulerProvider = reportScheduler;
        Provider<Clock> managerClock = this.clockProvider;
        Provider<ReportSender> managerSender = reportSenderProvider;
        CoreComponent managerCore = appModule.coreComponent;
        // Built through a static create call with the clock, the wrapped sender, the core
        // executor, the wrapped scheduler local and the core report options.
        Provider reportManager = ReportManagerFactory.create(managerClock, managerSender, managerCore.executorProvider, reportScheduler, managerCore.reportOptionsProvider);
        if (!(reportManager instanceof ScopedProvider)) {
            reportManager = new ScopedProvider<>(reportManager);
        }
        this.reportManagerProvider = reportManager;
        // This one DefaultExecutors instance is cast to a raw Provider and passed as the defaults
        // argument to every listener factory below that takes one.
        DefaultExecutors defaults = DefaultsHolder.INSTANCE;
        Provider<JSONObject> listenersConfigJson = this.configJsonProvider;
        // Combines the wrapped report manager, the defaults and the config JSON into a set-valued
        // provider.
        Provider reportListeners = new ReportAnalyticsListenersFactory(reportManager, (Provider) defaults, listenersConfigJson);
        this.reportAnalyticsListenersProvider = !(reportListeners instanceof ScopedProvider) ? new ScopedProvider<>(reportListeners) : reportListeners;
        // Viewport info comes from the activity module, and the view tracker is derived from it.
        // Neither is wrapped, and the tracker listener factory takes the tracker provider as well.
        ViewportInfoFactory viewportInfoFactory = (ViewportInfoFactory) (this.viewportInfoProvider = new ViewportInfoFactory(activityModule));
        ViewTrackerFactory viewTrackerFactory = (ViewTrackerFactory) (viewTrackerProvider = new ViewTrackerFactory(viewportInfoFactory));
        this.viewTrackerAnalyticsListenerProvider = new ViewTrackerAnalyticsListenerFactory(this.trackingModule, viewTrackerFactory);
        // The first argument equals the number of individual providers added below and the second
        // the number of collection providers: two individual and three collections here. Every
        // later builder follows the same pairing.
        SetProviderBuilder analyticsBuilder = SetProvider.builder(2, 3);
        Provider<Set<ListenerRef<AnalyticsListener>>> appAnalyticsListeners = appModule.analyticsListenerSetProvider;
        analyticsBuilder.collectionProviders.add(appAnalyticsListeners);
        Provider<Set<ListenerRef<AnalyticsListener>>> secondaryAppAnalyticsListeners = appModule.secondaryAnalyticsListenerSetProvider;
        analyticsBuilder.collectionProviders.add(secondaryAppAnalyticsListeners);
        Provider<ListenerRef<AnalyticsListener>> sourceAnalyticsListener = this.sourceAnalyticsListenerProvider;
        analyticsBuilder.individualProviders.add(sourceAnalyticsListener);
        Provider<Set<ListenerRef<AnalyticsListener>>> reportAnalyticsListeners = this.reportAnalyticsListenersProvider;
        analyticsBuilder.collectionProviders.add(reportAnalyticsListeners);
        Provider<ListenerRef<AnalyticsListener>> viewTrackerAnalyticsListener = this.viewTrackerAnalyticsListenerProvider;
        analyticsBuilder.individualProviders.add(viewTrackerAnalyticsListener);
        // Assigns the built set to the field and casts it in one expression so that
        // AnalyticsFactory takes the SetProvider itself.
        SetProvider analyticsListeners = (SetProvider) (analyticsListenersProvider = analyticsBuilder.build());
        Provider analytics = new AnalyticsFactory(analyticsListeners);
        this.analyticsProvider = !(analytics instanceof ScopedProvider) ? new ScopedProvider<>(analytics) : analytics;
        // A shared factory instance, wrapped here, so every task-queue listener below reaches the
        // queue through this one wrapped provider.
        Provider taskQueue = TaskQueueFactory.INSTANCE;
        if (!(taskQueue instanceof ScopedProvider)) {
            taskQueue = new ScopedProvider<>(taskQueue);
        }
        this.taskQueueProvider = taskQueue;
        Provider<Executor> loadExecutor = appModule.coreComponent.executorProvider;
        // Pairs the queue with the core executor. The same two-argument shape repeats for the
        // repository, state, dispatch, click, completion and impression listeners of the queue.
        Provider taskQueueLoadListener = new TaskQueueLoadListenerFactory(taskQueue, loadExecutor);
        this.taskQueueLoadListenerProvider = !(taskQueueLoadListener instanceof ScopedProvider) ? new ScopedProvider<>(taskQueueLoadListener) : taskQueueLoadListener;
        // Request info and request context are bare factories over the network module and are
        // never wrapped.
        this.requestInfoProvider = new RequestInfoFactory(networkModule);
        RequestContextFactory requestContextFactory = (RequestContextFactory) (this.requestContextProvider = new RequestContextFactory(networkModule));
        CoreComponent requestCore = appModule.coreComponent;
        Provider<HttpClient> requestHttpClient = requestCore.httpClientProvider;
        Provider<NetworkMonitor> requestNetworkMonitor = requestCore.networkMonitorProvider;
        Provider<SessionState> requestSessionState = this.sessionStateProvider;
        // Built from the HTTP client, the network monitor, session state and the request context
        // factory. Its result goes through the same wrap test as the other providers.
        RequestBuilderFactory requestBuilderFactory = new RequestBuilderFactory(requestHttpClient, requestNetworkMonitor, requestSessionState, requestContextFactory);
        Provider requestBuilder;
        // The if/else spelling of the usual wrap test. Either way, requestBuilder ends up as the
        // provider that the presenter receives.
        if ((Object) requestBuilderFactory instanceof ScopedProvider) {
            requestBuilder = requestBuilderFactory;
        } else {
            requestBuilder = new ScopedProvider<>(requestBuilderFactory);
        }
        requestBuilderProvider = requestBuilder;
        // Unwrapped view factory from the activity module. Both the presenter and the ad session
        // take it.
        AdViewFactory adViewFactory = (AdViewFactory) (adViewProvider = new AdViewFactory(activityModule));
        Provider<Context> presenterContext = appModule.contextProvider;
        CoreComponent presenterCore = appModule.coreComponent;
        Provider<ScheduledExecutorService> presenterScheduledExecutor = presenterCore.scheduledExecutorProvider;
        Provider<RequestInfo> presenterRequestInfo = this.requestInfoProvider;
        Provider<SessionState> presenterSessionState = this.sessionStateProvider;
        Provider<ScreenMetrics> presenterScreenMetrics = appModule.screenMetricsProvider;
        // Captured early. clients is used only by the content client and contents only by the
        // content cache near the end of the constructor.
        ClientModule clients = this.clientModule;
        Provider<StorageManager> presenterStorageManager = presenterCore.storageManagerProvider;
        ContentModule contents = this.contentModule;
        // Eleven arguments in factory order: context, defaults, scheduled executor, request info,
        // session state, screen metrics, the wrapped request builder, the ad view factory, storage
        // manager, presenter config and presenter options.
        Provider adPresenter = AdPresenterFactory.create(presenterContext, (Provider) defaults, presenterScheduledExecutor, presenterRequestInfo, presenterSessionState, presenterScreenMetrics, requestBuilder, adViewFactory, presenterStorageManager, appModule.presenterConfigProvider, presenterCore.presenterOptionsProvider);
        if (!(adPresenter instanceof ScopedProvider)) {
            adPresenter = new ScopedProvider<>(adPresenter);
        }
        adPresenterProvider = adPresenter;
        // Left unwrapped. It receives the wrapped presenter local, so the listener wraps the same
        // presenter the field holds.
        presenterLoadListenerProvider = new PresenterLoadListenerFactory(adPresenter, (Provider) defaults);
        // Three individual providers (the app's, the task queue's and the presenter's) and two app
        // collections make up the load listener set.
        SetProviderBuilder loadListenersBuilder = SetProvider.builder(3, 2);
        Provider<ListenerRef<AdLoadedListener>> appLoadListener = appModule.loadListenerProvider;
        loadListenersBuilder.individualProviders.add(appLoadListener);
        Provider<Set<ListenerRef<AdLoadedListener>>> appLoadListeners = appModule.loadListenerSetProvider;
        loadListenersBuilder.collectionProviders.add(appLoadListeners);
        Provider<Set<ListenerRef<AdLoadedListener>>> secondaryAppLoadListeners = appModule.secondaryLoadListenerSetProvider;
        loadListenersBuilder.collectionProviders.add(secondaryAppLoadListeners);
        Provider<ListenerRef<AdLoadedListener>> queueLoadListener = this.taskQueueLoadListenerProvider;
        loadListenersBuilder.individualProviders.add(queueLoadListener);
        Provider<ListenerRef<AdLoadedListener>> presenterLoadListener = presenterLoadListenerProvider;
        loadListenersBuilder.individualProviders.add(presenterLoadListener);
        SetProvider loadListeners = (SetProvider) (loadListenersProvider = loadListenersBuilder.build());
        // The loader takes only the load listener set. The loader bridge, sessionBundle(),
        // sessionSnapshot() and the pipeline all read the wrapped result.
        Provider adLoader = new AdLoaderFactory(loadListeners);
        adLoaderProvider = !(adLoader instanceof ScopedProvider) ? new ScopedProvider<>(adLoader) : adLoader;
        Provider<Context> primaryRendererContext = appModule.contextProvider;
        CoreComponent primaryRendererCore = appModule.coreComponent;
        // The primary renderer takes context, renderer options and config, request info, session
        // state and the HTTP client from the core component.
        Provider primaryRenderer = PrimaryRendererFactory.create(primaryRendererContext, primaryRendererCore.rendererOptionsProvider, primaryRendererCore.rendererConfigProvider, this.requestInfoProvider, this.sessionStateProvider, primaryRendererCore.httpClientProvider);
        primaryRendererProvider = !(primaryRenderer instanceof ScopedProvider) ? new ScopedProvider<>(primaryRenderer) : primaryRenderer;
        Provider<Context> secondaryRendererContext = appModule.contextProvider;
        CoreComponent secondaryRendererCore = appModule.coreComponent;
        // The secondary renderer differs from the primary in taking device state and the app's
        // renderer settings, and it has no renderer config.
        Provider secondaryRenderer = SecondaryRendererFactory.create(secondaryRendererContext, secondaryRendererCore.rendererOptionsProvider, this.requestInfoProvider, this.sessionStateProvider, secondaryRendererCore.httpClientProvider, secondaryRendererCore.deviceStateProvider, appModule.rendererSettingsProvider);
        if (!(secondaryRenderer instanceof ScopedProvider)) {
            secondaryRenderer = new ScopedProvider<>(secondaryRenderer);
        }
        secondaryRendererProvider = secondaryRenderer;
        Provider<PrimaryRenderer> repositoryPrimaryRenderer = primaryRendererProvider;
        // Combines both renderers with the defaults. The renderer state, media and impression
        // report listener factories below take the same three arguments.
        Provider rendererRepositoryListener = new RendererRepositoryListenerFactory(repositoryPrimaryRenderer, (Provider) defaults, secondaryRenderer);
        rendererRepositoryListenerProvider = !(rendererRepositoryListener instanceof ScopedProvider) ? new ScopedProvider<>(rendererRepositoryListener) : rendererRepositoryListener;
        Provider<TaskQueue> repositoryTaskQueue = this.taskQueueProvider;
        Provider<Executor> repositoryExecutor = appModule.coreComponent.executorProvider;
        Provider taskQueueRepositoryListener = new TaskQueueRepositoryListenerFactory(repositoryTaskQueue, repositoryExecutor);
        taskQueueRepositoryListenerProvider = !(taskQueueRepositoryListener instanceof ScopedProvider) ? new ScopedProvider<>(taskQueueRepositoryListener) : taskQueueRepositoryListener;
        Provider<AdPresenter> repositoryPresenter = adPresenterProvider;
        presenterRepositoryListenerProvider = new PresenterRepositoryListenerFactory(repositoryPresenter, (Provider) defaults);
        // Five individual providers (two from the app, plus the renderer, task queue and presenter
        // listeners) and two app collections.
        SetProviderBuilder repositoryListenersBuilder = SetProvider.builder(5, 2);
        Provider<ListenerRef<RepositoryListener>> appRepositoryListener = appModule.repositoryListenerProvider;
        repositoryListenersBuilder.individualProviders.add(appRepositoryListener);
        Provider<ListenerRef<RepositoryListener>> secondaryAppRepositoryListener = appModule.secondaryRepositoryListenerProvider;
        repositoryListenersBuilder.individualProviders.add(secondaryAppRepositoryListener);
        Provider<Set<ListenerRef<RepositoryListener>>> appRepositoryListeners = appModule.repositoryListenerSetProvider;
        repositoryListenersBuilder.collectionProviders.add(appRepositoryListeners);
        Provider<Set<ListenerRef<RepositoryListener>>> secondaryAppRepositoryListeners = appModule.secondaryRepositoryListenerSetProvider;
        repositoryListenersBuilder.collectionProviders.add(secondaryAppRepositoryListeners);
        Provider<ListenerRef<RepositoryListener>> repositoryListenerFromRenderer = rendererRepositoryListenerProvider;
        repositoryListenersBuilder.individualProviders.add(repositoryListenerFromRenderer);
        Provider<ListenerRef<RepositoryListener>> repositoryListenerFromTaskQueue = taskQueueRepositoryListenerProvider;
        repositoryListenersBuilder.individualProviders.add(repositoryListenerFromTaskQueue);
        Provider<ListenerRef<RepositoryListener>> repositoryListenerFromPresenter = presenterRepositoryListenerProvider;
        repositoryListenersBuilder.individualProviders.add(repositoryListenerFromPresenter);
        SetProvider repositoryListeners = (SetProvider) (repositoryListenersProvider = repositoryListenersBuilder.build());
        // The repository is built from the listener set alone. sessionBundle(), sessionSnapshot()
        // and the pipeline read it.
        Provider adRepository = new AdRepositoryFactory(repositoryListeners);
        adRepositoryProvider = !(adRepository instanceof ScopedProvider) ? new ScopedProvider<>(adRepository) : adRepository;
        Provider<Context> visibilityContext = appModule.contextProvider;
        Provider<ViewportInfo> visibilityViewportInfo = this.viewportInfoProvider;
        Provider<SessionState> visibilitySessionState = this.sessionStateProvider;
        Provider<Scheduler> visibilityScheduler = appModule.coreComponent.schedulerProvider;
        // The visibility monitor takes context, viewport info, session state and the core
        // scheduler. It later also serves as a beacon listener.
        Provider visibilityMonitor = new VisibilityMonitorFactory(visibilityContext, visibilityViewportInfo, visibilitySessionState, visibilityScheduler);
        if (!(visibilityMonitor instanceof ScopedProvider)) {
            visibilityMonitor = new ScopedProvider<>(visibilityMonitor);
        }
        visibilityMonitorProvider = visibilityMonitor;
        // Unwrapped state listener derived from the activity module and the wrapped visibility
        // monitor.
        visibilityStateListenerProvider = new VisibilityStateListenerFactory(activityModule, visibilityMonitor);
        Provider<PrimaryRenderer> statePrimaryRenderer = primaryRendererProvider;
        Provider<SecondaryRenderer> stateSecondaryRenderer = secondaryRendererProvider;
        Provider rendererStateListener = new RendererStateListenerFactory(statePrimaryRenderer, (Provider) defaults, stateSecondaryRenderer);
        rendererStateListenerProvider = !(rendererStateListener instanceof ScopedProvider) ? new ScopedProvider<>(rendererStateListener) : rendererStateListener;
        Provider<TaskQueue> stateTaskQueue = this.taskQueueProvider;
        Provider<Executor> stateExecutor = appModule.coreComponent.executorProvider;
        Provider taskQueueStateListener = new TaskQueueStateListenerFactory(stateTaskQueue, stateExecutor);
        taskQueueStateListenerProvider = !(taskQueueStateListener instanceof ScopedProvider) ? new ScopedProvider<>(taskQueueStateListener) : taskQueueStateListener;
        Provider<TaskQueue> dispatchTaskQueue = this.taskQueueProvider;
        Provider<Executor> dispatchExecutor = appModule.coreComponent.executorProvider;
        Provider taskQueueDispatchListener = new TaskQueueDispatchListenerFactory(dispatchTaskQueue, dispatchExecutor);
        taskQueueDispatchListenerProvider = !(taskQueueDispatchListener instanceof ScopedProvider) ? new ScopedProvider<>(taskQueueDispatchListener) : taskQueueDispatchListener;
        // One app collection and the task queue's dispatch listener. The dispatcher below needs
        // this set before it can be built.
        SetProviderBuilder dispatchListenersBuilder = SetProvider.builder(1, 1);
        Provider<Set<ListenerRef<DispatchListener>>> appDispatchListeners = appModule.dispatchListenerSetProvider;
        dispatchListenersBuilder.collectionProviders.add(appDispatchListeners);
        Provider<ListenerRef<DispatchListener>> dispatchListenerFromTaskQueue = taskQueueDispatchListenerProvider;
        dispatchListenersBuilder.individualProviders.add(dispatchListenerFromTaskQueue);
        SetProvider dispatchListeners = (SetProvider) (dispatchListenersProvider = dispatchListenersBuilder.build());
        Provider<SessionState> dispatcherSessionState = this.sessionStateProvider;
        // The dispatcher takes the dispatch set and session state. It must be wrapped before the
        // state and click listener factories below take it.
        Provider eventDispatcher = new EventDispatcherFactory(dispatchListeners, dispatcherSessionState);
        if (!(eventDispatcher instanceof ScopedProvider)) {
            eventDispatcher = new ScopedProvider<>(eventDispatcher);
        }
        eventDispatcherProvider = eventDispatcher;
        dispatcherStateListenerProvider = new DispatcherStateListenerFactory(eventDispatcher, (Provider) defaults);
        Provider<AdPresenter> statePresenter = adPresenterProvider;
        presenterStateListenerProvider = new PresenterStateListenerFactory(statePresenter, (Provider) defaults);
        Provider<ReportManager> stateReportManager = this.reportManagerProvider;
        Provider<JSONObject> stateConfigJson = this.configJsonProvider;
        // Set-valued, so it is added below as a collection, in the same way the report analytics
        // listeners are.
        Provider reportStateListeners = new ReportStateListenersFactory(stateReportManager, (Provider) defaults, stateConfigJson);
        reportStateListenersProvider = !(reportStateListeners instanceof ScopedProvider) ? new ScopedProvider<>(reportStateListeners) : reportStateListeners;
        // Seven individual providers (two from the app, plus the visibility, renderer, task queue,
        // dispatcher and presenter listeners) and three collections (two from the app plus the
        // report collection).
        SetProviderBuilder stateListenersBuilder = SetProvider.builder(7, 3);
        Provider<ListenerRef<NetworkStateListener>> appStateListener = appModule.stateListenerProvider;
        stateListenersBuilder.individualProviders.add(appStateListener);
        Provider<ListenerRef<NetworkStateListener>> secondaryAppStateListener = appModule.secondaryStateListenerProvider;
        stateListenersBuilder.individualProviders.add(secondaryAppStateListener);
        Provider<Set<ListenerRef<NetworkStateListener>>> appStateListeners = appModule.stateListenerSetProvider;
        stateListenersBuilder.collectionProviders.add(appStateListeners);
        Provider<Set<ListenerRef<NetworkStateListener>>> secondaryAppStateListeners = appModule.secondaryStateListenerSetProvider;
        stateListenersBuilder.collectionProviders.add(secondaryAppStateListeners);
        Provider<ListenerRef<NetworkStateListener>> stateListenerFromVisibility = visibilityStateListenerProvider;
        stateListenersBuilder.individualProviders.add(stateListenerFromVisibility);
        Provider<ListenerRef<NetworkStateListener>> stateListenerFromRenderer = rendererStateListenerProvider;
        stateListenersBuilder.individualProviders.add(stateListenerFromRenderer);
        Provider<ListenerRef<NetworkStateListener>> stateListenerFromTaskQueue = taskQueueStateListenerProvider;
        stateListenersBuilder.individualProviders.add(stateListenerFromTaskQueue);
        Provider<ListenerRef<NetworkStateListener>> stateListenerFromDispatcher = dispatcherStateListenerProvider;
        stateListenersBuilder.individualProviders.add(stateListenerFromDispatcher);
        Provider<ListenerRef<NetworkStateListener>> stateListenerFromPresenter = presenterStateListenerProvider;
        stateListenersBuilder.individualProviders.add(stateListenerFromPresenter);
        Provider<Set<ListenerRef<NetworkStateListener>>> stateListenersFromReports = reportStateListenersProvider;
        stateListenersBuilder.collectionProviders.add(stateListenersFromReports);
        SetProvider stateListeners = (SetProvider) (stateListenersProvider = stateListenersBuilder.build());
        // Built from the state listener set. The ad event handler below takes the wrapped result.
        Provider networkState = new NetworkStateFactory(stateListeners);
        networkStateProvider = !(networkState instanceof ScopedProvider) ? new ScopedProvider<>(networkState) : networkState;
        Provider<SessionState> watcherSessionState = this.sessionStateProvider;
        Provider<NetworkMonitor> watcherNetworkMonitor = appModule.coreComponent.networkMonitorProvider;
        // The connection watcher pairs session state with the core network monitor. Its log
        // listener is the only listener in this component that joins the log set.
        Provider connectionWatcher = new ConnectionWatcherFactory(watcherSessionState, watcherNetworkMonitor);
        if (!(connectionWatcher instanceof ScopedProvider)) {
            connectionWatcher = new ScopedProvider<>(connectionWatcher);
        }
        connectionWatcherProvider = connectionWatcher;
        connectionLogListenerProvider = new ConnectionLogListenerFactory(connectionWatcher, (Provider) defaults);
        SetProviderBuilder logListenersBuilder = SetProvider.builder(1, 1);
        Provider<Set<ListenerRef<LogListener>>> appLogListeners = appModule.logListenerSetProvider;
        logListenersBuilder.collectionProviders.add(appLogListeners);
        Provider<ListenerRef<LogListener>> logListenerFromConnection = connectionLogListenerProvider;
        logListenersBuilder.individualProviders.add(logListenerFromConnection);
        SetProvider logListeners = (SetProvider) (logListenersProvider = logListenersBuilder.build());
        // The logger takes only the log set. The ad session factory and adSession() both depend on
        // it.
        Provider logger = new LoggerFactory(logListeners);
        this.loggerProvider = !(logger instanceof ScopedProvider) ? new ScopedProvider<>(logger) : logger;
        Provider<TaskQueue> clickTaskQueue = this.taskQueueProvider;
        Provider<Executor> clickExecutor = appModule.coreComponent.executorProvider;
        // Task-queue click listener, paired with the core executor like the other task-queue
        // listeners.
        Provider taskQueueClickListener = new TaskQueueClickListenerFactory(clickTaskQueue, clickExecutor);
        this.taskQueueClickListenerProvider = !(taskQueueClickListener instanceof ScopedProvider) ? new ScopedProvider<>(taskQueueClickListener) : taskQueueClickListener;
        Provider<EventDispatcher> clickDispatcher = eventDispatcherProvider;
        this.dispatcherClickListenerProvider = new DispatcherClickListenerFactory(clickDispatcher, (Provider) defaults);
        SetProviderBuilder clickListenersBuilder = SetProvider.builder(2, 1);
        Provider<Set<ListenerRef<ClickListener>>> appClickListeners = appModule.clickListenerSetProvider;
        clickListenersBuilder.collectionProviders.add(appClickListeners);
        Provider<ListenerRef<ClickListener>> clickListenerFromTaskQueue = this.taskQueueClickListenerProvider;
        clickListenersBuilder.individualProviders.add(clickListenerFromTaskQueue);
        Provider<ListenerRef<ClickListener>> clickListenerFromDispatcher = this.dispatcherClickListenerProvider;
        clickListenersBuilder.individualProviders.add(clickListenerFromDispatcher);
        SetProvider clickListeners = (SetProvider) (clickListenersProvider = clickListenersBuilder.build());
        // The click handler takes the set of the app collection plus the task queue and dispatcher
        // click listeners.
        Provider clickHandler = new ClickHandlerFactory(clickListeners);
        if (!(clickHandler instanceof ScopedProvider)) {
            clickHandler = new ScopedProvider<>(clickHandler);
        }
        this.clickHandlerProvider = clickHandler;
        Provider<SessionState> eventHandlerSessionState = this.sessionStateProvider;
        Provider<NetworkState> eventHandlerNetworkState = networkStateProvider;
        // The event handler needs session state, the wrapped network state and the wrapped click
        // handler local. It later yields both beacon and lifecycle listener sets.
        Provider adEventHandler = new AdEventHandlerFactory(eventHandlerSessionState, eventHandlerNetworkState, clickHandler);
        this.adEventHandlerProvider = !(adEventHandler instanceof ScopedProvider) ? new ScopedProvider<>(adEventHandler) : adEventHandler;
        Provider beaconListenerSource = this.adListenerSourceProvider;
        // A second listener derived from the same wrapped ad listener source, this one for beacon
        // events. It joins the beacon set.
        Provider sourceBeaconListener = new SourceBeaconListenerFactory(this.listenerModule, beaconListenerSource);
        this.sourceBeaconListenerProvider = !(sourceBeaconListener instanceof ScopedProvider) ? new ScopedProvider<>(sourceBeaconListener) : sourceBeaconListener;
        Provider<AdLoader> bridgeAdLoader = adLoaderProvider;
        // Wraps the ad loader. The bridge completion listener built right after it turns the
        // bridge into a member of the completion listener set.
        Provider loaderBridge = new LoaderBridgeFactory(bridgeAdLoader);
        if (!(loaderBridge instanceof ScopedProvider)) {
            loaderBridge = new ScopedProvider<>(loaderBridge);
        }
        loaderBridgeProvider = loaderBridge;
        this.bridgeCompletionListenerProvider = new BridgeCompletionListenerFactory(this.listenerModule, loaderBridge);
        Provider<TaskQueue> completionTaskQueue = this.taskQueueProvider;
        Provider<Executor> completionExecutor = appModule.coreComponent.executorProvider;
        Provider taskQueueCompletionListener = new TaskQueueCompletionListenerFactory(completionTaskQueue, completionExecutor);
        this.taskQueueCompletionListenerProvider = !(taskQueueCompletionListener instanceof ScopedProvider) ? new ScopedProvider<>(taskQueueCompletionListener) : taskQueueCompletionListener;
        SetProviderBuilder completionListenersBuilder = SetProvider.builder(2, 1);
        Provider<Set<ListenerRef<CompletionListener>>> appCompletionListeners = appModule.completionListenerSetProvider;
        completionListenersBuilder.collectionProviders.add(appCompletionListeners);
        Provider<ListenerRef<CompletionListener>> completionListenerFromBridge = this.bridgeCompletionListenerProvider;
        completionListenersBuilder.individualProviders.add(completionListenerFromBridge);
        Provider<ListenerRef<CompletionListener>> completionListenerFromTaskQueue = this.taskQueueCompletionListenerProvider;
        completionListenersBuilder.individualProviders.add(completionListenerFromTaskQueue);
        SetProvider completionListeners = (SetProvider) (completionListenersProvider = completionListenersBuilder.build());
        Provider completionHandler = new CompletionHandlerFactory(completionListeners);
        this.completionHandlerProvider = !(completionHandler instanceof ScopedProvider) ? new ScopedProvider<>(completionHandler) : completionHandler;
        // Zero individual providers and one collection, so the video set holds only what the app
        // module supplies.
        SetProviderBuilder videoListenersBuilder = SetProvider.builder(0, 1);
        Provider<Set<ListenerRef<AdVideoController.Listener>>> appVideoListeners = appModule.videoListenerSetProvider;
        videoListenersBuilder.collectionProviders.add(appVideoListeners);
        SetProvider videoListeners = (SetProvider) (videoListenersProvider = videoListenersBuilder.build());
        Provider videoEventHandler = new VideoEventHandlerFactory(videoListeners);
        videoEventHandlerProvider = !(videoEventHandler instanceof ScopedProvider) ? new ScopedProvider<>(videoEventHandler) : videoEventHandler;
        Provider<PrimaryRenderer> mediaPrimaryRenderer = primaryRendererProvider;
        Provider<SecondaryRenderer> mediaSecondaryRenderer = secondaryRendererProvider;
        Provider rendererMediaListener = new RendererMediaListenerFactory(mediaPrimaryRenderer, (Provider) defaults, mediaSecondaryRenderer);
        this.rendererMediaListenerProvider = !(rendererMediaListener instanceof ScopedProvider) ? new ScopedProvider<>(rendererMediaListener) : rendererMediaListener;
        // One individual provider and no collections: the media set holds only the renderer media
        // listener.
        SetProviderBuilder mediaListenersBuilder = SetProvider.builder(1, 0);
        Provider<ListenerRef<MediaListener>> mediaListenerFromRenderer = this.rendererMediaListenerProvider;
        mediaListenersBuilder.individualProviders.add(mediaListenerFromRenderer);
        SetProvider mediaListeners = (SetProvider) (mediaListenersProvider = mediaListenersBuilder.build());
        Provider mediaHandler = new MediaHandlerFactory(mediaListeners);
        mediaHandlerProvider = !(mediaHandler instanceof ScopedProvider) ? new ScopedProvider<>(mediaHandler) : mediaHandler;
        Provider<TaskQueue> impressionTaskQueue = this.taskQueueProvider;
        Provider<Executor> impressionExecutor = appModule.coreComponent.executorProvider;
        Provider taskQueueImpressionListener = new TaskQueueImpressionListenerFactory(impressionTaskQueue, impressionExecutor);
        this.taskQueueImpressionListenerProvider = !(taskQueueImpressionListener instanceof ScopedProvider) ? new ScopedProvider<>(taskQueueImpressionListener) : taskQueueImpressionListener;
        Provider<AdPresenter> impressionPresenter = adPresenterProvider;
        this.presenterImpressionListenerProvider = new PresenterImpressionListenerFactory(impressionPresenter, (Provider) defaults);
        SetProviderBuilder impressionListenersBuilder = SetProvider.builder(2, 1);
        Provider<Set<ListenerRef<ImpressionListener>>> appImpressionListeners = appModule.impressionListenerSetProvider;
        impressionListenersBuilder.collectionProviders.add(appImpressionListeners);
        Provider<ListenerRef<ImpressionListener>> impressionListenerFromTaskQueue = this.taskQueueImpressionListenerProvider;
        impressionListenersBuilder.individualProviders.add(impressionListenerFromTaskQueue);
        Provider<ListenerRef<ImpressionListener>> impressionListenerFromPresenter = this.presenterImpressionListenerProvider;
        impressionListenersBuilder.individualProviders.add(impressionListenerFromPresenter);
        SetProvider impressionListeners = (SetProvider) (impressionListenersProvider = impressionListenersBuilder.build());
        // Left unwrapped. The impression reporter below takes this handler provider alongside the
        // report listener set.
        this.impressionHandlerProvider = new ImpressionHandlerFactory(impressionListeners);
        Provider<PrimaryRenderer> reportPrimaryRenderer = primaryRendererProvider;
        Provider<SecondaryRenderer> reportSecondaryRenderer = secondaryRendererProvider;
        Provider rendererImpressionReportListener = new RendererImpressionReportListenerFactory(reportPrimaryRenderer, (Provider) defaults, reportSecondaryRenderer);
        this.rendererImpressionReportListenerProvider = !(rendererImpressionReportListener instanceof ScopedProvider) ? new ScopedProvider<>(rendererImpressionReportListener) : rendererImpressionReportListener;
        SetProviderBuilder impressionReportListenersBuilder = SetProvider.builder(1, 0);
        Provider<ListenerRef<ImpressionReportListener>> reportListenerFromRenderer = this.rendererImpressionReportListenerProvider;
        impressionReportListenersBuilder.individualProviders.add(reportListenerFromRenderer);
        SetProvider impressionReportListeners = (SetProvider) (impressionReportListenersProvider = impressionReportListenersBuilder.build());
        Provider<ImpressionHandler> reporterImpressionHandler = this.impressionHandlerProvider;
        // The reporter combines the impression handler, the one-entry impression report listener
        // set and the defaults.
        Provider impressionReporter = new ImpressionReporterFactory(reporterImpressionHandler, impressionReportListeners, (Provider) defaults);
        impressionReporterProvider = !(impressionReporter instanceof ScopedProvider) ? new ScopedProvider<>(impressionReporter) : impressionReporter;
        Provider<AdEventHandler> beaconEventHandler = this.adEventHandlerProvider;
        // Unwrapped, set-valued provider from the activity module and the wrapped event handler.
        // It is added as a collection to the beacon set.
        this.eventHandlerBeaconListenersProvider = new EventHandlerBeaconListenersFactory(activityModule, beaconEventHandler);
        Provider<VisibilityMonitor> beaconVisibilityMonitor = visibilityMonitorProvider;
        visibilityBeaconListenerProvider = new VisibilityBeaconListenerFactory(activityModule, beaconVisibilityMonitor);
        Provider<Context> beaconAppContext = appModule.appContextProvider;
        Provider<Scheduler> beaconScheduler = appModule.coreComponent.schedulerProvider;
        Provider<SessionState> beaconSessionState = this.sessionStateProvider;
        Provider<SdkEnvironment> beaconEnvironment = appModule.environmentProvider;
        // Takes the activity module, app context, core scheduler, session state and SDK
        // environment. eventCollector() builds a ContextBeaconListener from the same four values
        // by hand.
        contextBeaconListenerProvider = new ContextBeaconListenerFactory(activityModule, beaconAppContext, beaconScheduler, beaconSessionState, beaconEnvironment);
        Provider<AdPresenter> beaconPresenter = adPresenterProvider;
        presenterBeaconListenerProvider = new PresenterBeaconListenerFactory(beaconPresenter, (Provider) defaults);
        // Eight individual providers and four collections, added in this order: three app
        // listeners, three app collections, the extra app listener, the event handler collection,
        // then the visibility, context, source and presenter listeners.
        SetProviderBuilder beaconListenersBuilder = SetProvider.builder(8, 4);
        Provider<ListenerRef<BeaconEvent>> appBeaconListener = appModule.beaconListenerProvider;
        beaconListenersBuilder.individualProviders.add(appBeaconListener);
        Provider<ListenerRef<BeaconEvent>> secondaryAppBeaconListener = appModule.secondaryBeaconListenerProvider;
        beaconListenersBuilder.individualProviders.add(secondaryAppBeaconListener);
        Provider<ListenerRef<BeaconEvent>> tertiaryAppBeaconListener = appModule.tertiaryBeaconListenerProvider;
        beaconListenersBuilder.individualProviders.add(tertiaryAppBeaconListener);
        Provider<Set<ListenerRef<BeaconEvent>>> appBeaconListeners = appModule.beaconListenerSetProvider;
        beaconListenersBuilder.collectionProviders.add(appBeaconListeners);
        Provider<Set<ListenerRef<BeaconEvent>>> secondaryAppBeaconListeners = appModule.secondaryBeaconListenerSetProvider;
        beaconListenersBuilder.collectionProviders.add(secondaryAppBeaconListeners);
        Provider<Set<ListenerRef<BeaconEvent>>> tertiaryAppBeaconListeners = appModule.tertiaryBeaconListenerSetProvider;
        beaconListenersBuilder.collectionProviders.add(tertiaryAppBeaconListeners);
        Provider<ListenerRef<BeaconEvent>> extraAppBeaconListener = appModule.extraBeaconListenerProvider;
        beaconListenersBuilder.individualProviders.add(extraAppBeaconListener);
        Provider<Set<ListenerRef<BeaconEvent>>> beaconListenersFromEventHandler = this.eventHandlerBeaconListenersProvider;
        beaconListenersBuilder.collectionProviders.add(beaconListenersFromEventHandler);
        Provider<ListenerRef<BeaconEvent>> beaconListenerFromVisibility = visibilityBeaconListenerProvider;
        beaconListenersBuilder.individualProviders.add(beaconListenerFromVisibility);
        Provider<ListenerRef<BeaconEvent>> beaconListenerFromContext = contextBeaconListenerProvider;
        beaconListenersBuilder.individualProviders.add(beaconListenerFromContext);
        Provider<ListenerRef<BeaconEvent>> beaconListenerFromSource = this.sourceBeaconListenerProvider;
        beaconListenersBuilder.individualProviders.add(beaconListenerFromSource);
        Provider<ListenerRef<BeaconEvent>> beaconListenerFromPresenter = presenterBeaconListenerProvider;
        beaconListenersBuilder.individualProviders.add(beaconListenerFromPresenter);
        SetProvider beaconListeners = (SetProvider) (beaconListenersProvider = beaconListenersBuilder.build());
        // Unwrapped. It takes the activity module and the beacon SetProvider and feeds the engine
        // config below.
        EventCollectorFactory eventCollectorFactory = (EventCollectorFactory) (eventCollectorProvider = new EventCollectorFactory(activityModule, beaconListeners));
        // A bare factory over the network module. The formatter takes it, and adSession() calls
        // its static provide directly.
        RequestIdFactory requestIdFactory = (RequestIdFactory) (requestIdProvider = new RequestIdFactory(networkModule));
        Provider<SessionState> formatterSessionState = this.sessionStateProvider;
        Provider<FormatSettings> formatSettings = appModule.formatSettingsProvider;
        // The formatter takes session state, the request id factory and the app's format settings.
        FormatterFactory formatterFactory = (FormatterFactory) (formatterProvider = new FormatterFactory(formatterSessionState, requestIdFactory, formatSettings));
        // Seven arguments: request info, session state, analytics, the event collector, engine
        // options, formatter and task queue. adSession() builds an EngineConfig from the same
        // sources without this provider.
        EngineConfigFactory engineConfigFactory = (EngineConfigFactory) (engineConfigProvider = EngineConfigFactory.create(this.requestInfoProvider, formatterSessionState, this.analyticsProvider, eventCollectorFactory, appModule.engineOptionsProvider, formatterFactory, this.taskQueueProvider));
        // Placement and callback are bare factories over the activity module. adSession() reads
        // the module fields instead and checks them.
        AdPlacementFactory adPlacementFactory = (AdPlacementFactory) (adPlacementProvider = new AdPlacementFactory(activityModule));
        AdCallbackFactory adCallbackFactory = (AdCallbackFactory) (adCallbackProvider = new AdCallbackFactory(activityModule));
        // The session monitor depends on the ad session, so it is bound through a delegate first.
        DelegateProvider sessionMonitorDelegate = new DelegateProvider<>();
        // Stored before the delegate has a target. Every consumer receives this same object, and
        // it resolves only after setDelegate runs further down.
        sessionMonitorProvider = sessionMonitorDelegate;
        Provider<Context> sessionAppContext = appModule.appContextProvider;
        Provider<View> sessionAdView = adViewProvider;
        Provider<ViewportInfo> sessionViewportInfo = this.viewportInfoProvider;
        Provider<OverlayConfig> sessionOverlayConfig = appModule.overlayConfigProvider;
        Provider<LoggerImpl> sessionLogger = this.loggerProvider;
        Provider<Executor> sessionExecutor = appModule.coreComponent.executorProvider;
        // Receives the delegate in the session monitor slot. A real SessionMonitorFactory cannot
        // exist yet, because it needs the activity session factory built from this factory.
        AdSessionFactory adSessionFactory = (AdSessionFactory) (adSessionSourceProvider = new AdSessionFactory(engineConfigFactory, sessionAppContext, adPlacementFactory, sessionAdView, sessionViewportInfo, adCallbackFactory, sessionOverlayConfig, sessionLogger, sessionMonitorDelegate, sessionExecutor));
        // Wraps the ad session factory with the activity module. The session monitor factory needs
        // this result.
        ActivityAdSessionFactory activityAdSessionFactory = (ActivityAdSessionFactory) (adSessionProvider = new ActivityAdSessionFactory(activityModule, adSessionFactory));
        Provider<ActivityTracker> monitorActivityTracker = appModule.activityTrackerProvider;
        Provider<SdkEnvironment> monitorEnvironment = appModule.environmentProvider;
        // Closes the cycle. It must run before anything calls get on sessionMonitorProvider,
        // including the lazy handle that adSession() creates from it.
        DelegateProvider.setDelegate(sessionMonitorDelegate, new SessionMonitorFactory(sessionAppContext, monitorActivityTracker, monitorEnvironment, activityAdSessionFactory));
        Provider<AdEventHandler> lifecycleEventHandler = this.adEventHandlerProvider;
        // Unwrapped, set-valued lifecycle listeners from the activity module and the event
        // handler. They are added as a collection.
        eventHandlerLifecycleListenersProvider = new EventHandlerLifecycleListenersFactory(activityModule, lifecycleEventHandler);
        Provider<Context> orientationContext = appModule.contextProvider;
        Provider<SdkEnvironment> orientationEnvironment = appModule.environmentProvider;
        // Orientation info comes from the activity module, context and environment. The monitor is
        // built from it and wrapped.
        OrientationInfoFactory orientationInfoFactory = (OrientationInfoFactory) (orientationInfoProvider = new OrientationInfoFactory(activityModule, orientationContext, orientationEnvironment));
        Provider orientationMonitor = new OrientationMonitorFactory(orientationInfoFactory);
        if (!(orientationMonitor instanceof ScopedProvider)) {
            orientationMonitor = new ScopedProvider<>(orientationMonitor);
        }
        orientationMonitorProvider = orientationMonitor;
        // Takes the activity module, the wrapped orientation monitor and the defaults. It is the
        // only individual provider in the lifecycle set.
        orientationLifecycleListenerProvider = new OrientationLifecycleListenerFactory(activityModule, orientationMonitor, (Provider) defaults);
        Provider<ReportManager> lifecycleReportManager = this.reportManagerProvider;
        Provider<JSONObject> lifecycleConfigJson = this.configJsonProvider;
        // The third set-valued provider built from the report manager, defaults and config JSON,
        // this one for lifecycle events.
        Provider reportLifecycleListeners = new ReportLifecycleListenersFactory(lifecycleReportManager, (Provider) defaults, lifecycleConfigJson);
        reportLifecycleListenersProvider = !(reportLifecycleListeners instanceof ScopedProvider) ? new ScopedProvider<>(reportLifecycleListeners) : reportLifecycleListeners;
        // One individual provider (orientation) and three collections (app, event handler,
        // reports).
        SetProviderBuilder lifecycleListenersBuilder = SetProvider.builder(1, 3);
        Provider<Set<ListenerRef<LifecycleListener>>> appLifecycleListeners = appModule.lifecycleListenerSetProvider;
        lifecycleListenersBuilder.collectionProviders.add(appLifecycleListeners);
        Provider<Set<ListenerRef<LifecycleListener>>> lifecycleListenersFromEventHandler = eventHandlerLifecycleListenersProvider;
        lifecycleListenersBuilder.collectionProviders.add(lifecycleListenersFromEventHandler);
        Provider<ListenerRef<LifecycleListener>> lifecycleListenerFromOrientation = orientationLifecycleListenerProvider;
        lifecycleListenersBuilder.individualProviders.add(lifecycleListenerFromOrientation);
        Provider<Set<ListenerRef<LifecycleListener>>> lifecycleListenersFromReports = reportLifecycleListenersProvider;
        lifecycleListenersBuilder.collectionProviders.add(lifecycleListenersFromReports);
        SetProvider lifecycleListeners = (SetProvider) (lifecycleListenersProvider = lifecycleListenersBuilder.build());
        Provider<Context> lifecycleAppContext = appModule.appContextProvider;
        Provider<SessionState> lifecycleSessionState = this.sessionStateProvider;
        // The lifecycle handler takes app context, the lifecycle set and session state. The
        // pipeline reads it through the field.
        Provider lifecycleHandler = new LifecycleHandlerFactory(lifecycleAppContext, lifecycleListeners, lifecycleSessionState);
        lifecycleHandlerProvider = !(lifecycleHandler instanceof ScopedProvider) ? new ScopedProvider<>(lifecycleHandler) : lifecycleHandler;
        Provider<Context> contentAppContext = appModule.appContextProvider;
        CoreComponent contentCore = appModule.coreComponent;
        // Built through a static create with the content module, app context, core scheduler,
        // session state and content options.
        Provider contentCache = ContentCacheFactory.create(contents, contentAppContext, contentCore.schedulerProvider, this.sessionStateProvider, contentCore.contentOptionsProvider);
        if (!(contentCache instanceof ScopedProvider)) {
            contentCache = new ScopedProvider<>(contentCache);
        }
        contentCacheProvider = contentCache;
        Provider<Context> clientAppContext = appModule.appContextProvider;
        // The content client takes the client module, app context and the wrapped content cache
        // local.
        Provider contentClient = new ContentClientFactory(clients, clientAppContext, contentCache);
        contentClientProvider = !(contentClient instanceof ScopedProvider) ? new ScopedProvider<>(contentClient) : contentClient;
        Provider<ShutdownConfig> shutdownConfig = appModule.shutdownConfigProvider;
        // Unwrapped listener from the activity module and the app's shutdown config. It joins one
        // app collection in the shutdown set.
        shutdownListenerProvider = new ShutdownListenerFactory(activityModule, shutdownConfig);
        SetProviderBuilder shutdownListenersBuilder = SetProvider.builder(1, 1);
        Provider<Set<ListenerRef<ShutdownListener>>> appShutdownListeners = appModule.shutdownListenerSetProvider;
        shutdownListenersBuilder.collectionProviders.add(appShutdownListeners);
        Provider<ListenerRef<ShutdownListener>> shutdownListenerFromConfig = shutdownListenerProvider;
        shutdownListenersBuilder.individualProviders.add(shutdownListenerFromConfig);
        SetProvider shutdownListeners = (SetProvider) (shutdownListenersProvider = shutdownListenersBuilder.build());
        ShutdownHandlerFactory shutdownHandlerFactory = new ShutdownHandlerFactory(shutdownListeners);
        Provider shutdownHandler;
        // The same Object cast as for requestBuilderFactory: it lets the instanceof test compile against a
        // concrete factory type.
        if ((Object) shutdownHandlerFactory instanceof ScopedProvider) {
            shutdownHandler = shutdownHandlerFactory;
        } else {
            shutdownHandler = new ScopedProvider<>(shutdownHandlerFactory);
        }
        shutdownHandlerProvider = shutdownHandler;
        Provider<AdRepository> pipelineAdRepository = adRepositoryProvider;
        Provider<AdLoader> pipelineAdLoader = adLoaderProvider;
        Provider<RequestQueue> pipelineRequestQueue = appModule.requestQueueProvider;
        Provider<CompletionHandler> pipelineCompletionHandler = this.completionHandlerProvider;
        Provider<PlacementRegistry> pipelinePlacementRegistry = appModule.placementRegistryProvider;
        CoreComponent pipelineCore = appModule.coreComponent;
        // Seventeen arguments in factory order. Most are fields already wrapped above;
        // shutdownHandler is the wrapped local, and seven come straight from the app or core
        // component.
        Provider adPipeline = AdPipelineFactory.create(pipelineAdRepository, pipelineAdLoader, pipelineRequestQueue, pipelineCompletionHandler, pipelinePlacementRegistry, pipelineCore.executorProvider, lifecycleHandlerProvider, this.reportManagerProvider, contentClientProvider, this.analyticsProvider, contentCacheProvider, pipelineCore.storageManagerProvider, shutdownHandler, pipelineCore.httpClientProvider, pipelineCore.networkMonitorProvider,
                pipelineCore.rendererConfigProvider, pipelineCore.deviceStateProvider);
        adPipelineProvider = !(adPipeline instanceof ScopedProvider) ? new ScopedProvider<>(adPipeline) : adPipeline;
    }

    @Override
    public final SessionBundle sessionBundle() {
        // Each call gets values from nine providers and builds a new EventCollector through
        // eventCollector(). The placement registry is read from the app module rather than from a
        // field.
        return new SessionBundle(adRepositoryProvider.get(), networkStateProvider.get(), adLoaderProvider.get(), eventCollector(), appModule.placementRegistryProvider.get(), completionHandlerProvider.get(), videoEventHandlerProvider.get(), mediaHandlerProvider.get(), impressionReporterProvider.get());
    }

    @Override
    public final SessionSnapshot sessionSnapshot() {
        // Same nine values in the same order as sessionBundle(), packaged as a SessionSnapshot.
        return new SessionSnapshot(adRepositoryProvider.get(), networkStateProvider.get(), adLoaderProvider.get(), eventCollector(), appModule.placementRegistryProvider.get(), completionHandlerProvider.get(), videoEventHandlerProvider.get(), mediaHandlerProvider.get(), impressionReporterProvider.get());
    }

    @Override
    public final AdSession adSession() {
        // Builds the engine config by hand instead of through engineConfigProvider. Session state
        // is provided twice, once for the config and once for the formatter, and a fresh event
        // collector is made for it.
        EngineConfig engineConfig = new EngineConfig(RequestInfoFactory.provide(this.networkModule), SessionStateFactory.provide(this.networkModule), analyticsProvider.get(), eventCollector(), appModule.sdkModule.engineOptions,
                new Formatter(SessionStateFactory.provide(this.networkModule), RequestIdFactory.provide(this.networkModule), appModule.formatSettingsProvider.get()), taskQueueProvider.get());
        Context context = appModule.appContextProvider.get();
        AdPlacement placement = this.activityModule.placement;
        // Placement, adView and adCallback each pass through Checks.checkNotNull before use.
        // viewportInfo is passed on with no check.
        Checks.checkNotNull(placement);
        View adView = this.activityModule.adView;
        Checks.checkNotNull(adView);
        ActivityModuleHolder holder = this.activityModule;
        ViewportInfo viewportInfo = holder.viewportInfo;
        AdCallback adCallback = holder.adCallback;
        Checks.checkNotNull(adCallback);
        // The monitor goes in as ScopedProvider.ofLazy over the delegate, so this depends on the
        // constructor having set the delegate. The executor comes from the core component.
        return AdSessionFactory.create(engineConfig, context, placement, adView, viewportInfo, adCallback, Wrapper.provide(appModule.overlayModule), loggerProvider.get(), ScopedProvider.ofLazy(sessionMonitorProvider), appModule.coreComponent.executorProvider.get());
    }

    public final EventCollector eventCollector() {
        ActivityModuleHolder holder = this.activityModule;
        // The expected size of 12 equals the number of add and addAll calls below, matching the
        // twelve sources of the beacon set in the same order.
        SetBuilder builder = SetBuilders.withExpectedSize(12);
        builder.add((ListenerRef<BeaconEvent>) appModule.beaconListenerProvider.get());
        builder.add((ListenerRef<BeaconEvent>) appModule.secondaryBeaconListenerProvider.get());
        builder.add((ListenerRef<BeaconEvent>) appModule.tertiaryBeaconListenerProvider.get());
        // The source listener set is built from the app's beacon source manager with the default
        // executor, and it is checked before it is added.
        Set sourceListeners = BeaconListenerSets.create((BeaconSourceManager) appModule.beaconSourceManagerProvider.get(), DefaultExecutors.provideExecutor());
        Checks.checkNotNull(sourceListeners);
        builder.addAll(sourceListeners);
        // The SDK module's beacon listener set takes the second collection slot. It is checked
        // before being merged.
        Set<ListenerRef<BeaconEvent>> sdkListeners = appModule.sdkModule.beaconListeners;
        Checks.checkNotNull(sdkListeners);
        builder.addAll(sdkListeners);
        SdkModule sdkModule = appModule.sdkModule;
        // An empty set fills the third collection slot, so it adds no listeners.
        Set emptyListeners = Collections.emptySet();
        Checks.checkNotNull(emptyListeners);
        builder.addAll(emptyListeners);
        builder.add((ListenerRef<BeaconEvent>) appModule.extraBeaconListenerProvider.get());
        AdEventHandler eventHandler = adEventHandlerProvider.get();
        CallbackExecutor primaryExecutor;
        // The event handler is wrapped in a one-element set with the primary executor. The same
        // executor is reused for the context listener below.
        Set eventHandlerListeners = Collections.singleton(new ListenerRef<>(eventHandler, primaryExecutor = CallbackExecutors.primaryExecutor));
        Checks.checkNotNull(eventHandlerListeners);
        builder.addAll(eventHandlerListeners);
        VisibilityMonitor visibilityMonitor = visibilityMonitorProvider.get();
        // The visibility monitor is the only listener here bound to the secondary executor.
        builder.add(new ListenerRef<>(visibilityMonitor, CallbackExecutors.secondaryExecutor));
        Context context = appModule.appContextProvider.get();
        Scheduler scheduler = SchedulerProviders.provide(appModule.coreComponent.schedulerSource);
        SessionState sessionState = SessionStateFactory.provide(networkModule);
        SdkEnvironment environment = ViewModelFactory.provide(appModule.environmentModule);
        // Builds a new ContextBeaconListener from context, scheduler, session state and
        // environment, each fetched above on every call.
        builder.add(new ListenerRef<>(new ContextBeaconListener(context, scheduler, sessionState, environment), primaryExecutor));
        builder.add((ListenerRef<BeaconEvent>) sourceBeaconListenerProvider.get());
        AdPresenter presenter = adPresenterProvider.get();
        CallbackExecutor defaultExecutor = DefaultExecutors.provideExecutor();
        // The presenter is bound to the executor from DefaultExecutors.provideExecutor(), the same
        // call used for the source listener set.
        builder.add(new ListenerRef<>(presenter, defaultExecutor));
        // The activity module creates the collector from the built set, and the result is checked
        // before it is returned.
        EventCollector eventCollector = holder.createEventCollector(builder.build());
        Checks.checkNotNull(eventCollector);
        return eventCollector;
    }

    @Override
    public final Analytics analytics() {
        // Returns the analytics built from the combined analytics listener set.
        return analyticsProvider.get();
    }

    @Override
    public final AdLoader adLoader() {
        // Returns the loader built from the load listener set. The loader bridge and the pipeline
        // also take this provider.
        return adLoaderProvider.get();
    }

    @Override
    public final AdRepository adRepository() {
        // Returns the repository built from the repository listener set.
        return adRepositoryProvider.get();
    }

    @Override
    public final NetworkState networkState() {
        // Returns the network state built from the ten-source state listener set.
        return networkStateProvider.get();
    }

    @Override
    public final LoggerImpl logger() {
        // Returns the logger built from the log listener set, the same provider the ad session
        // factory takes.
        return loggerProvider.get();
    }
}
