/*
 * Builds one component's object graph and serves objects from it. The constructor wires the
 * Provider fields from the parent component, its CoreComponent, the two modules and four locally
 * created objects. Most providers are wrapped in ScopedProvider. Listener sets are merged through
 * ProviderListBuilder from parent-supplied and locally made listener providers. Each factory
 * receives provider fields that must already be assigned, so the order of the constructor's
 * statements is a dependency order. The overridden ComponentBase methods read those fields at call
 * time to assemble AppState, SessionBundle, SessionFrame and EngineSession objects, or to return a
 * single service.
 */
package garteto;

import android.content.Context;
import android.view.View;

import java.util.Set;

import org.json.JSONObject;

/**
 * The Provider fields are public and not final. The constructor assigns each one once, and the
 * create and get methods read them at call time, so what those methods return follows whatever a
 * field holds when they run.
 */
public final class AppComponent4 extends ComponentBase {
    /**
     * Parent component. It supplies the parent-side listener providers, the context providers,
     * pageTracker, uiConfig, headerSource, settingsModule and the core component whose fields feed
     * many factories below.
     */
    public final ParentComponent appComponent;
    /**
     * Created per instance and handed to AnalyticsListenerFactory, SessionMenuListenerFactory and
     * CacheSubscriptionListenerFactory, so those three listeners share this one bus within the
     * component.
     */
    public final EventBus requestScope = new EventBus();
    /**
     * Passed only to QueueAnalyticsListenerFactory.
     */
    public final TaskQueue taskQueue = new TaskQueue();
    /**
     * Passed to SessionStateFactory, ClientConfigFactory and LoginStateFactory. createTaskRunner
     * also reads it directly through static provide calls.
     */
    public final NetworkModule contextModule;
    /**
     * Handed to many factories. createTaskRunner also reads its resourceInfo and dataState fields
     * directly instead of going through providers.
     */
    public final DataModule dataModule;
    /**
     * New per instance and passed only to ViewportFactory.
     */
    public final LocalRegistry mainScope;
    /**
     * New per instance and passed only to ImageLoaderFactory.
     */
    public final ReportStore systemModule;
    /**
     * Holds the SessionStateFactory itself, unwrapped. It is the most widely shared input in the
     * constructor.
     */
    public Provider<SessionState> settingsProvider;
    /**
     * Raw Provider type, so its element type is not checked. Its only consumers are the analytics
     * and session menu listener factories.
     */
    public Provider sessionBinderProvider;
    public Provider<ListenerRef<AnalyticsEvent>> analyticsListenerProvider;
    public Provider<Tracker> trackerProvider;
    public Provider<JSONObject> jsonProvider;
    public Provider<ContentState> contentStateProvider;
    public Provider<ContentLoader> contentLoaderProvider;
    public Provider<ContentTracker> contentTrackerProvider;
    /**
     * Yields a ContentManager. The four content listener factories and NavigatorFactory take it,
     * and the four factories always pair it with the shared executor provider and jsonProvider.
     */
    public Provider<ContentManager> configProvider;
    public Provider<Set<ListenerRef<AnalyticsEvent>>> contentAnalyticsListenersProvider;
    public Provider<ResourceInfo> resourceInfoProvider;
    public Provider<ResourceAdapter> resourceAdapterProvider;
    public Provider<ListenerRef<AnalyticsEvent>> queueAnalyticsListenerProvider;
    public Provider<Set<ListenerRef<AnalyticsEvent>>> analyticsListenersProvider;
    public Provider<Analytics> analyticsProvider;
    /**
     * Shared by the six Task*ListenerFactory instances and read again by createTaskRunner.
     */
    public Provider<TaskRunner> taskRunnerProvider;
    public Provider<ListenerRef<BannerEvent>> taskBannerListenerProvider;
    public Provider<ClientConfig> clientConfigProvider;
    public Provider<LoginState> loginStateProvider;
    public Provider<LoginCache> loginCacheProvider;
    public Provider<View> adViewProvider;
    public Provider<PageStore> pageStoreProvider;
    public Provider<ListenerRef<BannerEvent>> pageBannerListenerProvider;
    public Provider<LocationStore> locationStoreProvider;
    public Provider<PermissionStore> permissionStoreProvider;
    public Provider<ListenerRef<NavigationEvent>> locationNavigationListenerProvider;
    public Provider<ListenerRef<NavigationEvent>> taskNavigationListenerProvider;
    public Provider<ListenerRef<ViewStateEvent>> taskViewStateListenerProvider;
    public Provider<Set<ListenerRef<ViewStateEvent>>> viewStateListenersProvider;
    public Provider<ViewState> viewStateProvider;
    public Provider<ListenerRef<NavigationEvent>> viewStateNavigationListenerProvider;
    public Provider<ListenerRef<NavigationEvent>> pageNavigationListenerProvider;
    public Provider<Set<ListenerRef<NavigationEvent>>> contentNavigationListenersProvider;
    public Provider<Set<ListenerRef<NavigationEvent>>> navigationListenersProvider;
    public Provider<ActionHandler> actionHandlerProvider;
    public Provider<ActionScheduler> actionSchedulerProvider;
    public Provider<Set<ListenerRef<BannerEvent>>> schedulerBannerListenersProvider;
    public Provider<AppLocale> appLocaleProvider;
    public Provider<View> viewProvider;
    public Provider<RouteFactory> routeFactoryProvider;
    public Provider<ListenerRef<BannerEvent>> routeBannerListenerProvider;
    public Provider<Set<ListenerRef<BannerEvent>>> bannerListenersProvider;
    public Provider<EventRouter> eventRouterProvider;
    public Provider<ListenerRef<ConfigEvent>> locationConfigListenerProvider;
    public Provider<ListenerRef<ConfigEvent>> taskConfigListenerProvider;
    public Provider<ListenerRef<ConfigEvent>> pageConfigListenerProvider;
    public Provider<Set<ListenerRef<ConfigEvent>>> configListenersProvider;
    public Provider<SettingsHolder> settingsHolderProvider;
    public Provider<ProfileHolder> profileHolderProvider;
    public Provider<ListenerRef<PreferenceEvent>> profilePreferenceListenerProvider;
    public Provider<Set<ListenerRef<PreferenceEvent>>> preferenceListenersProvider;
    public Provider<PreferenceStore> preferenceStoreProvider;
    public Provider<ListenerRef<MenuEvent>> sessionMenuListenerProvider;
    public Provider<ListenerRef<MenuEvent>> pageMenuListenerProvider;
    public Provider<Handler> handlerProvider;
    public Provider<ListenerRef<MenuEvent>> handlerMenuListenerProvider;
    public Provider<ListenerRef<MenuEvent>> appMenuListenerProvider;
    public Provider<Set<ListenerRef<MenuEvent>>> menuListenersProvider;
    public Provider<ScreenState> screenStateProvider;
    public Provider<SettingsCache> settingsCacheProvider;
    public Provider<ListenerRef<SubscriptionEvent>> cacheSubscriptionListenerProvider;
    public Provider<ListenerRef<SubscriptionEvent>> taskSubscriptionListenerProvider;
    public Provider<Set<ListenerRef<SubscriptionEvent>>> contentSubscriptionListenersProvider;
    public Provider<ListenerRef<SubscriptionEvent>> handlerSubscriptionListenerProvider;
    public Provider<Set<ListenerRef<SubscriptionEvent>>> subscriptionListenersProvider;
    public Provider<ClockProvider> clockProvider;
    public Provider<Set<ListenerRef<AdVideoController.Listener>>> videoListenersProvider;
    public Provider<Logger> loggerProvider;
    public Provider<ListenerRef<Bridge>> locationBridgeListenerProvider;
    public Provider<Set<ListenerRef<Bridge>>> schedulerBridgeListenersProvider;
    public Provider<Set<ListenerRef<Bridge>>> bridgeListenersProvider;
    public Provider<TaskHolder> taskHolderProvider;
    public Provider<ListenerRef<StatusEvent>> taskStatusListenerProvider;
    public Provider<ListenerRef<StatusEvent>> pageStatusListenerProvider;
    public Provider<Set<ListenerRef<StatusEvent>>> schedulerStatusListenersProvider;
    public Provider<Set<ListenerRef<StatusEvent>>> statusListenersProvider;
    public Provider<StatusDispatcher> statusDispatcherProvider;
    public Provider<ListenerRef<AdEvent>> locationAdListenerProvider;
    public Provider<Set<ListenerRef<AdEvent>>> adListenersProvider;
    public Provider<AdSource> adSourceProvider;
    public Provider<Fetcher> fetcherProvider;
    public Provider<Set<ListenerRef<LifecycleEvent>>> fetcherLifecycleListenersProvider;
    public Provider<Set<ListenerRef<LifecycleEvent>>> lifecycleListenersProvider;
    public Provider<LifecycleHolder> lifecycleHolderProvider;
    public Provider<PagerState> pagerStateProvider;
    public Provider<SearchHolder> searchHolderProvider;
    public Provider<ListenerRef<SettingsChangeEvent>> searchSettingsListenerProvider;
    public Provider<Set<ListenerRef<SettingsChangeEvent>>> settingsChangeListenersProvider;
    public Provider<Preferences> preferencesProvider;
    public Provider<Set<ListenerRef<EventMarker>>> contentMarkerListenersProvider;
    public Provider<Set<ListenerRef<EventMarker>>> markerListenersProvider;
    public Provider<Controller> controllerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<Viewport> viewportProvider;
    public Provider<ListenerRef<MessageEvent>> messageListenerProvider;
    public Provider<Set<ListenerRef<MessageEvent>>> messageListenersProvider;
    public Provider<Messenger> messengerProvider;
    public Provider<Navigator> navigatorProvider;
    public Provider<Theme> themeProvider;

    /**
     * Assigns the plain fields first, then builds providers in dependency order. A factory given
     * this.someProvider receives whatever that field holds at that moment. Moving a line above the
     * assignment of a provider it uses would therefore pass null into that factory.
     */
    public AppComponent4(ParentComponent appComponent, NetworkModule contextModule, DataModule dataModule, ComponentSeed seed) {
        this.appComponent = appComponent;
        this.contextModule = contextModule;
        this.dataModule = dataModule;
        this.mainScope = new LocalRegistry();
        this.systemModule = new ReportStore();
        // Assigned before anything else because many later factories, and the static provide calls
        // in createTaskRunner, depend on session state from contextModule.
        SessionStateFactory sessionState = new SessionStateFactory(contextModule);
        this.settingsProvider = sessionState;
        // Core fields such as clock, executor, networkInfo and storeSettings are passed to
        // factories as they are, without any ScopedProvider wrapping from this class.
        CoreComponent core = appComponent.core;

        // Each provider is wrapped in a ScopedProvider unless it already is one.
        Provider sessionBinder = new SessionBinderFactory(appComponent.appContext, sessionState, core.requestClient);
        // The instanceof test stops an already scoped provider from being wrapped a second time.
        // It matters most for results of static create methods and INSTANCE singletons, whose
        // concrete class is not fixed in this file.
        this.sessionBinderProvider = !(sessionBinder instanceof ScopedProvider) ? new ScopedProvider<>(sessionBinder) : sessionBinder;
        // Combines the shared requestScope bus with the scoped session binder, not the raw
        // factory, so the listener sees the same wrapped binder as the session menu listener built
        // later.
        Provider analyticsListener = new AnalyticsListenerFactory(this.requestScope, this.sessionBinderProvider);
        this.analyticsListenerProvider = !(analyticsListener instanceof ScopedProvider) ? new ScopedProvider<>(analyticsListener) : analyticsListener;
        Provider tracker = new TrackerFactory(core.trackerSource);
        this.trackerProvider = !(tracker instanceof ScopedProvider) ? new ScopedProvider<>(tracker) : tracker;
        // Derived from settingsProvider. The scoped result is shared by ContentStateFactory and
        // the four content listener factories.
        Provider json = new JsonConfigFactory(this.settingsProvider);
        this.jsonProvider = !(json instanceof ScopedProvider) ? new ScopedProvider<>(json) : json;
        // Content state takes settings, core.clock, the JSON config and the parent identifier. The
        // loader and the content tracker below both receive this same scoped provider.
        Provider contentState = new ContentStateFactory(this.settingsProvider, core.clock, this.jsonProvider, appComponent.identifier);
        this.contentStateProvider = !(contentState instanceof ScopedProvider) ? new ScopedProvider<>(contentState) : contentState;
        Provider contentLoader = new ContentLoaderFactory(appComponent.context, this.contentStateProvider);
        this.contentLoaderProvider = !(contentLoader instanceof ScopedProvider) ? new ScopedProvider<>(contentLoader) : contentLoader;
        // Singleton passed, cast to a raw Provider, only to ContentTrackerFactory.
        DefaultValueProvider defaultValue = DefaultValueProviders.INSTANCE;
        Provider contentTracker = new ContentTrackerFactory(this.contentStateProvider, this.trackerProvider, (Provider) defaultValue);
        this.contentTrackerProvider = !(contentTracker instanceof ScopedProvider) ? new ScopedProvider<>(contentTracker) : contentTracker;
        // Combines the scoped tracker, loader and content tracker with core.executor and
        // core.contentSettings. The result is stored as configProvider.
        Provider contentManager = ContentManagerFactory.create(this.trackerProvider, this.contentLoaderProvider, core.executor,
                this.contentTrackerProvider, core.contentSettings);
        this.configProvider = !(contentManager instanceof ScopedProvider) ? new ScopedProvider<>(contentManager) : contentManager;
        // Single shared instance. At each use it is cast to a raw Provider and handed to most
        // listener factories and to the action scheduler and ad source factories.
        ExecutorProvider executorProvider = ExecutorProviders.INSTANCE;
        // Content analytics listeners form a Set provider, so they are later added as a collection
        // entry, not an individual one.
        Provider contentAnalyticsListeners = new ContentAnalyticsListenersFactory(this.configProvider, (Provider) executorProvider,
                this.jsonProvider);
        this.contentAnalyticsListenersProvider = !(contentAnalyticsListeners instanceof ScopedProvider)
                ? new ScopedProvider<>(contentAnalyticsListeners) : contentAnalyticsListeners;
        // Resource info, resource adapter and the queue analytics listener are stored unwrapped.
        // The adapter is built from the resourceInfo local, and the queue listener is built from
        // the adapter local, rather than from field reads.
        ResourceInfoFactory resourceInfo = new ResourceInfoFactory(dataModule);
        this.resourceInfoProvider = resourceInfo;
        ResourceAdapterFactory resourceAdapter = new ResourceAdapterFactory(resourceInfo);
        this.resourceAdapterProvider = resourceAdapter;
        this.queueAnalyticsListenerProvider = new QueueAnalyticsListenerFactory(this.taskQueue, resourceAdapter);

        // The two arguments match the number of individual and collection providers added next:
        // two single listeners and three sets. Each builder call in this constructor keeps that
        // pairing, for example (6, 3) for navigation and (0, 1) for video. Keep them in step when
        // adding or removing an add call.
        ListBuilderImpl analyticsBuilder = ProviderListBuilder.builder(2, 3);
        analyticsBuilder.collectionProviders.add(appComponent.coreAnalyticsListeners);
        analyticsBuilder.collectionProviders.add(appComponent.extraAnalyticsListeners);
        analyticsBuilder.individualProviders.add(this.analyticsListenerProvider);
        analyticsBuilder.collectionProviders.add(this.contentAnalyticsListenersProvider);
        analyticsBuilder.individualProviders.add(this.queueAnalyticsListenerProvider);
        // The built ProviderListBuilder is itself the Provider of the merged set. It stays
        // unwrapped, and only the AnalyticsFactory result built from it is scoped.
        ProviderListBuilder analyticsListeners = analyticsBuilder.build();
        this.analyticsListenersProvider = analyticsListeners;
        Provider analytics = new AnalyticsFactory(analyticsListeners);
        // The scoped analytics provider later feeds FetcherFactory and NavigatorFactory, and
        // getSettingsStore returns it.
        this.analyticsProvider = !(analytics instanceof ScopedProvider) ? new ScopedProvider<>(analytics) : analytics;

        // Written as an if rather than the ternary used elsewhere, with the same effect. The
        // scoped runner is what every task listener factory and createTaskRunner receive.
        Provider taskRunner = TaskRunnerFactory.INSTANCE;
        if (!(taskRunner instanceof ScopedProvider)) {
            taskRunner = new ScopedProvider<>(taskRunner);
        }
        this.taskRunnerProvider = taskRunner;
        // Task listeners in this constructor all pair the scoped task runner with core.executor,
        // not with the shared executorProvider.
        Provider taskBannerListener = new TaskBannerListenerFactory(this.taskRunnerProvider, core.executor);
        this.taskBannerListenerProvider = !(taskBannerListener instanceof ScopedProvider)
                ? new ScopedProvider<>(taskBannerListener) : taskBannerListener;
        // Both factories read only contextModule and stay unwrapped. createTaskRunner bypasses
        // clientConfigProvider and calls ClientConfigFactory.provide(contextModule) directly.
        this.clientConfigProvider = new ClientConfigFactory(contextModule);
        LoginStateFactory loginState = new LoginStateFactory(contextModule);
        this.loginStateProvider = loginState;
        // Login cache combines core network info and connection state with settings and the
        // unwrapped login state factory.
        Provider loginCache = new LoginCacheFactory(core.networkInfo, core.connectionState, this.settingsProvider, loginState);
        this.loginCacheProvider = !(loginCache instanceof ScopedProvider) ? new ScopedProvider<>(loginCache) : loginCache;
        AdViewFactory adView = new AdViewFactory(dataModule);
        this.adViewProvider = adView;
        // Receives the unwrapped adView factory object, core scheduling and device inputs, and
        // parent request and page config. The scoped page store then feeds five page listener
        // factories: banner, navigation, config, menu and status.
        Provider pageStore = PageStoreFactory.create(appComponent.context, (Provider) executorProvider, core.scheduledExecutor,
                this.clientConfigProvider, this.settingsProvider, appComponent.requestConfig, this.loginCacheProvider, adView,
                core.deviceInfo, appComponent.pageConfig, core.pageSettings);
        this.pageStoreProvider = !(pageStore instanceof ScopedProvider) ? new ScopedProvider<>(pageStore) : pageStore;
        this.pageBannerListenerProvider = new PageBannerListenerFactory(this.pageStoreProvider, (Provider) executorProvider);
        // Location and permission stores share core.storeConfig, clientConfigProvider,
        // settingsProvider and core.networkInfo. The permission store also adds core.userConfig
        // and the parent permission settings.
        Provider locationStore = LocationStoreFactory.create(appComponent.context, core.storeConfig, core.storeSettings,
                this.clientConfigProvider, this.settingsProvider, core.networkInfo);
        this.locationStoreProvider = !(locationStore instanceof ScopedProvider) ? new ScopedProvider<>(locationStore) : locationStore;
        Provider permissionStore = PermissionStoreFactory.create(appComponent.context, core.storeConfig, this.clientConfigProvider,
                this.settingsProvider, core.networkInfo, core.userConfig, appComponent.permissionSettings);
        this.permissionStoreProvider = !(permissionStore instanceof ScopedProvider)
                ? new ScopedProvider<>(permissionStore) : permissionStore;
        // Each of the four location listener factories (navigation, config, bridge, ad) takes the
        // scoped location store, the executor provider and the scoped permission store, in that
        // order.
        Provider locationNavigationListener = new LocationNavigationListenerFactory(this.locationStoreProvider,
                (Provider) executorProvider, this.permissionStoreProvider);
        this.locationNavigationListenerProvider = !(locationNavigationListener instanceof ScopedProvider)
                ? new ScopedProvider<>(locationNavigationListener) : locationNavigationListener;
        Provider taskNavigationListener = new TaskNavigationListenerFactory(this.taskRunnerProvider, core.executor);
        this.taskNavigationListenerProvider = !(taskNavigationListener instanceof ScopedProvider)
                ? new ScopedProvider<>(taskNavigationListener) : taskNavigationListener;
        Provider taskViewStateListener = new TaskViewStateListenerFactory(this.taskRunnerProvider, core.executor);
        this.taskViewStateListenerProvider = !(taskViewStateListener instanceof ScopedProvider)
                ? new ScopedProvider<>(taskViewStateListener) : taskViewStateListener;

        // One parent set plus the task view state listener. ViewStateFactory consumes the merged
        // set, and the view state navigation listener consumes the view state, so this block has
        // to precede the navigation set.
        ListBuilderImpl viewStateBuilder = ProviderListBuilder.builder(1, 1);
        viewStateBuilder.collectionProviders.add(appComponent.viewStateListeners);
        viewStateBuilder.individualProviders.add(this.taskViewStateListenerProvider);
        ProviderListBuilder viewStateListeners = viewStateBuilder.build();
        this.viewStateListenersProvider = viewStateListeners;
        Provider viewState = new ViewStateFactory(viewStateListeners, this.settingsProvider);
        this.viewStateProvider = !(viewState instanceof ScopedProvider) ? new ScopedProvider<>(viewState) : viewState;
        // Stored unwrapped, like the page navigation listener on the next line.
        this.viewStateNavigationListenerProvider = new ViewStateNavigationListenerFactory(this.viewStateProvider,
                (Provider) executorProvider);
        this.pageNavigationListenerProvider = new PageNavigationListenerFactory(this.pageStoreProvider, (Provider) executorProvider);
        Provider contentNavigationListeners = new ContentNavigationListenersFactory(this.configProvider, (Provider) executorProvider,
                this.jsonProvider);
        this.contentNavigationListenersProvider = !(contentNavigationListeners instanceof ScopedProvider)
                ? new ScopedProvider<>(contentNavigationListeners) : contentNavigationListeners;

        // Four parent-supplied entries (two single, two sets) are merged with four local single
        // listeners and the content set. ActionHandlerFactory consumes the result, so the action
        // handler, the action scheduler and everything built from the scheduler depend on these
        // navigation listeners.
        ListBuilderImpl navigationBuilder = ProviderListBuilder.builder(6, 3);
        navigationBuilder.individualProviders.add(appComponent.firstNavigationListener);
        navigationBuilder.individualProviders.add(appComponent.secondNavigationListener);
        navigationBuilder.collectionProviders.add(appComponent.firstNavigationListeners);
        navigationBuilder.collectionProviders.add(appComponent.secondNavigationListeners);
        navigationBuilder.individualProviders.add(this.locationNavigationListenerProvider);
        navigationBuilder.individualProviders.add(this.taskNavigationListenerProvider);
        navigationBuilder.individualProviders.add(this.viewStateNavigationListenerProvider);
        navigationBuilder.individualProviders.add(this.pageNavigationListenerProvider);
        navigationBuilder.collectionProviders.add(this.contentNavigationListenersProvider);
        ProviderListBuilder navigationListeners = navigationBuilder.build();
        this.navigationListenersProvider = navigationListeners;
        Provider actionHandler = new ActionHandlerFactory(navigationListeners);
        this.actionHandlerProvider = !(actionHandler instanceof ScopedProvider) ? new ScopedProvider<>(actionHandler) : actionHandler;
        // Besides the handler and settings, the scheduler gets both core.scheduledExecutor and the
        // shared executor provider.
        Provider actionScheduler = new ActionSchedulerFactory(this.actionHandlerProvider, this.settingsProvider,
                core.scheduledExecutor, (Provider) executorProvider);
        this.actionSchedulerProvider = !(actionScheduler instanceof ScopedProvider)
                ? new ScopedProvider<>(actionScheduler) : actionScheduler;
        // Yields a Set provider, stored unwrapped and added as a collection. Similar
        // scheduler-based sets are built later for bridge and status listeners, and
        // createTaskRunner asks dataModule for one more.
        this.schedulerBannerListenersProvider = new SchedulerBannerListenersFactory(dataModule, this.actionSchedulerProvider);
        AppLocaleFactory appLocale = new AppLocaleFactory(dataModule, appComponent.context, appComponent.localeInfo);
        this.appLocaleProvider = appLocale;
        ViewFactory view = new ViewFactory(dataModule);
        this.viewProvider = view;
        // Receives the unwrapped appLocale and view factory objects. The scoped route factory is
        // reused by the route banner listener and by the observer list in createTaskRunner.
        Provider routeFactory = RouteFactoryBuilder.create(appLocale, appComponent.context, core.routeConfig, view,
                appComponent.routeSettings);
        this.routeFactoryProvider = !(routeFactory instanceof ScopedProvider) ? new ScopedProvider<>(routeFactory) : routeFactory;
        this.routeBannerListenerProvider = new RouteBannerListenerFactory(dataModule, this.routeFactoryProvider,
                (Provider) executorProvider);

        // Five single listeners and three sets, two of each from the parent. Because the scheduler
        // set is included, this block depends on the navigation set through the action scheduler.
        ListBuilderImpl bannerBuilder = ProviderListBuilder.builder(5, 3);
        bannerBuilder.individualProviders.add(appComponent.firstBannerListener);
        bannerBuilder.collectionProviders.add(appComponent.firstBannerListeners);
        bannerBuilder.collectionProviders.add(appComponent.secondBannerListeners);
        bannerBuilder.individualProviders.add(appComponent.secondBannerListener);
        bannerBuilder.individualProviders.add(this.taskBannerListenerProvider);
        bannerBuilder.individualProviders.add(this.pageBannerListenerProvider);
        bannerBuilder.collectionProviders.add(this.schedulerBannerListenersProvider);
        bannerBuilder.individualProviders.add(this.routeBannerListenerProvider);
        ProviderListBuilder bannerListeners = bannerBuilder.build();
        this.bannerListenersProvider = bannerListeners;
        Provider eventRouter = new EventRouterFactory(bannerListeners);
        // The event router later feeds SettingsCacheFactory, SearchHolderFactory,
        // NavigatorFactory, ThemeFactory and the state-building methods, so any change to banner
        // listeners reaches all of them.
        this.eventRouterProvider = !(eventRouter instanceof ScopedProvider) ? new ScopedProvider<>(eventRouter) : eventRouter;
        Provider locationConfigListener = new LocationConfigListenerFactory(this.locationStoreProvider, (Provider) executorProvider,
                this.permissionStoreProvider);
        this.locationConfigListenerProvider = !(locationConfigListener instanceof ScopedProvider)
                ? new ScopedProvider<>(locationConfigListener) : locationConfigListener;
        Provider taskConfigListener = new TaskConfigListenerFactory(this.taskRunnerProvider, core.executor);
        this.taskConfigListenerProvider = !(taskConfigListener instanceof ScopedProvider)
                ? new ScopedProvider<>(taskConfigListener) : taskConfigListener;
        this.pageConfigListenerProvider = new PageConfigListenerFactory(this.pageStoreProvider, (Provider) executorProvider);

        // Two parent single listeners, two parent sets and three local single listeners (location,
        // task, page) feed SettingsHolderFactory.
        ListBuilderImpl configBuilder = ProviderListBuilder.builder(5, 2);
        configBuilder.individualProviders.add(appComponent.firstConfigListener);
        configBuilder.individualProviders.add(appComponent.secondConfigListener);
        configBuilder.collectionProviders.add(appComponent.firstConfigListeners);
        configBuilder.collectionProviders.add(appComponent.secondConfigListeners);
        configBuilder.individualProviders.add(this.locationConfigListenerProvider);
        configBuilder.individualProviders.add(this.taskConfigListenerProvider);
        configBuilder.individualProviders.add(this.pageConfigListenerProvider);
        ProviderListBuilder configListeners = configBuilder.build();
        this.configListenersProvider = configListeners;
        Provider settingsHolder = new SettingsHolderFactory(configListeners);
        this.settingsHolderProvider = !(settingsHolder instanceof ScopedProvider)
                ? new ScopedProvider<>(settingsHolder) : settingsHolder;
        // The profile holder's only consumer here is the profile preference listener. That
        // listener joins the preference set, which produces the PreferenceStore returned by
        // getPreferenceStore.
        Provider profileHolder = new ProfileHolderFactory(this.settingsProvider, core.connectionState);
        this.profileHolderProvider = !(profileHolder instanceof ScopedProvider) ? new ScopedProvider<>(profileHolder) : profileHolder;
        this.profilePreferenceListenerProvider = new ProfilePreferenceListenerFactory(this.profileHolderProvider,
                (Provider) executorProvider);

        ListBuilderImpl preferenceBuilder = ProviderListBuilder.builder(1, 1);
        preferenceBuilder.collectionProviders.add(appComponent.preferenceListeners);
        preferenceBuilder.individualProviders.add(this.profilePreferenceListenerProvider);
        ProviderListBuilder preferenceListeners = preferenceBuilder.build();
        this.preferenceListenersProvider = preferenceListeners;
        Provider preferenceStore = new PreferenceStoreFactory(preferenceListeners);
        this.preferenceStoreProvider = !(preferenceStore instanceof ScopedProvider)
                ? new ScopedProvider<>(preferenceStore) : preferenceStore;
        Provider sessionMenuListener = new SessionMenuListenerFactory(this.requestScope, this.sessionBinderProvider);
        this.sessionMenuListenerProvider = !(sessionMenuListener instanceof ScopedProvider)
                ? new ScopedProvider<>(sessionMenuListener) : sessionMenuListener;
        this.pageMenuListenerProvider = new PageMenuListenerFactory(this.pageStoreProvider, (Provider) executorProvider);
        // Takes the unwrapped resourceInfoProvider and appComponent.routeSettings. The scoped
        // handler is shared by the handler menu listener and the handler subscription listener.
        Provider handler = HandlerFactory.create(appComponent.context, this.resourceInfoProvider, this.settingsProvider, core.clock,
                appComponent.routeSettings);
        this.handlerProvider = !(handler instanceof ScopedProvider) ? new ScopedProvider<>(handler) : handler;
        this.handlerMenuListenerProvider = new HandlerMenuListenerFactory(dataModule, this.handlerProvider);
        // Stored as returned by create, with no ScopedProvider check.
        this.appMenuListenerProvider = AppMenuListenerFactory.create(dataModule, appComponent.appContext, core.clock,
                this.settingsProvider, appComponent.localeInfo);

        // Four parent single listeners, three parent sets and four local single listeners
        // (session, page, handler, app) feed ScreenStateFactory.
        ListBuilderImpl menuBuilder = ProviderListBuilder.builder(8, 3);
        menuBuilder.individualProviders.add(appComponent.firstMenuListener);
        menuBuilder.individualProviders.add(appComponent.secondMenuListener);
        menuBuilder.individualProviders.add(appComponent.thirdMenuListener);
        menuBuilder.collectionProviders.add(appComponent.firstMenuListeners);
        menuBuilder.collectionProviders.add(appComponent.secondMenuListeners);
        menuBuilder.collectionProviders.add(appComponent.thirdMenuListeners);
        menuBuilder.individualProviders.add(appComponent.fourthMenuListener);
        menuBuilder.individualProviders.add(this.sessionMenuListenerProvider);
        menuBuilder.individualProviders.add(this.pageMenuListenerProvider);
        menuBuilder.individualProviders.add(this.handlerMenuListenerProvider);
        menuBuilder.individualProviders.add(this.appMenuListenerProvider);
        ProviderListBuilder menuListeners = menuBuilder.build();
        this.menuListenersProvider = menuListeners;
        Provider screenState = new ScreenStateFactory(menuListeners);
        this.screenStateProvider = !(screenState instanceof ScopedProvider) ? new ScopedProvider<>(screenState) : screenState;
        // Placed after the event router because it depends on it. The chain continues from banner
        // listeners to event router, settings cache, cache subscription listener, subscription set
        // and finally clockProvider.
        Provider settingsCache = new SettingsCacheFactory(this.eventRouterProvider);
        this.settingsCacheProvider = !(settingsCache instanceof ScopedProvider) ? new ScopedProvider<>(settingsCache) : settingsCache;
        this.cacheSubscriptionListenerProvider = new CacheSubscriptionListenerFactory(this.requestScope, this.settingsCacheProvider);
        Provider taskSubscriptionListener = new TaskSubscriptionListenerFactory(this.taskRunnerProvider, core.executor);
        this.taskSubscriptionListenerProvider = !(taskSubscriptionListener instanceof ScopedProvider)
                ? new ScopedProvider<>(taskSubscriptionListener) : taskSubscriptionListener;
        Provider contentSubscriptionListeners = new ContentSubscriptionListenersFactory(this.configProvider,
                (Provider) executorProvider, this.jsonProvider);
        this.contentSubscriptionListenersProvider = !(contentSubscriptionListeners instanceof ScopedProvider)
                ? new ScopedProvider<>(contentSubscriptionListeners) : contentSubscriptionListeners;
        this.handlerSubscriptionListenerProvider = new HandlerSubscriptionListenerFactory(dataModule, this.handlerProvider);

        // The parent set plus three local single listeners (cache, task, handler) and the content
        // set. ClockProviderFactory consumes the result, so clockProvider depends on every
        // subscription listener.
        ListBuilderImpl subscriptionBuilder = ProviderListBuilder.builder(3, 2);
        subscriptionBuilder.collectionProviders.add(appComponent.subscriptionListeners);
        subscriptionBuilder.individualProviders.add(this.cacheSubscriptionListenerProvider);
        subscriptionBuilder.individualProviders.add(this.taskSubscriptionListenerProvider);
        subscriptionBuilder.collectionProviders.add(this.contentSubscriptionListenersProvider);
        subscriptionBuilder.individualProviders.add(this.handlerSubscriptionListenerProvider);
        ProviderListBuilder subscriptionListeners = subscriptionBuilder.build();
        this.subscriptionListenersProvider = subscriptionListeners;
        Provider clock = new ClockProviderFactory(subscriptionListeners);
        this.clockProvider = !(clock instanceof ScopedProvider) ? new ScopedProvider<>(clock) : clock;

        // Contains only the parent's video listener set. LoggerFactory consumes it.
        ListBuilderImpl videoBuilder = ProviderListBuilder.builder(0, 1);
        videoBuilder.collectionProviders.add(appComponent.videoListeners);
        ProviderListBuilder videoListeners = videoBuilder.build();
        this.videoListenersProvider = videoListeners;
        Provider logger = new LoggerFactory(videoListeners);
        this.loggerProvider = !(logger instanceof ScopedProvider) ? new ScopedProvider<>(logger) : logger;
        Provider locationBridgeListener = new LocationBridgeListenerFactory(this.locationStoreProvider, (Provider) executorProvider,
                this.permissionStoreProvider);
        this.locationBridgeListenerProvider = !(locationBridgeListener instanceof ScopedProvider)
                ? new ScopedProvider<>(locationBridgeListener) : locationBridgeListener;
        this.schedulerBridgeListenersProvider = new SchedulerBridgeListenersFactory(dataModule, this.actionSchedulerProvider);

        // The location bridge listener and the scheduler bridge set feed TaskHolderFactory.
        ListBuilderImpl bridgeBuilder = ProviderListBuilder.builder(1, 1);
        bridgeBuilder.individualProviders.add(this.locationBridgeListenerProvider);
        bridgeBuilder.collectionProviders.add(this.schedulerBridgeListenersProvider);
        ProviderListBuilder bridgeListeners = bridgeBuilder.build();
        this.bridgeListenersProvider = bridgeListeners;
        Provider taskHolder = new TaskHolderFactory(bridgeListeners);
        this.taskHolderProvider = !(taskHolder instanceof ScopedProvider) ? new ScopedProvider<>(taskHolder) : taskHolder;
        Provider taskStatusListener = new TaskStatusListenerFactory(this.taskRunnerProvider, core.executor);
        this.taskStatusListenerProvider = !(taskStatusListener instanceof ScopedProvider)
                ? new ScopedProvider<>(taskStatusListener) : taskStatusListener;
        this.pageStatusListenerProvider = new PageStatusListenerFactory(this.pageStoreProvider, (Provider) executorProvider);
        this.schedulerStatusListenersProvider = new SchedulerStatusListenersFactory(dataModule, this.actionSchedulerProvider);

        // The parent set, task and page listeners, and the scheduler set feed
        // StatusDispatcherFactory, whose result is stored unwrapped.
        ListBuilderImpl statusBuilder = ProviderListBuilder.builder(2, 2);
        statusBuilder.collectionProviders.add(appComponent.statusListeners);
        statusBuilder.individualProviders.add(this.taskStatusListenerProvider);
        statusBuilder.individualProviders.add(this.pageStatusListenerProvider);
        statusBuilder.collectionProviders.add(this.schedulerStatusListenersProvider);
        ProviderListBuilder statusListeners = statusBuilder.build();
        this.statusListenersProvider = statusListeners;
        this.statusDispatcherProvider = new StatusDispatcherFactory(statusListeners);
        Provider locationAdListener = new LocationAdListenerFactory(this.locationStoreProvider, (Provider) executorProvider,
                this.permissionStoreProvider);
        this.locationAdListenerProvider = !(locationAdListener instanceof ScopedProvider)
                ? new ScopedProvider<>(locationAdListener) : locationAdListener;

        // Contains only the location ad listener. AdSourceFactory combines it with the status
        // dispatcher and the executor provider.
        ListBuilderImpl adBuilder = ProviderListBuilder.builder(1, 0);
        adBuilder.individualProviders.add(this.locationAdListenerProvider);
        ProviderListBuilder adListeners = adBuilder.build();
        this.adListenersProvider = adListeners;
        Provider adSource = new AdSourceFactory(this.statusDispatcherProvider, adListeners, (Provider) executorProvider);
        this.adSourceProvider = !(adSource instanceof ScopedProvider) ? new ScopedProvider<>(adSource) : adSource;
        // Built from analytics. This starts the chain from fetcher to fetcher lifecycle listeners,
        // lifecycle set, lifecycle holder and then pager state together with clockProvider, so
        // getCacheStore depends on analytics.
        Provider fetcher = new FetcherFactory(this.analyticsProvider);
        this.fetcherProvider = !(fetcher instanceof ScopedProvider) ? new ScopedProvider<>(fetcher) : fetcher;
        this.fetcherLifecycleListenersProvider = new FetcherLifecycleListenersFactory(this.fetcherProvider);

        ListBuilderImpl lifecycleBuilder = ProviderListBuilder.builder(0, 1);
        lifecycleBuilder.collectionProviders.add(this.fetcherLifecycleListenersProvider);
        ProviderListBuilder lifecycleListeners = lifecycleBuilder.build();
        this.lifecycleListenersProvider = lifecycleListeners;
        Provider lifecycleHolder = new LifecycleHolderFactory(lifecycleListeners);
        this.lifecycleHolderProvider = !(lifecycleHolder instanceof ScopedProvider)
                ? new ScopedProvider<>(lifecycleHolder) : lifecycleHolder;
        Provider pagerState = new PagerStateFactory(this.clockProvider, this.lifecycleHolderProvider);
        this.pagerStateProvider = !(pagerState instanceof ScopedProvider) ? new ScopedProvider<>(pagerState) : pagerState;
        // The search holder combines the event router and settings. Its listener is the only entry
        // in the settings-change set that PreferencesFactory consumes.
        Provider searchHolder = new SearchHolderFactory(this.eventRouterProvider, this.settingsProvider);
        this.searchHolderProvider = !(searchHolder instanceof ScopedProvider) ? new ScopedProvider<>(searchHolder) : searchHolder;
        this.searchSettingsListenerProvider = new SearchSettingsListenerFactory(dataModule, this.searchHolderProvider);

        ListBuilderImpl settingsChangeBuilder = ProviderListBuilder.builder(1, 0);
        settingsChangeBuilder.individualProviders.add(this.searchSettingsListenerProvider);
        ProviderListBuilder settingsChangeListeners = settingsChangeBuilder.build();
        this.settingsChangeListenersProvider = settingsChangeListeners;
        Provider preferences = new PreferencesFactory(settingsChangeListeners);
        this.preferencesProvider = !(preferences instanceof ScopedProvider) ? new ScopedProvider<>(preferences) : preferences;
        Provider contentMarkerListeners = new ContentMarkerListenersFactory(this.configProvider, (Provider) executorProvider,
                this.jsonProvider);
        this.contentMarkerListenersProvider = !(contentMarkerListeners instanceof ScopedProvider)
                ? new ScopedProvider<>(contentMarkerListeners) : contentMarkerListeners;

        // The parent's marker set and the content marker set feed ControllerFactory together with
        // appContext and settings.
        ListBuilderImpl markerBuilder = ProviderListBuilder.builder(0, 2);
        markerBuilder.collectionProviders.add(appComponent.markerListeners);
        markerBuilder.collectionProviders.add(this.contentMarkerListenersProvider);
        ProviderListBuilder markerListeners = markerBuilder.build();
        this.markerListenersProvider = markerListeners;
        Provider controller = new ControllerFactory(appComponent.appContext, markerListeners, this.settingsProvider);
        this.controllerProvider = !(controller instanceof ScopedProvider) ? new ScopedProvider<>(controller) : controller;
        // Receives systemModule, while the viewport below receives mainScope and the scoped image
        // loader. Both, along with the messenger, are inputs to the navigator.
        Provider imageLoader = ImageLoaderFactory.create(this.systemModule, appComponent.appContext, core.clock,
                this.settingsProvider, core.imageConfig);
        this.imageLoaderProvider = !(imageLoader instanceof ScopedProvider) ? new ScopedProvider<>(imageLoader) : imageLoader;
        Provider viewport = new ViewportFactory(this.mainScope, appComponent.appContext, this.imageLoaderProvider);
        this.viewportProvider = !(viewport instanceof ScopedProvider) ? new ScopedProvider<>(viewport) : viewport;
        this.messageListenerProvider = new MessageListenerFactory(dataModule, core.executor);

        // The parent set plus one local message listener built from dataModule and core.executor
        // feed MessengerFactory.
        ListBuilderImpl messageBuilder = ProviderListBuilder.builder(1, 1);
        messageBuilder.collectionProviders.add(appComponent.messageListeners);
        messageBuilder.individualProviders.add(this.messageListenerProvider);
        ProviderListBuilder messageListeners = messageBuilder.build();
        this.messageListenersProvider = messageListeners;
        Provider messenger = new MessengerFactory(messageListeners);
        this.messengerProvider = !(messenger instanceof ScopedProvider) ? new ScopedProvider<>(messenger) : messenger;
        // The widest consumer in the constructor, taking seventeen arguments that mix local scoped
        // providers, parent providers and core fields. It must stay after every local provider it
        // names.
        Provider navigator = NavigatorFactory.create(this.settingsHolderProvider, this.eventRouterProvider, appComponent.uiConfig,
                this.clockProvider, appComponent.pageTracker, core.executor, this.controllerProvider, this.configProvider,
                this.viewportProvider, this.analyticsProvider, this.imageLoaderProvider, core.deviceInfo, this.messengerProvider,
                core.networkInfo, core.connectionState, core.storeSettings, core.userConfig);
        this.navigatorProvider = !(navigator instanceof ScopedProvider) ? new ScopedProvider<>(navigator) : navigator;
        // Receives the same ten inputs, in the same order, that createRequestState passes to
        // SessionFrame, but as providers rather than resolved values.
        Provider theme = new ThemeFactory(this.settingsHolderProvider, this.actionHandlerProvider, this.eventRouterProvider,
                this.screenStateProvider, this.adSourceProvider, appComponent.pageTracker, this.loggerProvider, this.clockProvider,
                this.preferencesProvider, this.taskHolderProvider);
        this.themeProvider = !(theme instanceof ScopedProvider) ? new ScopedProvider<>(theme) : theme;
    }

    /**
     * Resolves nine services at call time and passes them positionally, so the order must match
     * the AppState constructor. pageTracker comes from the parent rather than a field of this
     * class.
     */
    @Override
    public final AppState createAppState() {
        return new AppState(settingsHolderProvider.get(), actionHandlerProvider.get(), eventRouterProvider.get(),
                screenStateProvider.get(), appComponent.pageTracker.get(), clockProvider.get(), loggerProvider.get(),
                taskHolderProvider.get(), adSourceProvider.get());
    }

    /**
     * Passes the same nine values in the same order as createAppState. Only the result type
     * differs.
     */
    @Override
    public final SessionBundle createSessionState() {
        return new SessionBundle(settingsHolderProvider.get(), actionHandlerProvider.get(), eventRouterProvider.get(),
                screenStateProvider.get(), appComponent.pageTracker.get(), clockProvider.get(), loggerProvider.get(),
                taskHolderProvider.get(), adSourceProvider.get());
    }

    /**
     * Builds an EngineConfig from client config, a session snapshot, analytics, screen state,
     * parent settings, a SessionHeader and the task runner. It then builds an Observer from the
     * scheduler's data-module listeners plus one route factory listener, and returns both inside
     * an EngineSession.
     */
    @Override
    public final EngineSession createTaskRunner() {
        // Client config and each SessionState in this method come from static
        // provide(contextModule) calls, not from clientConfigProvider or settingsProvider.
        // SessionStateFactory.provide runs three times, and whether the three results are one
        // object depends on provide.
        ClientConfig config = ClientConfigFactory.provide(contextModule);
        SessionState snapshot = SessionStateFactory.provide(contextModule);
        Analytics analytics = analyticsProvider.get();
        ScreenState screen = screenStateProvider.get();
        // Read as a plain field from the parent's settings module, not through a provider.
        Settings settings = appComponent.settingsModule.settings;
        SessionState headerState = SessionStateFactory.provide(contextModule);
        String label = StringFactory.provide(contextModule);
        HeaderSource headerSource = appComponent.headerSource.get();
        // Combines its own session state, the string from StringFactory.provide and the parent's
        // header source.
        SessionHeader header = new SessionHeader(headerState, label, headerSource);
        TaskRunner taskRunner = taskRunnerProvider.get();
        EngineConfig engineConfig = new EngineConfig(config, snapshot, analytics, screen, settings, header, taskRunner);
        Context context = appComponent.appContext.get();
        // Resource info and data state are read from dataModule's fields instead of
        // resourceInfoProvider. The data state is passed through Checks.requireNonNull before
        // being stored in the session.
        DataModuleBase module = this.dataModule;
        ResourceInfo resource = module.resourceInfo;
        DataState data = module.dataState;
        Checks.requireNonNull(data);
        // The expected size of two is only a hint. The builder receives every listener from the
        // plugins set plus one route factory entry.
        ListBuilder builder = ListBuilderFactory.withExpectedSize(2);
        // Asks dataModule for listeners tied to the scoped action scheduler, checks the resulting
        // set for null and adds all of it.
        Set<ListenerRef<ObserverEvent>> plugins = this.dataModule.listenersFor(actionSchedulerProvider.get());
        Checks.requireNonNull(plugins);
        builder.addAll(plugins);
        RouteFactory routeFactory = routeFactoryProvider.get();
        // The route factory is wrapped in a ListenerRef with Keys.defaultExecutor, not with the
        // executors the constructor's listeners use.
        TaskExecutor executor = Keys.defaultExecutor;
        builder.add(new ListenerRef<>(routeFactory, executor));
        ListBuilderFactory observers = builder.build();
        Observer observer = new Observer(observers);
        AdSource adSource = adSourceProvider.get();
        UiConfig uiConfig = appComponent.uiConfig.get();
        SettingsCache settingsCache = settingsCacheProvider.get();
        // A third SessionState from the same static call, passed to EngineSession separately from
        // those inside EngineConfig and SessionHeader.
        SessionState sessionState = SessionStateFactory.provide(contextModule);
        ReportingConfig reporting = appComponent.core.reportingConfig.get();
        return new EngineSession(engineConfig, context, resource, data, observer, adSource, uiConfig, settingsCache, sessionState,
                reporting);
    }

    /**
     * Takes ten values: adSource moves to fifth place, logger comes before clock, and preferences
     * is added. Arguments are positional, so this order has to keep matching SessionFrame's
     * constructor.
     */
    @Override
    public final SessionFrame createRequestState() {
        return new SessionFrame(settingsHolderProvider.get(), actionHandlerProvider.get(), eventRouterProvider.get(),
                screenStateProvider.get(), adSourceProvider.get(), appComponent.pageTracker.get(), loggerProvider.get(),
                clockProvider.get(), preferencesProvider.get(), taskHolderProvider.get());
    }

    /**
     * The getter names are fixed by the ComponentBase overrides and do not match their return
     * types. Each one returns get() on a single field, here the scoped analytics provider.
     */
    @Override
    public final Analytics getSettingsStore() {
        return analyticsProvider.get();
    }

    @Override
    public final EventRouter getLocalizationStore() {
        // Returns the event router built from the merged banner listeners.
        return eventRouterProvider.get();
    }

    @Override
    public final SettingsHolder getEventStore() {
        // Returns the settings holder built from the merged config listeners.
        return settingsHolderProvider.get();
    }

    @Override
    public final ActionHandler getHistoryStore() {
        // Returns the action handler built from the merged navigation listeners.
        return actionHandlerProvider.get();
    }

    @Override
    public final PreferenceStore getPreferenceStore() {
        return preferenceStoreProvider.get();
    }

    @Override
    public final Navigator getDataSource() {
        // Returns the navigator, whose provider depends on most scoped providers in the
        // constructor.
        return navigatorProvider.get();
    }

    @Override
    public final PagerState getCacheStore() {
        // Returns the pager state, which reaches both the clock chain and the analytics chain.
        return pagerStateProvider.get();
    }

    @Override
    public final ClockProvider getClockProvider() {
        return clockProvider.get();
    }

    @Override
    public final Preferences getRouteState() {
        // Returns the Preferences built from the search settings listener set.
        return preferencesProvider.get();
    }

    @Override
    public final Theme getLayoutProvider() {
        // Returns the theme, built from the same ten providers that createRequestState resolves.
        return themeProvider.get();
    }
}
