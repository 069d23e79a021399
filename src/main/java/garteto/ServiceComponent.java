/*
 * Wires one service-scoped graph of providers and hands out the objects they produce. The
 * constructor creates each provider field from the root component, the three modules and two
 * per-instance stores, in dependency order. Most providers are wrapped in ScopedProvider. Listener
 * providers of one event type are grouped into a set provider, and that set feeds the object that
 * consumes those listeners: broadcaster, media router, stats collector, event router and so on.
 * The getters then call get() on the finished providers. getEngine also builds an Engine from
 * module fields and static provide calls on networkModule.
 */
package garteto;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

/**
 * Concrete AbstractComponent whose overridden getters return values from the provider graph. The
 * provider fields are public and not final, so any code with a reference can read them, or
 * reassign them, after construction.
 */
public final class ServiceComponent extends AbstractComponent {
    /**
     * Parent component that supplies the shared inputs: context and app-context providers, the
     * listener sets and singles merged into each local set, and the sharedComponent holder used
     * for executors, settings and device info.
     */
    public final RootComponent rootComponent;
    /**
     * One EventBus per component, created by the field initializer so it already exists when the
     * constructor body runs. The same instance goes to ListenersFactory,
     * AppLifecycleListenerFactory and ShutdownListenerFactory.
     */
    public final EventBus eventBus = new EventBus();
    public final NetworkModule networkModule;
    public final ContextModule contextModule;
    public final ConfigModule configModule;
    /**
     * localRegistry and reportStore are created fresh in each constructor. localRegistry is read
     * only by LocationFactory, and reportStore only by GeoInfoFactory.
     */
    public final LocalRegistry localRegistry;
    public final ReportStore reportStore;
    /**
     * Holds the SessionStateProvider built from networkModule as is, with no ScopedProvider
     * wrapper. Many factories below take it as an input.
     */
    public Provider<SessionState> sessionProvider;
    /**
     * Raw Provider type, so the element type of storage is not stated here.
     */
    public Provider storageProvider;
    public Provider<ListenerRef<EventListener>> eventListener;
    public Provider<Clock> clockProvider;
    public Provider<JSONObject> jsonProvider;
    public Provider<SessionStore> sessionStoreProvider;
    public Provider<RequestQueue> requestProvider;
    public Provider<ResponseHandler> responseProvider;
    public Provider<Repository> repositoryProvider;
    public Provider<Set<ListenerRef<EventListener>>> repositoryEventListeners;
    public Provider<Set<ListenerRef<EventListener>>> eventListeners;
    public Provider<Dismissible> dismissibleProvider;
    public Provider<TaskRunner> taskRunnerProvider;
    public Provider<ListenerRef<BannerEvent>> bannerListener;
    public Provider<Wrapper> wrapperProvider;
    public Provider<ConfigHolder> configProvider;
    public Provider<RequestAssembler> requestAssemblerProvider;
    public Provider<View> containerViewProvider;
    public Provider<ActivityHost> activityHostProvider;
    public Provider<ListenerRef<BannerEvent>> overlayListener;
    public Provider<Presenter> presenterProvider;
    public Provider<Toolbar> toolbarProvider;
    public Provider<ListenerRef<SensorEvent>> sensorListener;
    public Provider<ListenerRef<SensorEvent>> touchListener;
    public Provider<ListenerRef<PageEvent>> pageListener;
    public Provider<Set<ListenerRef<PageEvent>>> pageListeners;
    public Provider<PageHost> pageHostProvider;
    public Provider<ListenerRef<SensorEvent>> trackingListener;
    public Provider<ListenerRef<SensorEvent>> gestureListener;
    public Provider<Set<ListenerRef<SensorEvent>>> repositorySensorListeners;
    public Provider<Set<ListenerRef<SensorEvent>>> sensorListeners;
    public Provider<Broadcaster> broadcasterProvider;
    public Provider<Dispatcher> dispatcherProvider;
    public Provider<Set<ListenerRef<BannerEvent>>> dispatcherBannerListeners;
    public Provider<SessionHolder> sessionHolderProvider;
    public Provider<View> rootViewProvider;
    public Provider<Menu> menuProvider;
    public Provider<ListenerRef<BannerEvent>> menuBannerListener;
    public Provider<Set<ListenerRef<BannerEvent>>> bannerListeners;
    public Provider<MediaRouter> mediaRouterProvider;
    public Provider<ListenerRef<TrackerEvent>> viewportTracker;
    public Provider<ListenerRef<TrackerEvent>> scrollTracker;
    public Provider<ListenerRef<TrackerEvent>> resizeTracker;
    public Provider<Set<ListenerRef<TrackerEvent>>> trackerListeners;
    public Provider<StatsCollector> statsCollectorProvider;
    public Provider<NetworkState> networkStateProvider;
    public Provider<ListenerRef<SessionEvent>> sessionListener;
    public Provider<Set<ListenerRef<SessionEvent>>> sessionListeners;
    public Provider<AdRequester> adRequesterProvider;
    public Provider<ListenerRef<LifecycleEvent>> appLifecycleListener;
    public Provider<ListenerRef<LifecycleEvent>> backgroundListener;
    public Provider<ActivityTracker> activityTrackerProvider;
    public Provider<PermissionSource> permissionSourceProvider;
    public Provider<ListenerRef<LifecycleEvent>> notificationListener;
    public Provider<ListenerRef<LifecycleEvent>> interstitialListener;
    public Provider<Set<ListenerRef<LifecycleEvent>>> lifecycleListeners;
    public Provider<EventRouter> eventRouterProvider;
    public Provider<Metrics> metricsProvider;
    public Provider<ListenerRef<RefreshEvent>> shutdownListener;
    public Provider<ListenerRef<RefreshEvent>> reportListener;
    public Provider<ListenerRef<RefreshEvent>> refreshListener;
    public Provider<Set<ListenerRef<RefreshEvent>>> refreshListeners;
    public Provider<ViewabilityChecker> viewabilityCheckerProvider;
    public Provider<Set<ListenerRef<ConsentTracker.Listener>>> consentListeners;
    public Provider<ConsentState> consentStateProvider;
    public Provider<ListenerRef<MeasurementEvent>> measurementListener;
    public Provider<Set<ListenerRef<MeasurementEvent>>> dispatcherMeasurementListeners;
    public Provider<Set<ListenerRef<MeasurementEvent>>> measurementListeners;
    public Provider<MeasurementSink> measurementSinkProvider;
    public Provider<ListenerRef<AdEvent>> adListener;
    public Provider<ListenerRef<AdEvent>> adViewListener;
    public Provider<Set<ListenerRef<AdEvent>>> dispatcherAdListeners;
    public Provider<Set<ListenerRef<AdEvent>>> adListeners;
    public Provider<AdLoader> adLoaderProvider;
    public Provider<ListenerRef<AdRenderer>> adRendererListener;
    public Provider<Set<ListenerRef<AdRenderer>>> adRendererListeners;
    public Provider<AdSession> adSessionProvider;
    public Provider<Set<ListenerRef<CookieEvent>>> repositoryCookieListeners;
    public Provider<Set<ListenerRef<CookieEvent>>> cookieListeners;
    public Provider<CookieSyncer> cookieSyncerProvider;
    public Provider<GeoInfo> geoInfoProvider;
    public Provider<LocationInfo> locationProvider;
    public Provider<ListenerRef<NetworkEvent>> networkListener;
    public Provider<Set<ListenerRef<NetworkEvent>>> networkListeners;
    public Provider<ConnectivityMonitor> connectivityMonitorProvider;
    public Provider<UserData> userDataProvider;
    public Provider<Lifecycle> lifecycleProvider;
    public Provider<Set<ListenerRef<UiEvent>>> uiListeners;
    public Provider<Set<ListenerRef<UiEvent>>> uiEventListeners;
    public Provider<UiEventDispatcher> uiEventDispatcherProvider;
    public Provider<UiState> uiStateProvider;

    /**
     * Each factory receives references that must already hold values when it is built. A field
     * read before its assignment in this constructor is still null. Moving a block above the
     * blocks it reads would therefore pass null into that factory.
     */
    public ServiceComponent(RootComponent rootComponent, NetworkModule networkModule, ContextModule contextModule,
            ConfigModule configModule, ComponentOptions componentOptions) {
        this.rootComponent = rootComponent;
        this.networkModule = networkModule;
        this.contextModule = contextModule;
        this.configModule = configModule;
        this.localRegistry = new LocalRegistry();
        this.reportStore = new ReportStore();
        // One SessionStateProvider instance is both sessionProvider and an input to
        // StorageFactory, so the two share the same provider object.
        SessionStateProvider sessionStateFactory = new SessionStateProvider(networkModule);
        this.sessionProvider = sessionStateFactory;
        // Storage combines the app context, the session provider and shared data settings. After
        // wrapping, the same object feeds ListenersFactory here and, as storageProvider,
        // AppLifecycleListenerFactory later.
        Provider storage = new StorageFactory(rootComponent.appContextProvider, sessionStateFactory,
                rootComponent.sharedComponent.dataSettings);
        Object sentinel = ScopedProvider.UNINITIALIZED;
        // Each provider is wrapped in a ScopedProvider unless it already is one.
        if (!(storage instanceof ScopedProvider)) {
            storage = new ScopedProvider<>(storage);
        }
        this.storageProvider = storage;
        // eventListener pairs the shared eventBus with storage. It becomes the single entry of the
        // event listener set built below.
        Provider stateListener = new ListenersFactory(this.eventBus, storage);
        this.eventListener = !(stateListener instanceof ScopedProvider) ? new ScopedProvider<>(stateListener) : stateListener;
        Provider clock = new ClockFactory(rootComponent.sharedComponent.timeSource);
        this.clockProvider = !(clock instanceof ScopedProvider) ? new ScopedProvider<>(clock) : clock;
        // json is built from the unwrapped sessionProvider. After wrapping, it is reused by
        // SessionStoreFactory and by the three repository listener-set factories: event, sensor
        // and cookie.
        Provider json = new JsonFactory(this.sessionProvider);
        if (!(json instanceof ScopedProvider)) {
            json = new ScopedProvider<>(json);
        }
        this.jsonProvider = json;
        // DefaultProviders.INSTANCE is typed as DefaultFactory and passed straight to
        // SessionStoreFactory as its last input.
        DefaultFactory defaultFactory = DefaultProviders.INSTANCE;
        Provider sessionStore = new SessionStoreFactory(this.sessionProvider, rootComponent.sharedComponent.hostInfo,
                json, defaultFactory);
        if (!(sessionStore instanceof ScopedProvider)) {
            sessionStore = new ScopedProvider<>(sessionStore);
        }
        this.sessionStoreProvider = sessionStore;
        // The request queue reads the wrapped sessionStore local, so the session store block must
        // come first.
        Provider request = new RequestQueueFactory(rootComponent.contextProvider, sessionStore);
        this.requestProvider = !(request instanceof ScopedProvider) ? new ScopedProvider<>(request) : request;
        // ClockHolder.INSTANCE is held as a Ticker and cast to the raw Provider type. That cast is
        // checked at runtime, so the object must implement Provider.
        Ticker ticker = ClockHolder.INSTANCE;
        Provider response = new ResponseHandlerFactory(this.sessionStoreProvider, this.clockProvider, (Provider) ticker);
        if (!(response instanceof ScopedProvider)) {
            response = new ScopedProvider<>(response);
        }
        this.responseProvider = response;
        // Repository joins clock, request queue, the shared executor, the response handler and the
        // shared snapshot. Its wrapped provider is later read by the event, sensor and cookie
        // listener-set factories and by UserDataFactory.
        Provider repository = RepositoryFactory.create(this.clockProvider, this.requestProvider,
                rootComponent.sharedComponent.executor, response, rootComponent.sharedComponent.snapshot);
        if (!(repository instanceof ScopedProvider)) {
            repository = new ScopedProvider<>(repository);
        }
        this.repositoryProvider = repository;
        // One JsonSourceHolder instance is cast to Provider at each use below, for a dozen
        // listener and host factories. Like the ticker, it must implement Provider for those casts
        // to succeed.
        JsonSource jsonSource = JsonSourceHolder.INSTANCE;
        Provider repositoryEvents = new RepositoryEventListenersFactory(repository, (Provider) jsonSource, this.jsonProvider);
        this.repositoryEventListeners = !(repositoryEvents instanceof ScopedProvider)
                ? new ScopedProvider<>(repositoryEvents) : repositoryEvents;
        // The builder arguments match what is added below: 1 single (eventListener) and 3 sets
        // (coreEventListeners, sharedEventListeners, repositoryEventListeners).
        ProviderListBuilderImpl eventBuilder = ProviderListBuilder.builder(1, 3);
        eventBuilder.sets.add(rootComponent.coreEventListeners);
        eventBuilder.sets.add(rootComponent.sharedEventListeners);
        eventBuilder.singles.add(this.eventListener);
        eventBuilder.sets.add(this.repositoryEventListeners);
        // The assignment inside the cast stores the built provider in eventListeners and passes
        // that same object on as a ProviderListBuilder. Each listener set below repeats this
        // pattern.
        ProviderListBuilder eventSet = (ProviderListBuilder) (this.eventListeners = eventBuilder.build());
        // Dismissible is built from the full event set. It later feeds UserDataFactory,
        // LifecycleFactory and getEngine, so the UI chain at the end of the constructor also
        // depends on this set.
        Provider dismissible = new DismissibleFactory(eventSet);
        this.dismissibleProvider = !(dismissible instanceof ScopedProvider) ? new ScopedProvider<>(dismissible) : dismissible;
        // TaskRunnerHolder.INSTANCE is itself a Provider. Once wrapped, it is shared by the
        // banner, touch, page, scroll, report and ad listener factories, each of which is also
        // given the shared executor.
        Provider taskRunner = TaskRunnerHolder.INSTANCE;
        if (!(taskRunner instanceof ScopedProvider)) {
            taskRunner = new ScopedProvider<>(taskRunner);
        }
        this.taskRunnerProvider = taskRunner;
        Provider banner = new BannerQueueListenerFactory(taskRunner, rootComponent.sharedComponent.executor);
        this.bannerListener = !(banner instanceof ScopedProvider) ? new ScopedProvider<>(banner) : banner;
        // wrapperProvider and configProvider are stored without a ScopedProvider wrapper.
        // configFactory is also passed directly into RequestAssemblerFactory.
        this.wrapperProvider = new WrapperFactory(networkModule);
        ConfigFactory configFactory = new ConfigFactory(networkModule);
        this.configProvider = configFactory;
        Provider assembler = new RequestAssemblerFactory(rootComponent.sharedComponent.deviceInfo,
                rootComponent.sharedComponent.appInfo, this.sessionProvider, configFactory);
        if (!(assembler instanceof ScopedProvider)) {
            assembler = new ScopedProvider<>(assembler);
        }
        this.requestAssemblerProvider = assembler;
        // ContainerViewProvider reads contextModule, is left unwrapped, and is consumed only by
        // ActivityFactory.
        ContainerViewProvider containerView = new ContainerViewProvider(contextModule);
        this.containerViewProvider = containerView;
        // ActivityFactory.create takes eleven inputs, including the assembler and container view
        // built just above. The resulting activityHost backs the overlay, gesture, resize,
        // background and ad-view listeners.
        Provider activityHost = ActivityFactory.create(rootComponent.contextProvider, (Provider) jsonSource,
                rootComponent.sharedComponent.scheduledExecutor, this.wrapperProvider, this.sessionProvider,
                rootComponent.engineConfigHolder, assembler, containerView, rootComponent.sharedComponent.telemetry,
                rootComponent.processInfo, rootComponent.sharedComponent.processMonitor);
        if (!(activityHost instanceof ScopedProvider)) {
            activityHost = new ScopedProvider<>(activityHost);
        }
        this.activityHostProvider = activityHost;
        // overlayListener is stored unwrapped. In the banner set it sits next to the wrapped
        // bannerListener.
        this.overlayListener = new OverlayFactory(activityHost, (Provider) jsonSource);
        // Presenter and toolbar share the context, settings, wrapper, session and device-info
        // inputs. The pair then feeds the sensor, viewport, measurement and ad-renderer listener
        // factories, each together with jsonSource.
        Provider presenter = PresenterFactory.create(rootComponent.contextProvider, rootComponent.sharedComponent.settings,
                rootComponent.sharedComponent.adSettings, this.wrapperProvider, this.sessionProvider,
                rootComponent.sharedComponent.deviceInfo);
        this.presenterProvider = !(presenter instanceof ScopedProvider) ? new ScopedProvider<>(presenter) : presenter;
        Provider toolbar = ToolbarFactory.create(rootComponent.contextProvider, rootComponent.sharedComponent.settings,
                this.wrapperProvider, this.sessionProvider, rootComponent.sharedComponent.deviceInfo,
                rootComponent.sharedComponent.engineSettings, rootComponent.toolbarConfig);
        if (!(toolbar instanceof ScopedProvider)) {
            toolbar = new ScopedProvider<>(toolbar);
        }
        this.toolbarProvider = toolbar;
        Provider presenterSensor = new SensorListenerFactory(this.presenterProvider, (Provider) jsonSource, toolbar);
        this.sensorListener = !(presenterSensor instanceof ScopedProvider)
                ? new ScopedProvider<>(presenterSensor) : presenterSensor;
        Provider touch = new TouchListenerFactory(this.taskRunnerProvider, rootComponent.sharedComponent.executor);
        this.touchListener = !(touch instanceof ScopedProvider) ? new ScopedProvider<>(touch) : touch;
        Provider page = new PageListenerFactory(this.taskRunnerProvider, rootComponent.sharedComponent.executor);
        this.pageListener = !(page instanceof ScopedProvider) ? new ScopedProvider<>(page) : page;
        // Page set: 1 single (pageListener) and 1 set (corePageListeners). PageHostFactory takes
        // the set plus the session provider, and the wrapped host then backs trackingListener.
        ProviderListBuilderImpl pageBuilder = ProviderListBuilder.builder(1, 1);
        pageBuilder.sets.add(rootComponent.corePageListeners);
        pageBuilder.singles.add(this.pageListener);
        ProviderListBuilder pageSet = (ProviderListBuilder) (this.pageListeners = pageBuilder.build());
        Provider pageHost = new PageHostFactory(pageSet, this.sessionProvider);
        if (!(pageHost instanceof ScopedProvider)) {
            pageHost = new ScopedProvider<>(pageHost);
        }
        this.pageHostProvider = pageHost;
        // trackingListener and gestureListener are stored unwrapped and enter the sensor set as
        // plain singles.
        this.trackingListener = new TrackingListenerFactory(pageHost, (Provider) jsonSource);
        this.gestureListener = new GestureListenerFactory(this.activityHostProvider, (Provider) jsonSource);
        Provider repositorySensors = new RepositorySensorListenersFactory(this.repositoryProvider, (Provider) jsonSource,
                this.jsonProvider);
        this.repositorySensorListeners = !(repositorySensors instanceof ScopedProvider)
                ? new ScopedProvider<>(repositorySensors) : repositorySensors;
        // Sensor set: 6 singles (coreSensorListener, auxSensorListener, sensorListener,
        // touchListener, trackingListener, gestureListener) and 3 sets (coreSensorListeners,
        // sharedSensorListeners, repositorySensorListeners). The built set feeds
        // BroadcasterFactory.
        ProviderListBuilderImpl sensorBuilder = ProviderListBuilder.builder(6, 3);
        sensorBuilder.singles.add(rootComponent.coreSensorListener);
        sensorBuilder.singles.add(rootComponent.auxSensorListener);
        sensorBuilder.sets.add(rootComponent.coreSensorListeners);
        sensorBuilder.sets.add(rootComponent.sharedSensorListeners);
        sensorBuilder.singles.add(this.sensorListener);
        sensorBuilder.singles.add(this.touchListener);
        sensorBuilder.singles.add(this.trackingListener);
        sensorBuilder.singles.add(this.gestureListener);
        sensorBuilder.sets.add(this.repositorySensorListeners);
        ProviderListBuilder sensorSet = (ProviderListBuilder) (this.sensorListeners = sensorBuilder.build());
        Provider broadcaster = new BroadcasterFactory(sensorSet);
        if (!(broadcaster instanceof ScopedProvider)) {
            broadcaster = new ScopedProvider<>(broadcaster);
        }
        this.broadcasterProvider = broadcaster;
        // The dispatcher takes the wrapped broadcaster, so it depends on the whole sensor set. It
        // then backs three contextModule-based providers: the banner, measurement and ad listener
        // sets.
        Provider dispatcher = new DispatcherFactory(broadcaster, this.sessionProvider,
                rootComponent.sharedComponent.scheduledExecutor, (Provider) jsonSource);
        if (!(dispatcher instanceof ScopedProvider)) {
            dispatcher = new ScopedProvider<>(dispatcher);
        }
        this.dispatcherProvider = dispatcher;
        this.dispatcherBannerListeners = new DispatcherBannerListenersProvider(contextModule, dispatcher);
        // sessionHolder and rootView are built from contextModule and left unwrapped. Together
        // with the context provider, the menu settings and clockSource, they are MenuFactory's
        // inputs.
        SessionHolderProvider sessionHolder = new SessionHolderProvider(contextModule, rootComponent.contextProvider,
                rootComponent.hostActivity);
        this.sessionHolderProvider = sessionHolder;
        RootViewProvider rootView = new RootViewProvider(contextModule);
        this.rootViewProvider = rootView;
        // ClockSources.INSTANCE is kept in a local and reused later for PermissionSourceFactory.
        ClockSource clockSource = ClockSources.INSTANCE;
        Provider menu = MenuFactory.create(sessionHolder, rootComponent.contextProvider,
                rootComponent.sharedComponent.menuSettings, rootView, clockSource);
        if (!(menu instanceof ScopedProvider)) {
            menu = new ScopedProvider<>(menu);
        }
        this.menuProvider = menu;
        this.menuBannerListener = new MenuBannerListenerProvider(contextModule, menu, (Provider) jsonSource);
        // Banner set: 4 singles (coreBannerListener, bannerListener, overlayListener,
        // menuBannerListener) and 3 sets (coreBannerListeners, sharedBannerListeners,
        // dispatcherBannerListeners). Singles and sets are added interleaved, and the counts still
        // match 4 and 3.
        ProviderListBuilderImpl bannerBuilder = ProviderListBuilder.builder(4, 3);
        bannerBuilder.singles.add(rootComponent.coreBannerListener);
        bannerBuilder.sets.add(rootComponent.coreBannerListeners);
        bannerBuilder.sets.add(rootComponent.sharedBannerListeners);
        bannerBuilder.singles.add(this.bannerListener);
        bannerBuilder.singles.add(this.overlayListener);
        bannerBuilder.sets.add(this.dispatcherBannerListeners);
        bannerBuilder.singles.add(this.menuBannerListener);
        ProviderListBuilder bannerSet = (ProviderListBuilder) (this.bannerListeners = bannerBuilder.build());
        // MediaRouter is built from the banner set. Its wrapped provider later feeds
        // MetricsFactory, UserDataFactory, both session getters and getMediaRouter.
        Provider mediaRouter = new MediaRouterFactory(bannerSet);
        this.mediaRouterProvider = !(mediaRouter instanceof ScopedProvider) ? new ScopedProvider<>(mediaRouter) : mediaRouter;
        // viewportTracker and scrollTracker are wrapped, while resizeTracker, built from
        // activityHost, is stored unwrapped.
        Provider viewport = new ViewportTrackerFactory(this.presenterProvider, (Provider) jsonSource, this.toolbarProvider);
        this.viewportTracker = !(viewport instanceof ScopedProvider) ? new ScopedProvider<>(viewport) : viewport;
        Provider scroll = new ScrollTrackerFactory(this.taskRunnerProvider, rootComponent.sharedComponent.executor);
        this.scrollTracker = !(scroll instanceof ScopedProvider) ? new ScopedProvider<>(scroll) : scroll;
        this.resizeTracker = new ResizeTrackerFactory(this.activityHostProvider, (Provider) jsonSource);
        // Tracker set: 5 singles (coreTrackerListener, auxTrackerListener, viewport, scroll,
        // resize) and 2 sets (coreTrackerListeners, sharedTrackerListeners). The set feeds
        // StatsCollectorFactory.
        ProviderListBuilderImpl trackerBuilder = ProviderListBuilder.builder(5, 2);
        trackerBuilder.singles.add(rootComponent.coreTrackerListener);
        trackerBuilder.singles.add(rootComponent.auxTrackerListener);
        trackerBuilder.sets.add(rootComponent.coreTrackerListeners);
        trackerBuilder.sets.add(rootComponent.sharedTrackerListeners);
        trackerBuilder.singles.add(this.viewportTracker);
        trackerBuilder.singles.add(this.scrollTracker);
        trackerBuilder.singles.add(this.resizeTracker);
        ProviderListBuilder trackerSet = (ProviderListBuilder) (this.trackerListeners = trackerBuilder.build());
        Provider statsCollector = new StatsCollectorFactory(trackerSet);
        this.statsCollectorProvider = !(statsCollector instanceof ScopedProvider)
                ? new ScopedProvider<>(statsCollector) : statsCollector;
        // networkState is built from the session provider and app info, and it backs the unwrapped
        // sessionListener.
        Provider networkState = new NetworkStateFactory(this.sessionProvider, rootComponent.sharedComponent.appInfo);
        if (!(networkState instanceof ScopedProvider)) {
            networkState = new ScopedProvider<>(networkState);
        }
        this.networkStateProvider = networkState;
        this.sessionListener = new SessionListenerFactory(networkState, (Provider) jsonSource);
        // Session set: 1 single (sessionListener) and 1 set (coreSessionListeners).
        // AdRequesterFactory depends on this set alone.
        ProviderListBuilderImpl sessionBuilder = ProviderListBuilder.builder(1, 1);
        sessionBuilder.sets.add(rootComponent.coreSessionListeners);
        sessionBuilder.singles.add(this.sessionListener);
        ProviderListBuilder sessionSet = (ProviderListBuilder) (this.sessionListeners = sessionBuilder.build());
        Provider adRequester = new AdRequesterFactory(sessionSet);
        this.adRequesterProvider = !(adRequester instanceof ScopedProvider) ? new ScopedProvider<>(adRequester) : adRequester;
        // The app lifecycle listener is given the same eventBus and storage objects as
        // eventListener's factory.
        Provider appLifecycle = new AppLifecycleListenerFactory(this.eventBus, this.storageProvider);
        this.appLifecycleListener = !(appLifecycle instanceof ScopedProvider)
                ? new ScopedProvider<>(appLifecycle) : appLifecycle;
        this.backgroundListener = new BackgroundListenerFactory(this.activityHostProvider, (Provider) jsonSource);
        // The activity tracker provider comes from contextModule unwrapped and is read only by
        // PermissionSourceFactory.
        ActivityTrackerProvider activityTracker = new ActivityTrackerProvider(contextModule);
        this.activityTrackerProvider = activityTracker;
        // permissionSource feeds both notificationListener and refreshListener, so it must be
        // assigned before either of them.
        Provider permissionSource = PermissionSourceFactory.create(rootComponent.contextProvider, activityTracker,
                this.sessionProvider, rootComponent.sharedComponent.hostInfo, clockSource);
        if (!(permissionSource instanceof ScopedProvider)) {
            permissionSource = new ScopedProvider<>(permissionSource);
        }
        this.permissionSourceProvider = permissionSource;
        this.notificationListener = new NotificationListenerProvider(contextModule, permissionSource);
        this.interstitialListener = InterstitialListenerProvider.create(contextModule, rootComponent.appContextProvider,
                rootComponent.sharedComponent.hostInfo, this.sessionProvider, rootComponent.hostActivity);
        // Lifecycle set: 8 singles and 3 sets. The singles are coreLifecycleListener,
        // auxLifecycleListener, extraLifecycleListener, lateLifecycleListener,
        // appLifecycleListener, backgroundListener, notificationListener and interstitialListener.
        // The sets are the three rootComponent lifecycle sets. lateLifecycleListener is added
        // after the sets. The set feeds EventRouterFactory.
        ProviderListBuilderImpl lifecycleBuilder = ProviderListBuilder.builder(8, 3);
        lifecycleBuilder.singles.add(rootComponent.coreLifecycleListener);
        lifecycleBuilder.singles.add(rootComponent.auxLifecycleListener);
        lifecycleBuilder.singles.add(rootComponent.extraLifecycleListener);
        lifecycleBuilder.sets.add(rootComponent.coreLifecycleListeners);
        lifecycleBuilder.sets.add(rootComponent.sharedLifecycleListeners);
        lifecycleBuilder.sets.add(rootComponent.extraLifecycleListeners);
        lifecycleBuilder.singles.add(rootComponent.lateLifecycleListener);
        lifecycleBuilder.singles.add(this.appLifecycleListener);
        lifecycleBuilder.singles.add(this.backgroundListener);
        lifecycleBuilder.singles.add(this.notificationListener);
        lifecycleBuilder.singles.add(this.interstitialListener);
        ProviderListBuilder lifecycleSet = (ProviderListBuilder) (this.lifecycleListeners = lifecycleBuilder.build());
        Provider eventRouter = new EventRouterFactory(lifecycleSet);
        this.eventRouterProvider = !(eventRouter instanceof ScopedProvider) ? new ScopedProvider<>(eventRouter) : eventRouter;
        // Metrics reads mediaRouterProvider, so the banner set must already be built.
        // shutdownListener then pairs the eventBus with the wrapped metrics provider.
        Provider metrics = new MetricsFactory(this.mediaRouterProvider);
        if (!(metrics instanceof ScopedProvider)) {
            metrics = new ScopedProvider<>(metrics);
        }
        this.metricsProvider = metrics;
        this.shutdownListener = new ShutdownListenerFactory(this.eventBus, metrics);
        Provider report = new ReportListenerFactory(this.taskRunnerProvider, rootComponent.sharedComponent.executor);
        this.reportListener = !(report instanceof ScopedProvider) ? new ScopedProvider<>(report) : report;
        this.refreshListener = new RefreshListenerProvider(contextModule, this.permissionSourceProvider);
        // Refresh set: 3 singles (shutdownListener, reportListener, refreshListener) and 1 set
        // (coreRefreshListeners). It feeds ViewabilityFactory, whose checker is later read by
        // UserDataFactory, UiStateFactory and both session getters.
        ProviderListBuilderImpl refreshBuilder = ProviderListBuilder.builder(3, 1);
        refreshBuilder.sets.add(rootComponent.coreRefreshListeners);
        refreshBuilder.singles.add(this.shutdownListener);
        refreshBuilder.singles.add(this.reportListener);
        refreshBuilder.singles.add(this.refreshListener);
        ProviderListBuilder refreshSet = (ProviderListBuilder) (this.refreshListeners = refreshBuilder.build());
        Provider viewability = new ViewabilityFactory(refreshSet);
        this.viewabilityCheckerProvider = !(viewability instanceof ScopedProvider)
                ? new ScopedProvider<>(viewability) : viewability;
        // Consent set: 0 singles and 1 set. Only rootComponent's consent listeners contribute, and
        // ConsentStateFactory reads the result.
        ProviderListBuilderImpl consentBuilder = ProviderListBuilder.builder(0, 1);
        consentBuilder.sets.add(rootComponent.coreConsentListeners);
        ProviderListBuilder consentSet = (ProviderListBuilder) (this.consentListeners = consentBuilder.build());
        Provider consentState = new ConsentStateFactory(consentSet);
        this.consentStateProvider = !(consentState instanceof ScopedProvider)
                ? new ScopedProvider<>(consentState) : consentState;
        Provider measurement = new MeasurementListenerFactory(this.presenterProvider, (Provider) jsonSource,
                this.toolbarProvider);
        this.measurementListener = !(measurement instanceof ScopedProvider) ? new ScopedProvider<>(measurement) : measurement;
        this.dispatcherMeasurementListeners = new MeasurementListenersProvider(contextModule, this.dispatcherProvider);
        // Measurement set: 1 single (measurementListener) and 1 set (the dispatcher-backed
        // measurement listeners). It feeds MeasurementSinkFactory.
        ProviderListBuilderImpl measurementBuilder = ProviderListBuilder.builder(1, 1);
        measurementBuilder.singles.add(this.measurementListener);
        measurementBuilder.sets.add(this.dispatcherMeasurementListeners);
        ProviderListBuilder measurementSet = (ProviderListBuilder) (this.measurementListeners = measurementBuilder.build());
        Provider measurementSink = new MeasurementSinkFactory(measurementSet);
        this.measurementSinkProvider = !(measurementSink instanceof ScopedProvider)
                ? new ScopedProvider<>(measurementSink) : measurementSink;
        Provider adEvents = new AdListenerFactory(this.taskRunnerProvider, rootComponent.sharedComponent.executor);
        this.adListener = !(adEvents instanceof ScopedProvider) ? new ScopedProvider<>(adEvents) : adEvents;
        this.adViewListener = new AdViewListenerFactory(this.activityHostProvider, (Provider) jsonSource);
        this.dispatcherAdListeners = new AdListenersProvider(contextModule, this.dispatcherProvider);
        // Ad set: 2 singles (adListener, adViewListener) and 2 sets (coreAdListeners,
        // dispatcherAdListeners). adLoaderProvider built from it is stored without a
        // ScopedProvider wrapper.
        ProviderListBuilderImpl adBuilder = ProviderListBuilder.builder(2, 2);
        adBuilder.sets.add(rootComponent.coreAdListeners);
        adBuilder.singles.add(this.adListener);
        adBuilder.singles.add(this.adViewListener);
        adBuilder.sets.add(this.dispatcherAdListeners);
        ProviderListBuilder adSet = (ProviderListBuilder) (this.adListeners = adBuilder.build());
        this.adLoaderProvider = new AdLoaderFactory(adSet);
        Provider adRendererEvents = new AdRendererListenerFactory(this.presenterProvider, (Provider) jsonSource,
                this.toolbarProvider);
        this.adRendererListener = !(adRendererEvents instanceof ScopedProvider)
                ? new ScopedProvider<>(adRendererEvents) : adRendererEvents;
        // Renderer set: 1 single and 0 sets, the only set here with no set inputs.
        // AdSessionFactory combines it with the ad loader and jsonSource.
        ProviderListBuilderImpl rendererBuilder = ProviderListBuilder.builder(1, 0);
        rendererBuilder.singles.add(this.adRendererListener);
        ProviderListBuilder rendererSet = (ProviderListBuilder) (this.adRendererListeners = rendererBuilder.build());
        Provider adSession = new AdSessionFactory(this.adLoaderProvider, rendererSet, (Provider) jsonSource);
        this.adSessionProvider = !(adSession instanceof ScopedProvider) ? new ScopedProvider<>(adSession) : adSession;
        Provider repositoryCookies = new CookieListenersFactory(this.repositoryProvider, (Provider) jsonSource,
                this.jsonProvider);
        this.repositoryCookieListeners = !(repositoryCookies instanceof ScopedProvider)
                ? new ScopedProvider<>(repositoryCookies) : repositoryCookies;
        // Cookie set: 0 singles and 2 sets (coreCookieListeners, repositoryCookieListeners).
        // CookieSyncerFactory adds the app context and the session provider.
        ProviderListBuilderImpl cookieBuilder = ProviderListBuilder.builder(0, 2);
        cookieBuilder.sets.add(rootComponent.coreCookieListeners);
        cookieBuilder.sets.add(this.repositoryCookieListeners);
        ProviderListBuilder cookieSet = (ProviderListBuilder) (this.cookieListeners = cookieBuilder.build());
        Provider cookieSyncer = new CookieSyncerFactory(rootComponent.appContextProvider, cookieSet, this.sessionProvider);
        this.cookieSyncerProvider = !(cookieSyncer instanceof ScopedProvider)
                ? new ScopedProvider<>(cookieSyncer) : cookieSyncer;
        // geoInfo is built with this component's reportStore. LocationFactory then takes
        // localRegistry, the app context and the wrapped geoInfo, so location must follow geoInfo.
        Provider geoInfo = GeoInfoFactory.create(this.reportStore, rootComponent.appContextProvider,
                rootComponent.sharedComponent.hostInfo, this.sessionProvider, rootComponent.sharedComponent.geoSettings);
        if (!(geoInfo instanceof ScopedProvider)) {
            geoInfo = new ScopedProvider<>(geoInfo);
        }
        this.geoInfoProvider = geoInfo;
        Provider location = new LocationFactory(this.localRegistry, rootComponent.appContextProvider, geoInfo);
        this.locationProvider = !(location instanceof ScopedProvider) ? new ScopedProvider<>(location) : location;
        this.networkListener = new NetworkListenerProvider(contextModule, rootComponent.sharedComponent.executor);
        // Network set: 1 single (networkListener, built from contextModule and the shared
        // executor) and 1 set (coreNetworkListeners). It feeds ConnectivityMonitorFactory.
        ProviderListBuilderImpl networkBuilder = ProviderListBuilder.builder(1, 1);
        networkBuilder.sets.add(rootComponent.coreNetworkListeners);
        networkBuilder.singles.add(this.networkListener);
        ProviderListBuilder networkSet = (ProviderListBuilder) (this.networkListeners = networkBuilder.build());
        Provider connectivityMonitor = new ConnectivityMonitorFactory(networkSet);
        if (!(connectivityMonitor instanceof ScopedProvider)) {
            connectivityMonitor = new ScopedProvider<>(connectivityMonitor);
        }
        this.connectivityMonitorProvider = connectivityMonitor;
        // UserDataFactory.create takes seventeen inputs drawn from almost every branch above:
        // stats, media routing, viewability, cookies, repository, location, dismissal, geo and
        // connectivity. It must therefore come after all of them.
        Provider userData = UserDataFactory.create(this.statsCollectorProvider, this.mediaRouterProvider,
                rootComponent.eventLog, this.viewabilityCheckerProvider, rootComponent.sdkMetrics,
                rootComponent.sharedComponent.executor, this.cookieSyncerProvider, this.repositoryProvider,
                this.locationProvider, this.dismissibleProvider, this.geoInfoProvider,
                rootComponent.sharedComponent.telemetry, connectivityMonitor, rootComponent.sharedComponent.deviceInfo,
                rootComponent.sharedComponent.appInfo, rootComponent.sharedComponent.adSettings,
                rootComponent.sharedComponent.engineSettings);
        this.userDataProvider = !(userData instanceof ScopedProvider) ? new ScopedProvider<>(userData) : userData;
        // Lifecycle is built from the dismissible provider. uiListeners derives from lifecycle,
        // and the UI set (0 singles, 1 set) holds only uiListeners.
        Provider lifecycle = new LifecycleFactory(this.dismissibleProvider);
        if (!(lifecycle instanceof ScopedProvider)) {
            lifecycle = new ScopedProvider<>(lifecycle);
        }
        this.lifecycleProvider = lifecycle;
        this.uiListeners = new UiListenersProvider(lifecycle);
        ProviderListBuilderImpl uiBuilder = ProviderListBuilder.builder(0, 1);
        uiBuilder.sets.add(this.uiListeners);
        ProviderListBuilder uiSet = (ProviderListBuilder) (this.uiEventListeners = uiBuilder.build());
        Provider uiEventDispatcher = new UiEventDispatcherFactory(uiSet);
        if (!(uiEventDispatcher instanceof ScopedProvider)) {
            uiEventDispatcher = new ScopedProvider<>(uiEventDispatcher);
        }
        this.uiEventDispatcherProvider = uiEventDispatcher;
        // UiState combines the viewability checker with the wrapped UI event dispatcher. It is the
        // last provider assigned.
        Provider uiState = new UiStateFactory(this.viewabilityCheckerProvider, uiEventDispatcher);
        this.uiStateProvider = !(uiState instanceof ScopedProvider) ? new ScopedProvider<>(uiState) : uiState;
    }

    /**
     * Calls get() on nine providers in a fixed argument order. getSessionSnapshot passes the same
     * nine values in the same order, and a change to one argument list has no effect on the other.
     */
    @Override
    public final SessionBundle getSessionBundle() {
        return new SessionBundle(statsCollectorProvider.get(), broadcasterProvider.get(), mediaRouterProvider.get(),
                eventRouterProvider.get(), rootComponent.sdkMetrics.get(), viewabilityCheckerProvider.get(),
                consentStateProvider.get(), measurementSinkProvider.get(), adSessionProvider.get());
    }

    @Override
    public final SessionSnapshot getSessionSnapshot() {
        return new SessionSnapshot(statsCollectorProvider.get(), broadcasterProvider.get(), mediaRouterProvider.get(),
                eventRouterProvider.get(), rootComponent.sdkMetrics.get(), viewabilityCheckerProvider.get(),
                consentStateProvider.get(), measurementSinkProvider.get(), adSessionProvider.get());
    }

    /**
     * SessionStateProvider.provide and WrapperFactory.provide are called on networkModule directly
     * instead of through sessionProvider and wrapperProvider. Each runs twice in this method:
     * session for EngineConfig and EngineDependencies, wrapper for EngineConfig and
     * EngineSessionFactory.
     */
    @Override
    public final Engine getEngine() {
        EngineConfig engineConfig = new EngineConfig(WrapperFactory.provide(this.networkModule),
                SessionStateProvider.provide(this.networkModule), dismissibleProvider.get(), eventRouterProvider.get(),
                rootComponent.sdkConfig.engineOptions,
                new EngineDependencies(SessionStateProvider.provide(this.networkModule),
                        ServiceBinder.provide(this.networkModule), rootComponent.bindingProvider.get()),
                taskRunnerProvider.get());
        // activityTracker and adFormat are read as plain fields of contextModule and configModule,
        // not through providers.
        Context context = rootComponent.appContextProvider.get();
        ActivityTracker activityTracker = contextModule.activityTracker;
        int adFormat = configModule.adFormat;
        // EngineSessionFactory receives values already taken by get() from the shared adSettings
        // and engineSettings providers.
        EngineSessionFactory sessionFactory = new EngineSessionFactory(rootComponent.sharedComponent.adSettings.get(),
                WrapperFactory.provide(this.networkModule), rootComponent.sharedComponent.engineSettings.get());
        EngineExtras extras = EngineHolder.fromModule(contextModule);
        return new Engine(engineConfig, context, activityTracker, adFormat, sessionFactory, extras);
    }

    /**
     * This getter and the six that follow return get() of one stored provider. Each of those seven
     * providers went through the ScopedProvider wrapping check in the constructor.
     */
    @Override
    public final Dismissible getDismissible() {
        return dismissibleProvider.get();
    }

    @Override
    public final MediaRouter getMediaRouter() {
        return mediaRouterProvider.get();
    }

    @Override
    public final StatsCollector getStatsCollector() {
        return statsCollectorProvider.get();
    }

    @Override
    public final Broadcaster getBroadcaster() {
        return broadcasterProvider.get();
    }

    /**
     * The ad requester's provider depends on the session set, and through it on networkState.
     */
    @Override
    public final AdRequester getAdRequester() {
        return adRequesterProvider.get();
    }

    /**
     * UserData's provider depends on the widest set of inputs, so most of the graph above sits
     * beneath this getter.
     */
    @Override
    public final UserData getUserData() {
        return userDataProvider.get();
    }

    /**
     * UiState's provider depends on both the viewability checker and the UI event dispatcher.
     */
    @Override
    public final UiState getUiState() {
        return uiStateProvider.get();
    }
}
