/*
 * Wires together one component's dependency graph of providers on top of a ParentComponent, and
 * exposes a few finished objects through overriding accessors. The constructor assigns every
 * provider field in a single pass. Each leaf factory receives earlier providers or the parent's
 * core services, and most results are wrapped in a CachingProvider. Groups of listener providers
 * and listener-set providers are merged by ProviderListBuilder into one set provider, which then
 * feeds a dispatcher or aggregate factory. The constructor's statement order is the required
 * order: a factory receives a field's value at the moment it is built, so a field passed before
 * its assignment would be handed null.
 */
package garteto;

import android.view.View;

import java.util.Set;

import org.json.JSONObject;

public final class AppComponent2 extends BaseComponent2 {

	public final EventBus cacheStore = new EventBus();

	/**
	 * Assigned without a CachingProvider wrapper and read by more factories than any other field,
	 * including ContextStateProvider, JsonProvider, SessionProviderImpl, Engines,
	 * ServiceFactories, Apis, Inits and ReportClientFactory. This is why it is the first provider
	 * the constructor builds.
	 */
	public Provider<SessionState> sessionProvider;

	/**
	 * Raw-typed holder for the wrapped ContextStateProvider. Its readers are ListenerProvider and
	 * ContextAdEventListenerFactory, both of which pair it with cacheStore.
	 */
	public Provider configProvider;

	public Provider<ListenerRef<EventListener>> eventListenerProvider;

	public Provider<CacheService> serviceProvider;

	public Provider<JSONObject> jsonProvider;

	/**
	 * Built from sessionProvider, the parent's clock and jsonProvider. It feeds both
	 * ServiceFactory (stateProvider) and RequestFactoryImpl (thumbnailProvider).
	 */
	public Provider<SessionStore> pushProvider;

	public Provider<RequestState> stateProvider;

	public Provider<ResponseFactory> thumbnailProvider;

	/**
	 * Read by BundleProvider, CacheTrackerSetFactory and CacheMetricsListenerSetFactory, each
	 * alongside DefaultSources and jsonProvider, and also by AdLoaderFactories.
	 */
	public Provider<CacheRepository> dataProvider;

	public Provider<Set<ListenerRef<EventListener>>> eventListenerSetProvider;

	/**
	 * Merged set made of the parent's two event-listener sets, the local eventListenerProvider and
	 * eventListenerSetProvider. It is the sole input of AnalyticsProvider.
	 */
	public Provider<Set<ListenerRef<EventListener>>> eventListenerHandlers;

	public Provider<Analytics> analyticsProvider;

	public Provider<TaskRunner> taskRunnerProvider;

	public Provider<ListenerRef<BannerEvent>> bannerEventTaskProvider;

	public Provider<ConnectionPool> connectionPoolProvider;

	public Provider<TokenStore> tokenStoreProvider;

	public Provider<UrlResolver> urlResolverProvider;

	public Provider<View> viewProvider;

	/**
	 * Source for five listener refs: banner event, load listener, tracker, ad event and ad state.
	 * Each is built unwrapped with DefaultSources as its second argument.
	 */
	public Provider<RequestFactory> requestFactoryProvider;

	public Provider<ListenerRef<BannerEvent>> bannerEventRequestProvider;

	public Provider<Set<ListenerRef<BannerEvent>>> bannerEventSetProvider;

	/**
	 * Built by BannerListProvider from bannerEventSetProvider. It is later read by
	 * SettingsAdapterFactory and AdLoaderFactories and returned by settings().
	 */
	public Provider<Settings> settingsProvider;

	/**
	 * Paired with identityProvider and DefaultSources in four factories: BannerProvider,
	 * TrackerFactory, DisplayListenerFactory and PlaybackListenerFactory.
	 */
	public Provider<ClientInfo> clientInfoProvider;

	public Provider<Identity> identityProvider;

	public Provider<ListenerRef<AdLoadedListener>> loadListenerProvider;

	public Provider<ListenerRef<AdLoadedListener>> loadListenerTaskProvider;

	public Provider<ListenerRef<AdLoadedListener>> loadListenerRequestProvider;

	public Provider<Set<ListenerRef<AdLoadedListener>>> loadListenerSetProvider;

	public Provider<Advertiser> advertiserProvider;

	public Provider<ListenerRef<Tracker>> trackerProvider;

	public Provider<ListenerRef<Tracker>> trackerTaskProvider;

	public Provider<ListenerRef<ImpressionListener>> impressionListenerProvider;

	public Provider<Set<ListenerRef<ImpressionListener>>> impressionListenerSetProvider;

	/**
	 * Built from the impression-listener set and sessionProvider. It is the shared input of
	 * hubTrackerProvider and hubClickListenerProvider.
	 */
	public Provider<TrackerHub> trackerHubProvider;

	public Provider<ListenerRef<Tracker>> hubTrackerProvider;

	public Provider<ListenerRef<Tracker>> requestTrackerProvider;

	public Provider<Set<ListenerRef<Tracker>>> cacheTrackerSetProvider;

	public Provider<Set<ListenerRef<Tracker>>> trackerSetProvider;

	public Provider<AnalyticsHolder> analyticsHolderProvider;

	public Provider<VisibilityMonitor> visibilityMonitorProvider;

	public Provider<ListenerRef<VisibilityListener>> visibilityListenerProvider;

	public Provider<Set<ListenerRef<VisibilityListener>>> visibilityListenerSetProvider;

	public Provider<VisibilityDispatcher> visibilityDispatcherProvider;

	public Provider<ListenerRef<ClickListener>> clickListenerTaskProvider;

	public Provider<ListenerRef<ClickListener>> hubClickListenerProvider;

	public Provider<Set<ListenerRef<ClickListener>>> clickListenerSetProvider;

	public Provider<ClickDispatcher> clickDispatcherProvider;

	/**
	 * Depends on analyticsHolderProvider and clickDispatcherProvider. It is read by both
	 * SessionEventListenerSetFactory and SessionMetricsListenerSetFactory, together with scope.
	 */
	public Provider<AdSessionController> adSessionControllerProvider;

	public Provider<Set<ListenerRef<AdEventListener>>> sessionAdEventListenerSetProvider;

	public Provider<ListenerRef<AdEventListener>> contextAdEventListenerProvider;

	public Provider<ListenerRef<AdEventListener>> requestAdEventListenerProvider;

	public Provider<Set<ListenerRef<AdEventListener>>> adEventListenerSetProvider;

	public Provider<AdEventDispatcher> adEventDispatcherProvider;

	public Provider<SettingsAdapter> settingsAdapterProvider;

	public Provider<ListenerRef<Repository>> settingsRepositoryProvider;

	public Provider<ListenerRef<Repository>> repositoryTaskProvider;

	public Provider<Set<ListenerRef<Repository>>> repositorySetProvider;

	public Provider<RepositoryDispatcher> repositoryDispatcherProvider;

	public Provider<Set<ListenerRef<AdVideoController.Listener>>> videoListenerSetProvider;

	public Provider<VideoListenerDispatcher> videoListenerDispatcherProvider;

	public Provider<ListenerRef<DisplayListener>> displayListenerProvider;

	public Provider<Set<ListenerRef<DisplayListener>>> displayListenerSetProvider;

	public Provider<DisplayDispatcher> displayDispatcherProvider;

	public Provider<ListenerRef<AdStateListener>> adStateTaskProvider;

	public Provider<ListenerRef<AdStateListener>> requestAdStateListenerProvider;

	public Provider<Set<ListenerRef<AdStateListener>>> adStateListenerSetProvider;

	/**
	 * Assigned directly, with no CachingProvider wrapper. Its only reader in this class is
	 * PlaybackDispatcherFactory.
	 */
	public Provider<AdStateDispatcher> adStateDispatcherProvider;

	public Provider<ListenerRef<PlaybackListener>> playbackListenerProvider;

	public Provider<Set<ListenerRef<PlaybackListener>>> playbackListenerSetProvider;

	public Provider<PlaybackDispatcher> playbackDispatcherProvider;

	public Provider<Set<ListenerRef<MetricsListener>>> sessionMetricsListenerSetProvider;

	public Provider<Set<ListenerRef<MetricsListener>>> cacheMetricsListenerSetProvider;

	public Provider<Set<ListenerRef<MetricsListener>>> metricsListenerSetProvider;

	public Provider<MetricsReporter> metricsReporterProvider;

	public Provider<ReportClient> reportClientProvider;

	public Provider<LocalReporter> localReporterProvider;

	public Provider<Set<ListenerRef<MenuItemImplUnused>>> menuItemListenerSetProvider;

	public Provider<MenuDispatcher> menuDispatcherProvider;

	/**
	 * Final product of the graph; AdLoaderFactories.create reads seventeen inputs drawn from this
	 * component and the parent.
	 */
	public Provider<AdLoader> adLoaderProvider;

	@Override
	public final Analytics analytics() {
		return this.analyticsProvider.get();
	}
	
	@Override
	public final Settings settings() {
		return this.settingsProvider.get();
	}
	
	@Override
	public final Advertiser advertiser() {
		return this.advertiserProvider.get();
	}
	
	@Override
	public final AnalyticsHolder analyticsHolder() {
		return this.analyticsHolderProvider.get();
	}
	
	@Override
	public final VisibilityDispatcher visibilityDispatcher() {
		return this.visibilityDispatcherProvider.get();
	}
	
	@Override
	public final SessionBundle sessionBundle() {
		return new SessionBundle(this.advertiserProvider.get(), this.analyticsHolderProvider.get(), this.settingsProvider.get(), this.adEventDispatcherProvider.get(), this.component.sharedState.get(), this.repositoryDispatcherProvider.get(), this.videoListenerDispatcherProvider.get(), this.displayDispatcherProvider.get(), this.playbackDispatcherProvider.get());
	}
	
	@Override
	public final SessionSnapshot sessionSnapshot() {
		return new SessionSnapshot(this.advertiserProvider.get(), this.analyticsHolderProvider.get(), this.settingsProvider.get(), this.adEventDispatcherProvider.get(), this.component.sharedState.get(), this.repositoryDispatcherProvider.get(), this.videoListenerDispatcherProvider.get(), this.displayDispatcherProvider.get(), this.playbackDispatcherProvider.get());
	}

	public final ReportStore registry;
	public final LocalRegistry dispatcher;
	/**
	 * Parent graph. It supplies appContext, context, the core services and every externally
	 * contributed listener provider or set merged below.
	 */
	public final ParentComponent component;
	/**
	 * Read by SessionStateFactory, ConnectionPoolFactory and TokenFactory. None of their results
	 * is wrapped.
	 */
	public final NetworkModule module;
	/**
	 * Read by PreferencesStore, SessionEventListenerSetFactory and
	 * SessionMetricsListenerSetFactory.
	 */
	public final StorageModule scope;

	/**
	 * Builds the whole graph eagerly in dependency order. Each statement may read only fields
	 * assigned above it, so moving a line upward past its inputs would hand the factory a null
	 * provider.
	 */
	public AppComponent2(final ParentComponent component, final NetworkModule module, final StorageModule scope, final ComponentConfig config) {
		this.registry = new ReportStore();
		this.dispatcher = new LocalRegistry();
		this.component = component;
		this.module = module;
		this.scope = scope;

		this.sessionProvider = new SessionStateFactory(this.module);

		// Combines the parent's appContext and core deviceInfo with the session provider just
		// built.
		Provider provider = new ContextStateProvider(this.component.appContext, this.sessionProvider, this.component.core.deviceInfo);
		Object unset = CachingProvider.UNSET;
		// scoped providers are wrapped in a CachingProvider unless they already are one
		if (!(provider instanceof CachingProvider)) {
			provider = new CachingProvider<>(provider);
		}
		this.configProvider = provider;

		provider = new ListenerProvider(this.cacheStore, this.configProvider);
		this.eventListenerProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new CacheProvider(this.component.core.cacheConfig);
		this.serviceProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new JsonProvider(this.sessionProvider);
		this.jsonProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new SessionProviderImpl(this.sessionProvider, this.component.core.clock, this.jsonProvider, AdNameSources.INSTANCE);
		this.pushProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new ServiceFactory(this.component.context, this.pushProvider);
		this.stateProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// ClockHolders.INSTANCE is cast to raw Provider to fit the constructor's parameter.
		provider = new RequestFactoryImpl(this.pushProvider, this.serviceProvider, (Provider) ClockHolders.INSTANCE);
		this.thumbnailProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// Needs serviceProvider, stateProvider and thumbnailProvider already assigned, plus the
		// parent's executor and diskCache.
		provider = Repositories.create(this.serviceProvider, this.stateProvider, this.component.core.executor, this.thumbnailProvider, this.component.core.diskCache);
		this.dataProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new BundleProvider(this.dataProvider, (Provider) DefaultSources.INSTANCE, this.jsonProvider);
		this.eventListenerSetProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		ProviderSetBuilder listBuilder = ProviderListBuilder.builder(1, 3);
		listBuilder.collectionProviders.add(this.component.baseEventListeners);
		listBuilder.collectionProviders.add(this.component.extraEventListeners);
		listBuilder.providers.add(this.eventListenerProvider);
		listBuilder.collectionProviders.add(this.eventListenerSetProvider);
		this.eventListenerHandlers = listBuilder.build();

		provider = new AnalyticsProvider(this.eventListenerHandlers);
		this.analyticsProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// The shared singleton holder goes through the same wrap check as every factory.
		provider = TaskRunnerHolder.INSTANCE;
		this.taskRunnerProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new TaskRunnerProvider(this.taskRunnerProvider, this.component.core.executor);
		this.bannerEventTaskProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// The connection pool and token store providers stay unwrapped. The pool is read by
		// ServiceFactories, Apis and Inits, and the token store only by Engines.
		this.connectionPoolProvider = new ConnectionPoolFactory(this.module);

		this.tokenStoreProvider = new TokenFactory(this.module);

		provider = new Engines(this.component.core.networkClient, this.component.core.requestSerializer, this.sessionProvider, this.tokenStoreProvider);
		this.urlResolverProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// StorageModule-backed provider typed as Provider<View>. Its only reader is
		// ServiceFactories.create.
		this.viewProvider = new PreferencesStore(this.scope);

		// Eleven inputs, including the parent's requestQueue and requestStats. urlResolverProvider
		// and viewProvider must be assigned above this line.
		provider = ServiceFactories.create(this.component.context, (Provider) DefaultSources.INSTANCE, this.component.core.scheduledExecutor, this.connectionPoolProvider, this.sessionProvider, this.component.requestQueue, this.urlResolverProvider, this.viewProvider, this.component.core.httpStack, this.component.requestStats, this.component.core.userAgent);
		this.requestFactoryProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		this.bannerEventRequestProvider = new ListenerFactory(this.requestFactoryProvider, (Provider) DefaultSources.INSTANCE);

		// Three singles (the parent's bannerEventListener, the task provider and the request
		// provider) and two parent sets, hence builder(3, 2).
		listBuilder = ProviderListBuilder.builder(3, 2);
		listBuilder.providers.add(this.component.bannerEventListener);
		listBuilder.collectionProviders.add(this.component.bannerEventListeners);
		listBuilder.collectionProviders.add(this.component.extraBannerEventListeners);
		listBuilder.providers.add(this.bannerEventTaskProvider);
		listBuilder.providers.add(this.bannerEventRequestProvider);
		this.bannerEventSetProvider = listBuilder.build();

		provider = new BannerListProvider(this.bannerEventSetProvider);
		this.settingsProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// Apis and Inits share context, appInfo, connection pool, session and networkClient. Apis
		// adds deviceIdentity, while Inits adds consentState and the parent's identityConfig.
		provider = Apis.create(this.component.context, this.component.core.appInfo, this.component.core.deviceIdentity, this.connectionPoolProvider, this.sessionProvider, this.component.core.networkClient);
		this.clientInfoProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = Inits.create(this.component.context, this.component.core.appInfo, this.connectionPoolProvider, this.sessionProvider, this.component.core.networkClient, this.component.core.consentState, this.component.identityConfig);
		this.identityProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// Same three-argument shape as TrackerFactory, DisplayListenerFactory and
		// PlaybackListenerFactory: client info, DefaultSources and identity.
		provider = new BannerProvider(this.clientInfoProvider, (Provider) DefaultSources.INSTANCE, this.identityProvider);
		this.loadListenerProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new TrackerProvider(this.taskRunnerProvider, this.component.core.executor);
		this.loadListenerTaskProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		this.loadListenerRequestProvider = new RequestListProvider(this.requestFactoryProvider, (Provider) DefaultSources.INSTANCE);

		// Five singles (two from the parent, three local) and the parent's two sets, hence
		// builder(5, 2).
		listBuilder = ProviderListBuilder.builder(5, 2);
		listBuilder.providers.add(this.component.loadListener);
		listBuilder.providers.add(this.component.secondaryLoadListener);
		listBuilder.collectionProviders.add(this.component.loadListeners);
		listBuilder.collectionProviders.add(this.component.extraLoadListeners);
		listBuilder.providers.add(this.loadListenerProvider);
		listBuilder.providers.add(this.loadListenerTaskProvider);
		listBuilder.providers.add(this.loadListenerRequestProvider);
		this.loadListenerSetProvider = listBuilder.build();

		provider = new AdvertiserProvider(this.loadListenerSetProvider);
		this.advertiserProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new TrackerFactory(this.clientInfoProvider, (Provider) DefaultSources.INSTANCE, this.identityProvider);
		this.trackerProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new TrackerTaskProvider(this.taskRunnerProvider, this.component.core.executor);
		this.trackerTaskProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new ImpressionTaskProvider(this.taskRunnerProvider, this.component.core.executor);
		this.impressionListenerProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		listBuilder = ProviderListBuilder.builder(1, 1);
		listBuilder.collectionProviders.add(this.component.impressionListeners);
		listBuilder.providers.add(this.impressionListenerProvider);
		this.impressionListenerSetProvider = listBuilder.build();

		provider = new TrackerHubFactory(this.impressionListenerSetProvider, this.sessionProvider);
		this.trackerHubProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// Both hub-based refs stay unwrapped and share trackerHubProvider with DefaultSources.
		this.hubTrackerProvider = new HubTrackerFactory(this.trackerHubProvider, (Provider) DefaultSources.INSTANCE);

		this.requestTrackerProvider = new RequestTrackerFactory(this.requestFactoryProvider, (Provider) DefaultSources.INSTANCE);

		provider = new CacheTrackerSetFactory(this.dataProvider, (Provider) DefaultSources.INSTANCE, this.jsonProvider);
		this.cacheTrackerSetProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// Six singles and three collections: the parent's two trackers and two tracker sets, plus
		// four local refs and the cache tracker set.
		listBuilder = ProviderListBuilder.builder(6, 3);
		listBuilder.providers.add(this.component.tracker);
		listBuilder.providers.add(this.component.secondaryTracker);
		listBuilder.collectionProviders.add(this.component.trackers);
		listBuilder.collectionProviders.add(this.component.extraTrackers);
		listBuilder.providers.add(this.trackerProvider);
		listBuilder.providers.add(this.trackerTaskProvider);
		listBuilder.providers.add(this.hubTrackerProvider);
		listBuilder.providers.add(this.requestTrackerProvider);
		listBuilder.collectionProviders.add(this.cacheTrackerSetProvider);
		this.trackerSetProvider = listBuilder.build();

		// AnalyticsHolderFactory's only input is the merged tracker set. Its result is read by
		// adSessionControllerProvider and both session accessors.
		provider = new AnalyticsHolderFactory(this.trackerSetProvider);
		this.analyticsHolderProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new VisibilityMonitorFactory(this.sessionProvider, this.component.core.requestSerializer);
		this.visibilityMonitorProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// Unwrapped, like the other listener refs built with DefaultSources.
		this.visibilityListenerProvider = new VisibilityListenerFactory(this.visibilityMonitorProvider, (Provider) DefaultSources.INSTANCE);

		listBuilder = ProviderListBuilder.builder(1, 1);
		listBuilder.collectionProviders.add(this.component.visibilityListeners);
		listBuilder.providers.add(this.visibilityListenerProvider);
		this.visibilityListenerSetProvider = listBuilder.build();

		provider = new VisibilityDispatcherFactory(this.visibilityListenerSetProvider);
		this.visibilityDispatcherProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new ClickTaskProvider(this.taskRunnerProvider, this.component.core.executor);
		this.clickListenerTaskProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		this.hubClickListenerProvider = new HubClickListenerFactory(this.trackerHubProvider, (Provider) DefaultSources.INSTANCE);

		// The parent's click listener set plus the task ref and the hub ref, hence builder(2, 1).
		listBuilder = ProviderListBuilder.builder(2, 1);
		listBuilder.collectionProviders.add(this.component.clickListeners);
		listBuilder.providers.add(this.clickListenerTaskProvider);
		listBuilder.providers.add(this.hubClickListenerProvider);
		this.clickListenerSetProvider = listBuilder.build();

		provider = new ClickDispatcherFactory(this.clickListenerSetProvider);
		this.clickDispatcherProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new AdSessionControllerFactory(this.sessionProvider, this.analyticsHolderProvider, this.clickDispatcherProvider);
		this.adSessionControllerProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		this.sessionAdEventListenerSetProvider = new SessionEventListenerSetFactory(this.scope, this.adSessionControllerProvider);

		provider = new ContextAdEventListenerFactory(this.cacheStore, this.configProvider);
		this.contextAdEventListenerProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		this.requestAdEventListenerProvider = new RequestEventListenerFactory(this.requestFactoryProvider, (Provider) DefaultSources.INSTANCE);

		// The largest merge, with ten sources. Four singles and three sets come from the parent,
		// and the local contributions are one set and two refs.
		listBuilder = ProviderListBuilder.builder(6, 4);
		listBuilder.providers.add(this.component.adEventListener);
		listBuilder.providers.add(this.component.secondaryAdEventListener);
		listBuilder.providers.add(this.component.tertiaryAdEventListener);
		listBuilder.collectionProviders.add(this.component.adEventListeners);
		listBuilder.collectionProviders.add(this.component.secondaryAdEventListeners);
		listBuilder.collectionProviders.add(this.component.extraAdEventListeners);
		listBuilder.providers.add(this.component.extraAdEventListener);
		listBuilder.collectionProviders.add(this.sessionAdEventListenerSetProvider);
		listBuilder.providers.add(this.contextAdEventListenerProvider);
		listBuilder.providers.add(this.requestAdEventListenerProvider);
		this.adEventListenerSetProvider = listBuilder.build();

		provider = new AdEventDispatcherFactory(this.adEventListenerSetProvider);
		this.adEventDispatcherProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new SettingsAdapterFactory(this.settingsProvider);
		this.settingsAdapterProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// Third consumer of the shared cacheStore. Unwrapped, it pairs that instance with the
		// settings adapter.
		this.settingsRepositoryProvider = new SettingsRepositoryFactory(this.cacheStore, this.settingsAdapterProvider);

		provider = new RepositoryTaskProvider(this.taskRunnerProvider, this.component.core.executor);
		this.repositoryTaskProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		listBuilder = ProviderListBuilder.builder(2, 1);
		listBuilder.collectionProviders.add(this.component.repositoryListeners);
		listBuilder.providers.add(this.settingsRepositoryProvider);
		listBuilder.providers.add(this.repositoryTaskProvider);
		this.repositorySetProvider = listBuilder.build();

		provider = new RepositoryDispatcherFactory(this.repositorySetProvider);
		this.repositoryDispatcherProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// Only the parent's video listener set contributes, hence builder(0, 1) with no single
		// providers.
		listBuilder = ProviderListBuilder.builder(0, 1);
		listBuilder.collectionProviders.add(this.component.videoListeners);
		this.videoListenerSetProvider = listBuilder.build();

		provider = new VideoListenerDispatcherFactory(this.videoListenerSetProvider);
		this.videoListenerDispatcherProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new DisplayListenerFactory(this.clientInfoProvider, (Provider) DefaultSources.INSTANCE, this.identityProvider);
		this.displayListenerProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// A single local provider and no collections, so the resulting set is built from just
		// displayListenerProvider.
		listBuilder = ProviderListBuilder.builder(1, 0);
		listBuilder.providers.add(this.displayListenerProvider);
		this.displayListenerSetProvider = listBuilder.build();

		provider = new DisplayDispatcherFactory(this.displayListenerSetProvider);
		this.displayDispatcherProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new AdStateTaskProvider(this.taskRunnerProvider, this.component.core.executor);
		this.adStateTaskProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		this.requestAdStateListenerProvider = new RequestAdStateListenerFactory(this.requestFactoryProvider, (Provider) DefaultSources.INSTANCE);

		listBuilder = ProviderListBuilder.builder(2, 1);
		listBuilder.collectionProviders.add(this.component.adStateListeners);
		listBuilder.providers.add(this.adStateTaskProvider);
		listBuilder.providers.add(this.requestAdStateListenerProvider);
		this.adStateListenerSetProvider = listBuilder.build();

		this.adStateDispatcherProvider = new AdStateDispatcherFactory(this.adStateListenerSetProvider);

		provider = new PlaybackListenerFactory(this.clientInfoProvider, (Provider) DefaultSources.INSTANCE, this.identityProvider);
		this.playbackListenerProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		listBuilder = ProviderListBuilder.builder(1, 0);
		listBuilder.providers.add(this.playbackListenerProvider);
		this.playbackListenerSetProvider = listBuilder.build();

		provider = new PlaybackDispatcherFactory(this.adStateDispatcherProvider, this.playbackListenerSetProvider, (Provider) DefaultSources.INSTANCE);
		this.playbackDispatcherProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		this.sessionMetricsListenerSetProvider = new SessionMetricsListenerSetFactory(this.scope, this.adSessionControllerProvider);

		provider = new CacheMetricsListenerSetFactory(this.dataProvider, (Provider) DefaultSources.INSTANCE, this.jsonProvider);
		this.cacheMetricsListenerSetProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// Three collection sources and no singles: the parent's set, the session set and the
		// cache-derived set.
		listBuilder = ProviderListBuilder.builder(0, 3);
		listBuilder.collectionProviders.add(this.component.metricsListeners);
		listBuilder.collectionProviders.add(this.sessionMetricsListenerSetProvider);
		listBuilder.collectionProviders.add(this.cacheMetricsListenerSetProvider);
		this.metricsListenerSetProvider = listBuilder.build();

		provider = new MetricsReporterFactory(this.component.appContext, this.metricsListenerSetProvider, this.sessionProvider);
		this.metricsReporterProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = ReportClientFactory.create(this.registry, this.component.appContext, this.component.core.clock, this.sessionProvider, this.component.core.reportConfig);
		this.reportClientProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		provider = new LocalReporterFactory(this.dispatcher, this.component.appContext, this.reportClientProvider);
		this.localReporterProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		listBuilder = ProviderListBuilder.builder(0, 1);
		listBuilder.collectionProviders.add(this.component.menuItemListeners);
		this.menuItemListenerSetProvider = listBuilder.build();

		// The menu dispatcher's only consumer here is AdLoaderFactories.create.
		provider = new MenuDispatcherFactory(this.menuItemListenerSetProvider);
		this.menuDispatcherProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;

		// Built last because it reads providers assigned just above, including the metrics
		// reporter, local reporter, report client and menu dispatcher.
		provider = AdLoaderFactories.create(this.advertiserProvider, this.settingsProvider, this.component.loaderConfig, this.repositoryDispatcherProvider, this.component.sharedState, this.component.core.executor, this.metricsReporterProvider, this.dataProvider, this.localReporterProvider, this.analyticsProvider, this.reportClientProvider, this.component.core.httpStack, this.menuDispatcherProvider, this.component.core.networkClient, this.component.core.requestSerializer, this.component.core.deviceIdentity, this.component.core.consentState);
		this.adLoaderProvider = !(provider instanceof CachingProvider) ? new CachingProvider<>(provider) : provider;
	}
}
