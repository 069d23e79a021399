/*
 * Builds a graph of providers for one component and then hands finished objects out through
 * overridden accessors. The constructor creates each provider in dependency order from an
 * AppGraph, a NetworkModule and a ContextModule, and wraps most of them in ScopedProvider. For
 * each event type it gathers single listener providers and listener-set providers into one built
 * set, and that set feeds a hub or consumer factory. Later providers take earlier fields as
 * inputs, so every field a factory reads must already be assigned. The accessors call get() on
 * these fields, and getDeviceInfo also assembles a Device from many of them plus a freshly built
 * scroll hub.
 */
package garteto;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

/**
 * Extends BaseComponent and overrides its accessors. This class assigns its provider fields only
 * in the constructor, even though most of them are public and not final.
 */
public final class AppComponent3 extends BaseComponent {
  public final AppGraph appGraph;
  /**
   * Created by the field initializer, which runs right after super() and before the constructor
   * body. It therefore exists when the storage event, storage display and coordinator settings
   * listener factories receive it.
   */
  public final EventBus loginCache = new EventBus();
  /**
   * Also initialized before the constructor body. Within this class it is passed only to
   * CacheObserverListenerFactory.
   */
  public final ObserverRegistry sessionStore = new ObserverRegistry();
  /**
   * Holds the NetworkModule passed in. Besides the module providers built from it in the
   * constructor, getDeviceInfo reads user, session and identifier values from it directly through
   * static provide calls.
   */
  public final NetworkModule appContext;
  /**
   * The ContextModule passed in, handed to many factories below. getDeviceInfo reads its
   * cacheHandle field, asks it for scroll listeners and builds a view binding from it.
   */
  public final ContextModule providerModule;
  /**
   * Created fresh per component and passed only to ResourceCacheFactory.
   */
  public final LocalRegistry eventBus;
  /**
   * Created fresh per component and passed only to ResourceLoaderFactory.
   */
  public final ReportStore resourceHolder;
  /**
   * Holds the SessionModule built from the NetworkModule, stored without a ScopedProvider wrapper.
   * Many factories below take it as their session-state input.
   */
  public Provider<SessionState> httpClientProvider;
  /**
   * Raw-typed field holding the wrapped PersistentStoreFactory. It feeds both the storage event
   * listener and the storage display listener factories.
   */
  public Provider storageProvider;
  public Provider<ListenerRef<EventListener>> storageListener;
  public Provider<Clock> clock;
  public Provider<JSONObject> json;
  public Provider<SessionStore> sessionStoreProvider;
  public Provider<Repository> repository;
  public Provider<SessionCache> sessionCache;
  public Provider<CacheRepository> cacheRepository;
  /**
   * Listener-set fields like this one hold a provider of a whole set. The four cache-based sets
   * (event, report, settings, ready) all come from factories given cacheRepository, the callback
   * executors and the JSON provider.
   */
  public Provider<Set<ListenerRef<EventListener>>> cacheEventListeners;
  public Provider<CacheHandle> cacheHandle;
  public Provider<WrappedCache> wrappedCache;
  public Provider<ListenerRef<EventListener>> cacheObserverListener;
  public Provider<Set<ListenerRef<EventListener>>> eventListeners;
  public Provider<Analytics> analytics;
  public Provider<TaskRunner> taskRunner;
  public Provider<ListenerRef<BannerEvent>> taskRunnerBannerListener;
  public Provider<UserInfo> userInfo;
  public Provider<ApiConfig> apiConfig;
  public Provider<ConfigLoader> configLoader;
  public Provider<View> adView;
  public Provider<AdController> adController;
  public Provider<ListenerRef<BannerEvent>> adControllerBannerListener;
  public Provider<PrimaryReporter> primaryReporter;
  public Provider<SecondaryReporter> secondaryReporter;
  public Provider<ListenerRef<ReportListener>> reporterReportListener;
  public Provider<ListenerRef<ReportListener>> taskRunnerReportListener;
  public Provider<ListenerRef<PingListener>> taskRunnerPingListener;
  public Provider<Set<ListenerRef<PingListener>>> pingListeners;
  public Provider<PingHub> pingHub;
  public Provider<ListenerRef<ReportListener>> pingHubReportListener;
  public Provider<ListenerRef<ReportListener>> adControllerReportListener;
  public Provider<Set<ListenerRef<ReportListener>>> cacheReportListeners;
  public Provider<Set<ListenerRef<ReportListener>>> reportListeners;
  public Provider<Report> report;
  public Provider<ReportScheduler> reportScheduler;
  public Provider<Set<ListenerRef<BannerEvent>>> schedulerBannerListeners;
  public Provider<ViewComponent> viewComponent;
  public Provider<View> containerView;
  public Provider<ViewTracker> viewTracker;
  public Provider<ListenerRef<BannerEvent>> viewTrackerBannerListener;
  public Provider<Set<ListenerRef<BannerEvent>>> bannerListeners;
  public Provider<Localizer> localizer;
  public Provider<ListenerRef<SnapshotListener>> reporterSnapshotListener;
  public Provider<ListenerRef<SnapshotListener>> taskRunnerSnapshotListener;
  public Provider<ListenerRef<SnapshotListener>> adControllerSnapshotListener;
  public Provider<Set<ListenerRef<SnapshotListener>>> snapshotListeners;
  public Provider<Snapshot> snapshot;
  public Provider<WrapperSource> wrapperSource;
  public Provider<ListenerRef<WrapperListener>> wrapperSourceListener;
  public Provider<Set<ListenerRef<WrapperListener>>> wrapperListeners;
  public Provider<Wrapper> wrapper;
  public Provider<ListenerRef<DisplayListener>> storageDisplayListener;
  public Provider<ListenerRef<DisplayListener>> adControllerDisplayListener;
  public Provider<DisplayMonitor> displayMonitor;
  public Provider<ListenerRef<DisplayListener>> displayMonitorListener;
  public Provider<ListenerRef<DisplayListener>> contextDisplayListener;
  public Provider<Set<ListenerRef<DisplayListener>>> displayListeners;
  public Provider<DisplayHub> displayHub;
  public Provider<BannerCoordinator> bannerCoordinator;
  public Provider<ListenerRef<SettingsListener>> coordinatorSettingsListener;
  public Provider<ListenerRef<SettingsListener>> taskRunnerSettingsListener;
  public Provider<Set<ListenerRef<SettingsListener>>> cacheSettingsListeners;
  public Provider<ListenerRef<SettingsListener>> displayMonitorSettingsListener;
  public Provider<Set<ListenerRef<SettingsListener>>> settingsListeners;
  public Provider<Settings> settings;
  public Provider<Set<ListenerRef<AdVideoController.Listener>>> videoListeners;
  public Provider<VideoHub> videoHub;
  public Provider<ListenerRef<ResponseListener>> reporterResponseListener;
  public Provider<Set<ListenerRef<ResponseListener>>> schedulerResponseListeners;
  public Provider<Set<ListenerRef<ResponseListener>>> responseListeners;
  public Provider<ResponseHub> responseHub;
  public Provider<ListenerRef<LoadListener>> taskRunnerLoadListener;
  public Provider<ListenerRef<LoadListener>> adControllerLoadListener;
  public Provider<Set<ListenerRef<LoadListener>>> schedulerLoadListeners;
  public Provider<Set<ListenerRef<LoadListener>>> loadListeners;
  public Provider<LoadHub> loadHub;
  public Provider<ListenerRef<CompletionListener>> reporterCompletionListener;
  public Provider<Set<ListenerRef<CompletionListener>>> completionListeners;
  public Provider<CompletionHub> completionHub;
  public Provider<AnalyticsBridge> analyticsBridge;
  public Provider<Set<ListenerRef<LifecycleCallbacks>>> analyticsLifecycleCallbacks;
  public Provider<Set<ListenerRef<LifecycleCallbacks>>> lifecycleCallbacks;
  public Provider<LifecycleHub> lifecycleHub;
  public Provider<Request> request;
  public Provider<Set<ListenerRef<ReadyListener>>> cacheReadyListeners;
  public Provider<Set<ListenerRef<ReadyListener>>> readyListeners;
  public Provider<ReadyHub> readyHub;
  public Provider<ResourceLoader> resourceLoader;
  public Provider<ResourceCache> resourceCache;
  public Provider<ListenerRef<TaskListener>> executorTaskListener;
  public Provider<Set<ListenerRef<TaskListener>>> taskListeners;
  public Provider<TaskHub> taskHub;
  public Provider<Storage> storage;

  /**
   * Wires the whole graph in one pass. Each factory receives fields assigned above it, so moving a
   * step above one of its inputs would pass null into that factory. The constructor itself never
   * calls get() on any provider; it only constructs and stores them.
   */
  public AppComponent3(AppGraph appGraph, NetworkModule networkModule,
      ContextModule providerModule, ComponentScope scope) {
    super();
    this.appGraph = appGraph;
    this.appContext = networkModule;
    this.providerModule = providerModule;
    this.eventBus = new LocalRegistry();
    this.resourceHolder = new ReportStore();
    // This single SessionModule instance becomes httpClientProvider. Through that field it is the
    // session input of most later factories.
    SessionModule sessionModule = new SessionModule(networkModule);
    this.httpClientProvider = sessionModule;
    // config supplies the executors, schedulers, network client, request queue and option objects
    // that many factories below share.
    AppConfig config = appGraph.config;
    // Declared as a raw Provider so the one variable can hold each factory, and then its wrapper,
    // before being assigned to the differently typed fields.
    Provider provider = new PersistentStoreFactory(appGraph.applicationContext, sessionModule, config.storageConfig);
    Object unset = ScopedProvider.UNINITIALIZED;
    // Wraps only when the value is not already a ScopedProvider, so nothing is wrapped twice. The
    // same check-and-wrap step follows most factories below; providers stored without it are
    // passed on bare.
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.storageProvider = provider;
    // Reads storageProvider, which is why the persistent store is assigned first.
    provider = new StorageEventListenerFactory(this.loginCache, this.storageProvider);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.storageListener = provider;
    // The clock comes from config.clockSource and later feeds SessionCacheFactory and
    // CacheRepositoryFactory.
    provider = new ClockFactory(config.clockSource);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.clock = provider;
    // The JSON provider depends only on the session module. It is reused by SessionStoreFactory
    // and by all four cache listener-set factories.
    provider = new JsonConfigFactory(this.httpClientProvider);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.json = provider;
    // A shared timer instance, passed only into SessionStoreFactory.
    SessionTimer sessionTimer = SessionTimers.INSTANCE;
    provider = new SessionStoreFactory(this.httpClientProvider, config.taskScheduler, this.json, sessionTimer);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.sessionStoreProvider = provider;
    provider = new RepositoryFactory(appGraph.context, this.sessionStoreProvider);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.repository = provider;
    // A shared executor instance, cast to a raw Provider to fit the SessionCacheFactory parameter.
    BackgroundExecutorProvider backgroundExecutors = BackgroundExecutors.INSTANCE;
    provider = new SessionCacheFactory(this.sessionStoreProvider, this.clock, (Provider) backgroundExecutors);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.sessionCache = provider;
    // Combines the clock, repository, executor, session cache and cache options. It must come
    // after sessionCache and repository, and before the four cache listener-set factories and
    // StorageFactory that read it.
    provider = CacheRepositoryFactory.create(this.clock, this.repository, config.executor, this.sessionCache, config.cacheOptions);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.cacheRepository = provider;
    // This shared callback executor instance is cast to a raw Provider and reused by most listener
    // factories below. AdControllerFactory, ReportSchedulerFactory and CompletionHubFactory also
    // receive it.
    CallbackExecutorProvider callbackExecutors = CallbackExecutors.INSTANCE;
    provider = new CacheEventListenersFactory(this.cacheRepository, (Provider) callbackExecutors, this.json);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.cacheEventListeners = provider;
    // The cache handle and its wrapper are stored without ScopedProvider. CacheWrapper receives
    // the local factory, which is the same object held in cacheHandle; DisplayMonitorFactory later
    // reads cacheHandle too.
    CacheFactory cacheFactory = new CacheFactory(providerModule);
    this.cacheHandle = cacheFactory;
    CacheWrapper cacheWrapper = new CacheWrapper(cacheFactory);
    this.wrappedCache = cacheWrapper;
    this.cacheObserverListener = new CacheObserverListenerFactory(this.sessionStore, cacheWrapper);
    // newSpec takes the number of single providers first and the number of set providers second.
    // Here 2 and 3 match the two singles.add and three collections.add calls that follow. Every
    // later spec keeps its counts in step the same way, for example (8, 3) for display listeners:
    // eight singles and three sets.
    ProviderListSpec spec = ProviderListBuilder.newSpec(2, 3);
    spec.collections.add(appGraph.baseEventListeners);
    spec.collections.add(appGraph.extraEventListeners);
    spec.singles.add(this.storageListener);
    spec.collections.add(this.cacheEventListeners);
    spec.singles.add(this.cacheObserverListener);
    // The built set is stored in eventListeners and, through the cast, passed to AnalyticsFactory.
    // Analytics thus receives the app-level, storage, cache and cache-observer listeners.
    ProviderListBuilder listenerSet = (ProviderListBuilder) (this.eventListeners = spec.build());
    provider = new AnalyticsFactory(listenerSet);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.analytics = provider;
    // TaskRunnerFactory is a shared INSTANCE. The check still applies, so taskRunner holds a
    // ScopedProvider around it unless the instance already is one.
    provider = TaskRunnerFactory.INSTANCE;
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.taskRunner = provider;
    // The banner, report, ping, snapshot, settings and load listener factories for the task runner
    // each pair taskRunner with config.executor, and each is wrapped.
    provider = new TaskRunnerBannerListenerFactory(this.taskRunner, config.executor);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.taskRunnerBannerListener = provider;
    // UserModule and ApiModule are module providers over the same NetworkModule and are stored
    // unwrapped. apiModule goes into ConfigLoaderFactory.
    this.userInfo = new UserModule(networkModule);
    ApiModule apiModule = new ApiModule(networkModule);
    this.apiConfig = apiModule;
    provider = new ConfigLoaderFactory(config.networkClient, config.requestQueue, this.httpClientProvider, apiModule);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.configLoader = provider;
    // The PermissionModule over providerModule is stored in adView and passed to
    // AdControllerFactory.
    PermissionModule permissionModule = new PermissionModule(providerModule);
    this.adView = permissionModule;
    // The ad controller takes eleven inputs, including configLoader and the permission module, so
    // both must be assigned first. Its banner, report, snapshot, display and load listener
    // factories below all reuse this field together with the callback executors.
    provider = AdControllerFactory.create(appGraph.context, (Provider) callbackExecutors, config.scheduledExecutor, this.userInfo,
        this.httpClientProvider, appGraph.placementInfo, this.configLoader, permissionModule, config.eventLogger,
        appGraph.controllerConfig, config.controllerOptions);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.adController = provider;
    this.adControllerBannerListener = new AdControllerBannerListenerFactory(this.adController, (Provider) callbackExecutors);
    // Primary and secondary reporters are built separately and then paired in the reporter report,
    // snapshot, response and completion listener factories. In each of those factories the primary
    // reporter comes first.
    provider = PrimaryReporterFactory.create(appGraph.context, config.reporterConfig, config.reporterSettings, this.userInfo,
        this.httpClientProvider, config.networkClient);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.primaryReporter = provider;
    provider = SecondaryReporterFactory.create(appGraph.context, config.reporterConfig, this.userInfo, this.httpClientProvider,
        config.networkClient, config.reporterExtras, appGraph.reporterOptions);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.secondaryReporter = provider;
    provider = new ReporterReportListenerFactory(this.primaryReporter, (Provider) callbackExecutors, this.secondaryReporter);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.reporterReportListener = provider;
    provider = new TaskRunnerReportListenerFactory(this.taskRunner, config.executor);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.taskRunnerReportListener = provider;
    provider = new TaskRunnerPingListenerFactory(this.taskRunner, config.executor);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.taskRunnerPingListener = provider;
    // The ping set joins the app-level base ping listeners with the task runner ping listener.
    // PingHubFactory receives this set plus the session module.
    spec = ProviderListBuilder.newSpec(1, 1);
    spec.collections.add(appGraph.basePingListeners);
    spec.singles.add(this.taskRunnerPingListener);
    listenerSet = (ProviderListBuilder) (this.pingListeners = spec.build());
    provider = new PingHubFactory(listenerSet, this.httpClientProvider);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.pingHub = provider;
    // Built from the ping hub, which therefore must exist before the report listener set below.
    this.pingHubReportListener = new PingHubReportListenerFactory(this.pingHub, (Provider) callbackExecutors);
    this.adControllerReportListener = new AdControllerReportListenerFactory(this.adController, (Provider) callbackExecutors);
    provider = new CacheReportListenersFactory(this.cacheRepository, (Provider) callbackExecutors, this.json);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.cacheReportListeners = provider;
    // Joins six singles (two app-level, reporter, task runner, ping hub, ad controller) with three
    // sets (two app-level, cache). Report receives this set, and ReportScheduler in turn depends
    // on Report.
    spec = ProviderListBuilder.newSpec(6, 3);
    spec.singles.add(appGraph.primaryReportListener);
    spec.singles.add(appGraph.secondaryReportListener);
    spec.collections.add(appGraph.baseReportListeners);
    spec.collections.add(appGraph.extraReportListeners);
    spec.singles.add(this.reporterReportListener);
    spec.singles.add(this.taskRunnerReportListener);
    spec.singles.add(this.pingHubReportListener);
    spec.singles.add(this.adControllerReportListener);
    spec.collections.add(this.cacheReportListeners);
    listenerSet = (ProviderListBuilder) (this.reportListeners = spec.build());
    provider = new ReportFactory(listenerSet);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.report = provider;
    // The scheduler feeds the scheduler banner, response and load listener sets. Report and this
    // scheduler must therefore precede those blocks.
    provider = new ReportSchedulerFactory(this.report, this.httpClientProvider, config.scheduledExecutor, (Provider) callbackExecutors);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.reportScheduler = provider;
    // Built from providerModule and the scheduler, and stored without ScopedProvider, like the
    // other scheduler listener sets.
    this.schedulerBannerListeners = new SchedulerBannerListenersFactory(providerModule, this.reportScheduler);
    ViewComponentFactory viewComponentFactory = new ViewComponentFactory(providerModule, appGraph.context, appGraph.layoutInfo);
    this.viewComponent = viewComponentFactory;
    ContainerViewFactory containerViewFactory = new ContainerViewFactory(providerModule);
    this.containerView = containerViewFactory;
    // A shared frame scheduler used by ViewTrackerFactory here and by DisplayMonitorFactory later.
    FrameScheduler frameScheduler = FrameSchedulers.INSTANCE;
    // Takes the view component and container view factories built just above. getDeviceInfo also
    // adds this tracker to the scroll hub it builds.
    provider = ViewTrackerFactory.create(viewComponentFactory, appGraph.context, config.screenInfo, containerViewFactory, frameScheduler);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.viewTracker = provider;
    this.viewTrackerBannerListener = new ViewTrackerBannerListenerFactory(providerModule, this.viewTracker, (Provider) callbackExecutors);
    // Five singles and three sets go into LocalizerFactory. The localizer then backs
    // BannerCoordinator and StorageFactory and is returned by getLocalizer.
    spec = ProviderListBuilder.newSpec(5, 3);
    spec.singles.add(appGraph.primaryBannerListener);
    spec.collections.add(appGraph.baseBannerListeners);
    spec.collections.add(appGraph.extraBannerListeners);
    spec.singles.add(appGraph.secondaryBannerListener);
    spec.singles.add(this.taskRunnerBannerListener);
    spec.singles.add(this.adControllerBannerListener);
    spec.collections.add(this.schedulerBannerListeners);
    spec.singles.add(this.viewTrackerBannerListener);
    listenerSet = (ProviderListBuilder) (this.bannerListeners = spec.build());
    provider = new LocalizerFactory(listenerSet);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.localizer = provider;
    provider = new ReporterSnapshotListenerFactory(this.primaryReporter, (Provider) callbackExecutors, this.secondaryReporter);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.reporterSnapshotListener = provider;
    provider = new TaskRunnerSnapshotListenerFactory(this.taskRunner, config.executor);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.taskRunnerSnapshotListener = provider;
    this.adControllerSnapshotListener = new AdControllerSnapshotListenerFactory(this.adController, (Provider) callbackExecutors);
    // Five singles (two app-level, reporter, task runner, ad controller) and two app-level sets
    // feed SnapshotFactory. The snapshot provider is later read by StorageFactory and several
    // accessors.
    spec = ProviderListBuilder.newSpec(5, 2);
    spec.singles.add(appGraph.primarySnapshotListener);
    spec.singles.add(appGraph.secondarySnapshotListener);
    spec.collections.add(appGraph.baseSnapshotListeners);
    spec.collections.add(appGraph.extraSnapshotListeners);
    spec.singles.add(this.reporterSnapshotListener);
    spec.singles.add(this.taskRunnerSnapshotListener);
    spec.singles.add(this.adControllerSnapshotListener);
    listenerSet = (ProviderListBuilder) (this.snapshotListeners = spec.build());
    provider = new SnapshotFactory(listenerSet);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.snapshot = provider;
    // Built from the session module and the request queue. Its listener joins the app-level base
    // wrapper set to feed WrapperFactory.
    provider = new WrapperSourceFactory(this.httpClientProvider, config.requestQueue);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.wrapperSource = provider;
    this.wrapperSourceListener = new WrapperSourceListenerFactory(this.wrapperSource, (Provider) callbackExecutors);
    spec = ProviderListBuilder.newSpec(1, 1);
    spec.collections.add(appGraph.baseWrapperListeners);
    spec.singles.add(this.wrapperSourceListener);
    listenerSet = (ProviderListBuilder) (this.wrapperListeners = spec.build());
    provider = new WrapperFactory(listenerSet);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.wrapper = provider;
    // Reuses loginCache and storageProvider, exactly as the storage event listener does.
    provider = new StorageDisplayListenerFactory(this.loginCache, this.storageProvider);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.storageDisplayListener = provider;
    this.adControllerDisplayListener = new AdControllerDisplayListenerFactory(this.adController, (Provider) callbackExecutors);
    // Reads cacheHandle and the shared frame scheduler. Its display listener and settings listener
    // both come from the ContextModule factories below.
    provider = DisplayMonitorFactory.create(appGraph.context, this.cacheHandle, this.httpClientProvider, config.taskScheduler, frameScheduler);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.displayMonitor = provider;
    this.displayMonitorListener = new DisplayMonitorListenerFactory(providerModule, this.displayMonitor);
    this.contextDisplayListener = ContextDisplayListenerFactory.create(providerModule, appGraph.applicationContext,
        config.taskScheduler, this.httpClientProvider, appGraph.layoutInfo);
    // Four app-level singles, three app-level sets and four local singles (storage, ad controller,
    // display monitor, context) feed DisplayHubFactory.
    spec = ProviderListBuilder.newSpec(8, 3);
    spec.singles.add(appGraph.primaryDisplayListener);
    spec.singles.add(appGraph.secondaryDisplayListener);
    spec.singles.add(appGraph.tertiaryDisplayListener);
    spec.collections.add(appGraph.baseDisplayListeners);
    spec.collections.add(appGraph.extraDisplayListeners);
    spec.collections.add(appGraph.additionalDisplayListeners);
    spec.singles.add(appGraph.fallbackDisplayListener);
    spec.singles.add(this.storageDisplayListener);
    spec.singles.add(this.adControllerDisplayListener);
    spec.singles.add(this.displayMonitorListener);
    spec.singles.add(this.contextDisplayListener);
    listenerSet = (ProviderListBuilder) (this.displayListeners = spec.build());
    provider = new DisplayHubFactory(listenerSet);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.displayHub = provider;
    // Depends only on the localizer, which is why it follows the banner block. Its settings
    // listener factory pairs it with loginCache.
    provider = new BannerCoordinatorFactory(this.localizer);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.bannerCoordinator = provider;
    this.coordinatorSettingsListener = new CoordinatorSettingsListenerFactory(this.loginCache, this.bannerCoordinator);
    provider = new TaskRunnerSettingsListenerFactory(this.taskRunner, config.executor);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.taskRunnerSettingsListener = provider;
    provider = new CacheSettingsListenersFactory(this.cacheRepository, (Provider) callbackExecutors, this.json);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.cacheSettingsListeners = provider;
    this.displayMonitorSettingsListener = new DisplayMonitorSettingsListenerFactory(providerModule, this.displayMonitor);
    // Three singles and two sets feed Settings, which later backs Request, Storage and
    // getSettings.
    spec = ProviderListBuilder.newSpec(3, 2);
    spec.collections.add(appGraph.baseSettingsListeners);
    spec.singles.add(this.coordinatorSettingsListener);
    spec.singles.add(this.taskRunnerSettingsListener);
    spec.collections.add(this.cacheSettingsListeners);
    spec.singles.add(this.displayMonitorSettingsListener);
    listenerSet = (ProviderListBuilder) (this.settingsListeners = spec.build());
    provider = new SettingsFactory(listenerSet);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.settings = provider;
    // No singles and one app-level set, so VideoHub sees only app-level video listeners.
    spec = ProviderListBuilder.newSpec(0, 1);
    spec.collections.add(appGraph.baseVideoListeners);
    listenerSet = (ProviderListBuilder) (this.videoListeners = spec.build());
    provider = new VideoHubFactory(listenerSet);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.videoHub = provider;
    provider = new ReporterResponseListenerFactory(this.primaryReporter, (Provider) callbackExecutors, this.secondaryReporter);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.reporterResponseListener = provider;
    this.schedulerResponseListeners = new SchedulerResponseListenersFactory(providerModule, this.reportScheduler);
    // One reporter single and the scheduler response set feed ResponseHubFactory.
    spec = ProviderListBuilder.newSpec(1, 1);
    spec.singles.add(this.reporterResponseListener);
    spec.collections.add(this.schedulerResponseListeners);
    listenerSet = (ProviderListBuilder) (this.responseListeners = spec.build());
    provider = new ResponseHubFactory(listenerSet);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.responseHub = provider;
    provider = new TaskRunnerLoadListenerFactory(this.taskRunner, config.executor);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.taskRunnerLoadListener = provider;
    this.adControllerLoadListener = new AdControllerLoadListenerFactory(this.adController, (Provider) callbackExecutors);
    this.schedulerLoadListeners = new SchedulerLoadListenersFactory(providerModule, this.reportScheduler);
    // Two singles (task runner, ad controller) and two sets (app-level, scheduler) make up the
    // load listeners.
    spec = ProviderListBuilder.newSpec(2, 2);
    spec.collections.add(appGraph.baseLoadListeners);
    spec.singles.add(this.taskRunnerLoadListener);
    spec.singles.add(this.adControllerLoadListener);
    spec.collections.add(this.schedulerLoadListeners);
    listenerSet = (ProviderListBuilder) (this.loadListeners = spec.build());
    // Stored without the ScopedProvider wrapper that most hubs here get. It is passed to
    // CompletionHubFactory together with the completion listener set.
    this.loadHub = new LoadHubFactory(listenerSet);
    provider = new ReporterCompletionListenerFactory(this.primaryReporter, (Provider) callbackExecutors, this.secondaryReporter);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.reporterCompletionListener = provider;
    spec = ProviderListBuilder.newSpec(1, 0);
    spec.singles.add(this.reporterCompletionListener);
    listenerSet = (ProviderListBuilder) (this.completionListeners = spec.build());
    provider = new CompletionHubFactory(this.loadHub, listenerSet, (Provider) callbackExecutors);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.completionHub = provider;
    // The bridge wraps analytics. Its lifecycle callbacks form the only set of the lifecycle hub.
    provider = new AnalyticsBridgeFactory(this.analytics);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.analyticsBridge = provider;
    this.analyticsLifecycleCallbacks = new AnalyticsLifecycleCallbacksFactory(this.analyticsBridge);
    spec = ProviderListBuilder.newSpec(0, 1);
    spec.collections.add(this.analyticsLifecycleCallbacks);
    listenerSet = (ProviderListBuilder) (this.lifecycleCallbacks = spec.build());
    provider = new LifecycleHubFactory(listenerSet);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.lifecycleHub = provider;
    // Combines Settings and LifecycleHub, so both blocks must be assigned first.
    provider = new RequestFactoryImpl(this.settings, this.lifecycleHub);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.request = provider;
    provider = new CacheReadyListenersFactory(this.cacheRepository, (Provider) callbackExecutors, this.json);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.cacheReadyListeners = provider;
    // Made of two sets and no singles. ReadyHub also takes the application context and the session
    // module.
    spec = ProviderListBuilder.newSpec(0, 2);
    spec.collections.add(appGraph.baseReadyListeners);
    spec.collections.add(this.cacheReadyListeners);
    listenerSet = (ProviderListBuilder) (this.readyListeners = spec.build());
    provider = new ReadyHubFactory(appGraph.applicationContext, listenerSet, this.httpClientProvider);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.readyHub = provider;
    // Uses this component's own ReportStore. ResourceCache then builds on the loader together with
    // the LocalRegistry, and StorageFactory needs both.
    provider = ResourceLoaderFactory.create(this.resourceHolder, appGraph.applicationContext, config.taskScheduler,
        this.httpClientProvider, config.resourceOptions);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.resourceLoader = provider;
    provider = new ResourceCacheFactory(this.eventBus, appGraph.applicationContext, this.resourceLoader);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.resourceCache = provider;
    // Built from providerModule with config.executor and joined with the app-level base task
    // listeners for TaskHub.
    this.executorTaskListener = new ExecutorTaskListenerFactory(providerModule, config.executor);
    spec = ProviderListBuilder.newSpec(1, 1);
    spec.collections.add(appGraph.baseTaskListeners);
    spec.singles.add(this.executorTaskListener);
    listenerSet = (ProviderListBuilder) (this.taskListeners = spec.build());
    provider = new TaskHubFactory(listenerSet);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.taskHub = provider;
    // Comes last because it consumes seventeen inputs from across the graph. From this component
    // these are snapshot, localizer, settings, readyHub, cacheRepository, resourceCache,
    // analytics, resourceLoader and taskHub; the rest are app-level and config values.
    provider = StorageFactory.create(this.snapshot, this.localizer, appGraph.displayConfig, this.settings,
        appGraph.taskCoordinator, config.executor, this.readyHub, this.cacheRepository, this.resourceCache,
        this.analytics, this.resourceLoader, config.eventLogger, this.taskHub, config.networkClient,
        config.requestQueue, config.reporterSettings, config.reporterExtras);
    if (!(provider instanceof ScopedProvider)) {
      provider = new ScopedProvider<>(provider);
    }
    this.storage = provider;
  }

  /**
   * Builds a new SessionBundle on each call from nine values in a fixed positional order.
   * getSessionStore passes the same nine in the same order to SessionSnapshot, so a parameter
   * change in one needs the matching change in the other.
   */
  @Override
  public final SessionBundle getPageCache() {
    return new SessionBundle(
        this.snapshot.get(),
        this.report.get(),
        this.localizer.get(),
        this.displayHub.get(),
        this.appGraph.taskCoordinator.get(),
        this.settings.get(),
        this.videoHub.get(),
        this.responseHub.get(),
        this.completionHub.get());
  }

  /**
   * Same nine inputs and order as getPageCache, wrapped in a SessionSnapshot instead.
   */
  @Override
  public final SessionSnapshot getSessionStore() {
    return new SessionSnapshot(
        this.snapshot.get(),
        this.report.get(),
        this.localizer.get(),
        this.displayHub.get(),
        this.appGraph.taskCoordinator.get(),
        this.settings.get(),
        this.videoHub.get(),
        this.responseHub.get(),
        this.completionHub.get());
  }

  /**
   * Assembles a Device from an EngineConfig, the application context, the module's cache handle, a
   * new ScrollHub, a view binding, the banner coordinator, feature flags and the completion hub.
   * User info, session state and identifier come from static provide calls on the NetworkModule
   * rather than from the provider fields.
   */
  @Override
  public final Device getDeviceInfo() {
    UserInfo user = UserModule.provide(this.appContext);
    // The session state is requested twice, once here for the EngineConfig and again below for the
    // RequestContext.
    SessionState sessionState = SessionModule.provide(this.appContext);
    Analytics analyticsInstance = this.analytics.get();
    DisplayHub displayHubInstance = this.displayHub.get();
    // runtimeInfo is read as a plain field of the app environment, not through a provider.
    RuntimeInfo runtimeInfo = this.appGraph.environment.runtimeInfo;
    SessionState requestSession = SessionModule.provide(this.appContext);
    String identifier = IdentifierModule.provide(this.appContext);
    IdentityStore identityStore = this.appGraph.identityStore.get();
    // Combines the second session state, the identifier and the app-level identity store.
    RequestContext requestContext = new RequestContext(requestSession, identifier, identityStore);
    TaskRunner taskRunnerInstance = this.taskRunner.get();
    EngineConfig engineConfig = new EngineConfig(user, sessionState, analyticsInstance, displayHubInstance,
        runtimeInfo, requestContext, taskRunnerInstance);
    Context context = this.appGraph.applicationContext.get();
    CacheHandle handle = this.providerModule.cacheHandle;
    // The builder is sized 2, matching its two contributions: the scroll listener set and the view
    // tracker single.
    ListenerSetBuilder builder = ListenerSet.builder(2);
    // The ContextModule supplies scroll listeners for the current report scheduler. ensurePresent
    // checks the returned set before addAll uses it.
    Set<ListenerRef<ScrollListener>> scrollListeners = this.providerModule.scrollListeners(this.reportScheduler.get());
    ComponentUtils.ensurePresent(scrollListeners);
    builder.addAll(scrollListeners);
    ViewTracker tracker = this.viewTracker.get();
    ListenerExecutor listenerExecutor = ListenerExecutors.DEFAULT;
    // The tracker joins as a listener run on ListenerExecutors.DEFAULT rather than on the callback
    // executors used elsewhere.
    builder.add(new ListenerRef<>(tracker, listenerExecutor));
    ListenerSet builtListeners = builder.build();
    // Each call creates its own ScrollHub, so hubs are not shared between Device instances.
    ScrollHub scrollHub = new ScrollHub(builtListeners);
    ViewBinding viewBinding = ComponentUtils.viewBinding(this.providerModule);
    BannerCoordinator coordinator = this.bannerCoordinator.get();
    // Feature flags come from the config's provider, read at call time.
    FeatureFlags featureFlags = this.appGraph.config.featureFlags.get();
    CompletionHub completion = this.completionHub.get();
    return new Device(engineConfig, context, handle, scrollHub, viewBinding, coordinator, featureFlags, completion);
  }

  @Override
  public final Analytics getEventBus() {
    return this.analytics.get();
  }

  @Override
  public final Localizer getLocalizer() {
    return this.localizer.get();
  }

  @Override
  public final Snapshot buildSnapshot() {
    return this.snapshot.get();
  }

  @Override
  public final Report buildReport() {
    return this.report.get();
  }

  @Override
  public final Wrapper getWrapper() {
    return this.wrapper.get();
  }

  @Override
  public final Storage getStorage() {
    return this.storage.get();
  }

  @Override
  public final Request createRequest() {
    return this.request.get();
  }

  @Override
  public final Settings getSettings() {
    return this.settings.get();
  }
}
