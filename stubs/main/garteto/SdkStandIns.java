package garteto;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.common.api.Status;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

// Stand-ins for internal types of the ad, analytics and crypto SDKs that the decompiled internals
// under garteto name; only the members they call, just enough to compile and run.

class AbstractComponent {
    AbstractComponent(Object... args) {
    }
    public AdRequester getAdRequester() {
        return null;
    }
    public Broadcaster getBroadcaster() {
        return null;
    }
    public Dismissible getDismissible() {
        return null;
    }
    public Engine getEngine() {
        return null;
    }
    public MediaRouter getMediaRouter() {
        return null;
    }
    public SessionBundle getSessionBundle() {
        return null;
    }
    public SessionSnapshot getSessionSnapshot() {
        return null;
    }
    public StatsCollector getStatsCollector() {
        return null;
    }
    public UiState getUiState() {
        return null;
    }
    public UserData getUserData() {
        return null;
    }
}
class AbstractSafeParcelable {
    AbstractSafeParcelable(Object... args) {
    }
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
class ActionHandler {}
class ActionHandlerFactory implements Provider {
    ActionHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ActionScheduler {}
class ActionSchedulerFactory implements Provider {
    ActionSchedulerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ActivityAdSessionFactory implements Provider {
    ActivityAdSessionFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ActivityComponentBuilder {
    ActivityModuleHolder activityModule;
    Object requestModule;
    Object savedStateModule;
    Object viewModelModule;
    ActivityComponent build() {
        return new ActivityComponent();
    }
}
class ActivityComponent {
    ContentLoader loader() {
        return new ContentLoader();
    }
}
class ActivityFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class ActivityHost {}
class ActivityModule extends ActivityModuleHolder {
    java.util.Set listeners;
    Set reportListeners;
}
class ActivityModuleHolder {
    ActivityModuleHolder(Object... args) {
    }
    AdCallback adCallback;
    View adView;
    AdPlacement placement;
    ViewportInfo viewportInfo;
    <R> R createEventCollector(Object... args) {
        return null;
    }
}
class ActivityStateTracker {
    boolean foreground;
    List<ForegroundListener> listeners;
    Object lock;
    boolean paused;
}
class ActivityTracker {}
class ActivityTrackerProvider implements Provider {
    ActivityTrackerProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ActivityWrapper<T> {
    ActivityWrapper(Object... args) {
    }
}
class AdActivityLauncher {}
class AdActivityLauncherFactory implements Provider {
    AdActivityLauncherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdCallback {
    AdCallback(Object... args) {
    }
    public void onAdLoaded(final NativeContentAdInterface ad) {
    }
}
class AdCallbackFactory implements Provider {
    AdCallbackFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdClickEmitter {}
class AdConfig {
    AdConfig(Object... args) {
    }
    <R> R get(Object... args) {
        return null;
    }
}
class AdConfigFactory implements Provider {
    AdConfigFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdController {}
class AdControllerBannerListenerFactory implements Provider {
    AdControllerBannerListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdControllerDisplayListenerFactory implements Provider {
    AdControllerDisplayListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdControllerFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class AdControllerLoadListenerFactory implements Provider {
    AdControllerLoadListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdControllerReportListenerFactory implements Provider {
    AdControllerReportListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdControllerSnapshotListenerFactory implements Provider {
    AdControllerSnapshotListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdData {}
class AdEntry {}
class AdEvent {}
class AdEventDispatcher {}
class AdEventDispatcherFactory implements Provider {
    AdEventDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdEventEmitter {}
class AdEventEmitterFactory implements Provider {
    AdEventEmitterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdEventHandler {}
class AdEventHandlerFactory implements Provider {
    AdEventHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdEventHub {}
class AdEventHubFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
interface AdEventListener {
    default void handleError(RequestInfo info) {
    }
    default void handleRequest(RequestInfo info) {
    }
    default void handleReset() {
    }
    default void handleResponse(RequestInfo info) {
    }
    default void onAdEvent(NativeAdEvent adEvent) {
    }
    default void onAppEvent(AppEventData appEventData) {
    }
    default void setActive(boolean active) {
    }
    default void setVisible(boolean visible) {
    }
}
class AdEventNotification implements java.util.function.Consumer {
    AdEventNotification(Object... args) {
    }
    public void accept(Object listener) {
    }
}
class AdExecutors {
    static AdExecutors DEFAULT;
}
class AdHelpers {
    static <R> R checkNotNull(Object... args) {
        return null;
    }
    static <R> R logException(Object... args) {
        return null;
    }
}
class AdHolder {
    Lock lock;
}
class AdIdClient {
    Info getInfo() throws java.io.IOException {
        return null;
    }
    static class Info {
        String id;
        boolean limitTracking;
    }
}
class AdImpressionEmitter {}
class AdInfo extends SourceInfo {}
interface AdLeaveListener {
    default void onAdLeftApplication() {
    }
}
interface AdLifecycleListener {
    default void onAdClicked() {
    }
    default void onAdClosed() {
    }
    default void onAdFailedToLoad(LoadError error) {
    }
    default void onAdLeftApplication() {
    }
    default void onPause() {
    }
    default void onResume() {
    }
    default void onRewarded(RewardInfo reward) {
    }
    default void onVolumeChanged(VolumeInfo volume) {
    }
    default void setParent(ChainedListener parent) {
    }
}
class AdListenerFactory implements Provider {
    AdListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdListenerSourceFactory implements Provider {
    AdListenerSourceFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdListenersProvider implements Provider {
    AdListenersProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdLoadManager {}
class AdLoadManagerFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class AdLoader {
    static class Listener {}
}
class AdLoaderFactories {
    static <R> R create(Object... args) {
        return null;
    }
}
class AdLoaderFactory implements Provider {
    AdLoaderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdMetadata {}
class AdNameSources {
    static AdNameSources INSTANCE;
}
class AdOwner {}
class AdPipeline {}
class AdPipelineFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class AdPlacement {}
class AdPlacementFactory implements Provider {
    AdPlacementFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdPresenter {}
class AdPresenterFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class AdRenderer {}
class AdRendererListenerFactory implements Provider {
    AdRendererListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdRepository {}
class AdRepositoryFactory implements Provider {
    AdRepositoryFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdRequest {}
class AdRequestManager {
    RemoteAdRequestClient client;
}
class AdRequestService {
    void sendRequest(Object... args) throws android.os.RemoteException {
    }
}
class AdRequestServiceClient {
    AdRequestServiceClient(Object... args) {
    }
    void connect() {
    }
    AdRequestService getService() {
        return new AdRequestService();
    }
}
class AdRequestTracker {}
class AdRequester {}
class AdRequesterFactory implements Provider {
    AdRequesterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdResponseInfo {}
class AdResult {
    int getStatus() {
        return 0;
    }
    <R> R markDestroyed(Object... args) {
        return null;
    }
}
class AdSession {}
class AdSessionController {}
class AdSessionControllerFactory implements Provider {
    AdSessionControllerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdSessionFactory implements Provider {
    AdSessionFactory(Object... args) {
    }
    static <R> R create(Object... args) {
        return null;
    }
    public Object get() {
        return null;
    }
}
class AdSettings {}
class AdSignals {
    static <R> R setCount(Object... args) {
        return null;
    }
    static <R> R setEndTime(Object... args) {
        return null;
    }
    static <R> R setStartTime(Object... args) {
        return null;
    }
    static class MessageBuilder extends LiteMessage.Builder {}
}
class AdSource {}
class AdSourceFactory implements Provider {
    AdSourceFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdStateDispatcher {}
class AdStateDispatcherFactory implements Provider {
    AdStateDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdStateListener {}
class AdStateTaskProvider implements Provider {
    AdStateTaskProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdStatusCallback {
    <R> R onAdClick(Object... args) throws android.os.RemoteException {
        return null;
    }
    <R> R onAfterClick(Object... args) throws android.os.RemoteException {
        return null;
    }
    <R> R onImpressionRecorded(Object... args) throws android.os.RemoteException {
        return null;
    }
}
class AdStorage {}
class AdTypes {
    static class CreativeInfo {
        static class CreativeType {
            static CreativeType TYPE_CREATIVE;
            static CreativeType TYPE_UNKNOWN;
        }
    }
}
class AdUnitIdFactory implements Provider {
    AdUnitIdFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdValueParcel {
    static AdValueParcel CREATOR;
}
class AdVideoController {
    static class Listener {}
}
class AdVideoView {
    AdVideoView(Object... args) {
    }
    Provider webViewRef;
}
class AdViewFactory implements Provider {
    AdViewFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdViewHandle {
    void destroy() {
    }
}
class AdViewListenerFactory implements Provider {
    AdViewListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AdWebView {
    <R> R dispatchEvent(Object... args) {
        return null;
    }
    <R> R setCustomCloseVisible(Object... args) {
        return null;
    }
}
class AdWebViewHolder {}
class AdWebViewHolderFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class AdWebViewSource {}
interface AdapterFactory {
    default <T> ValueAdapter<T> create(JsonMapper gson, TypeRef<T> typeToken) {
        return null;
    }
}
class AdsCoordinator {
    AdsCoordinator(Object... args) {
    }
}
class AdsFactory {
    static AdsFactory instance;
    Settings settings;
}
class AdsRuntime {
    static class instance {
        static <R> R addSuppressed(Object... args) {
            return null;
        }
        static class flagStore {
            static Boolean get(Object flag) {
                return Boolean.FALSE;
            }
        }
    }
}
class Advertiser {}
class AdvertiserProvider implements Provider {
    AdvertiserProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
interface AdvertisingIdService {
    String getId() throws RemoteException;
    boolean isLimitAdTrackingEnabled() throws RemoteException;
    boolean setOptOutStatus(boolean optOut) throws RemoteException;
}
interface Aead {
    default <R> R encrypt(Object... args) {
        return null;
    }
    /**
     * Returns null and encrypts nothing in this stub. Implementations of Tink's Aead return the
     * ciphertext of the first array, authenticated together with the second array as associated
     * data, or throw GeneralSecurityException.
     */
    default byte[] encrypt(final byte[] array, final byte[] array2) throws java.security.GeneralSecurityException {
        return null;
    }
}
class AeadPrimitive {}
class AesGcmSivKey {
    AesGcmSivKey(Object... args) {
    }
    ProtoBytes getKeyValue() {
        return new ProtoBytes();
    }
    <R> R getVersion(Object... args) {
        return null;
    }
    static <R> R parseFrom(Object... args) {
        return null;
    }
}
class AesGcmSivKeyFactory extends KeyFactory {
    AesGcmSivKeyFactory(Object... args) {
    }
}
class AesGcmSivKeyFormat {}
class AesGcmSivPrimitiveFactory {
    AesGcmSivPrimitiveFactory(Object... args) {
    }
}
class Analytics {}
class Analytics2 {
    <R> R markDismissed(Object... args) {
        return null;
    }
}
class AnalyticsBridge {}
class AnalyticsBridgeFactory implements Provider {
    AnalyticsBridgeFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AnalyticsEvent {}
class AnalyticsFactory implements Provider {
    AnalyticsFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AnalyticsHolder {}
class AnalyticsHolderFactory implements Provider {
    AnalyticsHolderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AnalyticsLifecycleCallbacksFactory implements Provider {
    AnalyticsLifecycleCallbacksFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AnalyticsListener {}
class AnalyticsListenerFactory implements Provider {
    AnalyticsListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AnalyticsProvider implements Provider {
    AnalyticsProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ApiCallback {
    <R> R onConnected(Object... args) {
        return null;
    }
    <R> R onConnectionSuspended(Object... args) {
        return null;
    }
}
class ApiConfig {}
class ApiConstants {
    static ApiConstants CLIENT_KEY;
}
class ApiHost {
    static class Client<T> {}
}
class ApiMethodCall {
    ApiMethodCall(Object... args) {
    }
    public Object createFailureResult(Status status) {
        return null;
    }
    public void onResult(Object obj) {
    }
    void setResult(Object result) {
    }
}
class ApiModule implements Provider {
    ApiModule(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ApiResult {
    ApiResult(Object... args) {
    }
}
class Apis {
    static <R> R create(Object... args) {
        return null;
    }
}
class AppConfig {
    Object cacheOptions;
    Object clockSource;
    Object controllerOptions;
    Object eventLogger;
    ScheduledExecutorService executor;
    Provider<FeatureFlags> featureFlags;
    Object networkClient;
    Object reporterConfig;
    Object reporterExtras;
    Object reporterSettings;
    Object requestQueue;
    Object resourceOptions;
    Object scheduledExecutor;
    Object screenInfo;
    Object storageConfig;
    Object taskScheduler;
    static class INSTANCE {
        static class flags {
            static <R> R get(Object... args) {
                return null;
            }
        }
    }
}
class AppEventData {}
class AppEventDispatcher {}
class AppEventDispatcherFactory implements Provider {
    AppEventDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
interface AppEventListener {}
class AppEventListenerAdapter extends AppEventListenerStub {
    com.google.android.gms.ads.doubleclick.AppEventListener listener;
}
class AppEventSource {
    static class Listener {}
}
class AppEventWrapper implements java.util.function.Consumer {
    AppEventWrapper(Object... args) {
    }
    public void accept(Object listener) {
    }
}
class AppGraph {
    Provider additionalDisplayListeners;
    Provider<Context> applicationContext;
    Provider baseBannerListeners;
    Provider baseDisplayListeners;
    Provider baseEventListeners;
    Provider baseLoadListeners;
    Provider basePingListeners;
    Provider baseReadyListeners;
    Provider baseReportListeners;
    Provider baseSettingsListeners;
    Provider baseSnapshotListeners;
    Provider baseTaskListeners;
    Provider baseVideoListeners;
    Provider baseWrapperListeners;
    AppConfig config;
    Context context;
    Provider controllerConfig;
    Provider displayConfig;
    Environment environment;
    Provider extraBannerListeners;
    Provider extraDisplayListeners;
    Provider extraEventListeners;
    Provider extraReportListeners;
    Provider extraSnapshotListeners;
    Provider fallbackDisplayListener;
    Provider<IdentityStore> identityStore;
    Provider layoutInfo;
    Provider placementInfo;
    Provider primaryBannerListener;
    Provider primaryDisplayListener;
    Provider primaryReportListener;
    Provider primarySnapshotListener;
    Provider reporterOptions;
    Provider secondaryBannerListener;
    Provider secondaryDisplayListener;
    Provider secondaryReportListener;
    Provider secondarySnapshotListener;
    Provider taskCoordinator;
    Provider tertiaryDisplayListener;
}
class AppInfo {}
class AppLifecycleListenerFactory implements Provider {
    AppLifecycleListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AppLocale {}
class AppLocaleFactory implements Provider {
    AppLocaleFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class AppMenuListenerFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class AppModule {
    Provider activityTrackerProvider;
    Provider analyticsListenerSetProvider;
    Provider<Context> appContextProvider;
    Provider beaconListenerProvider;
    Provider beaconListenerSetProvider;
    Provider beaconSourceManagerProvider;
    Provider clickListenerSetProvider;
    Provider completionListenerSetProvider;
    Provider<Context> contextProvider;
    CoreComponent coreComponent;
    Provider dispatchListenerSetProvider;
    Provider engineOptionsProvider;
    Provider environmentModule;
    Provider environmentProvider;
    Provider extraBeaconListenerProvider;
    Provider formatSettingsProvider;
    Provider impressionListenerSetProvider;
    Provider lifecycleListenerSetProvider;
    Provider loadListenerProvider;
    Provider loadListenerSetProvider;
    Provider logListenerSetProvider;
    Provider overlayConfigProvider;
    Provider overlayModule;
    Provider placementRegistryProvider;
    Provider presenterConfigProvider;
    Provider rendererSettingsProvider;
    Provider repositoryListenerProvider;
    Provider repositoryListenerSetProvider;
    Provider requestQueueProvider;
    Provider screenMetricsProvider;
    SdkModule sdkModule;
    Provider secondaryAnalyticsListenerSetProvider;
    Provider secondaryBeaconListenerProvider;
    Provider secondaryBeaconListenerSetProvider;
    Provider secondaryLoadListenerSetProvider;
    Provider secondaryRepositoryListenerProvider;
    Provider secondaryRepositoryListenerSetProvider;
    Provider secondaryStateListenerProvider;
    Provider secondaryStateListenerSetProvider;
    Provider shutdownConfigProvider;
    Provider shutdownListenerSetProvider;
    Provider stateListenerProvider;
    Provider stateListenerSetProvider;
    Provider tertiaryBeaconListenerProvider;
    Provider tertiaryBeaconListenerSetProvider;
    Provider videoListenerSetProvider;
}
class AppState {
    AppState(Object... args) {
    }
    Context context;
    Object versionInfo;
}
class ApplicationComponent {
    <R> R newComponentBuilder(Object... args) {
        return null;
    }
}
abstract class ArrayBackedMap extends ImmutableMapBase {
    int entryCount;
    Object[] keysAndValues;
    static <R> R create(Object... args) {
        return null;
    }
}
class ArrayEntrySet<T> extends ImmutableSetBase {
    ArrayEntrySet(Object... args) {
    }
}
class ArrayKeySet<T> extends ImmutableSetBase {
    ArrayKeySet(Object... args) {
    }
}
class ArrayKeyValueList extends ImmutableCollectionBase {
    ArrayKeyValueList(Object... args) {
    }
}
interface AsyncConverter {
    default ListenableFuture convert(Object input) throws Exception {
        return null;
    }
}
class AsyncResult<T> {}
class Auth {}
class BackgroundExecutorProvider {}
class BackgroundExecutors {
    static BackgroundExecutorProvider INSTANCE;
}
class BackgroundListenerFactory implements Provider {
    BackgroundListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class BackoffPolicy {
    static BackoffPolicy EXPONENTIAL;
    static BackoffPolicy LINEAR;
}
class BadgeHelper {}
class BannerCoordinator {}
class BannerCoordinatorFactory implements Provider {
    BannerCoordinatorFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class BannerEvent {}
class BannerFormatHandler {}
class BannerFormatHandlerFactory implements Provider {
    BannerFormatHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class BannerHandler {}
class BannerHandlerFactory implements Provider {
    BannerHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class BannerListProvider implements Provider {
    BannerListProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class BannerProvider implements Provider {
    BannerProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class BannerQueueListenerFactory implements Provider {
    BannerQueueListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class BaseBinderProxy {
    BaseBinderProxy(Object... args) {
    }
}
class BaseClient {
    interface ConnectionCallbacks {
        default void onConnected(Bundle bundle) {
        }
        default void onConnectionSuspended(int cause) {
        }
    }
}
class BaseComponent {
    BaseComponent(Object... args) {
    }
    public AdLoader adLoader() {
        return null;
    }
    public AdRepository adRepository() {
        return null;
    }
    public AdSession adSession() {
        return null;
    }
    public Analytics analytics() {
        return null;
    }
    public Report buildReport() {
        return null;
    }
    public Snapshot buildSnapshot() {
        return null;
    }
    public Request createRequest() {
        return null;
    }
    public SettingsSnapshotImpl createSettingsSnapshot() {
        return null;
    }
    public SettingsStateImpl createSettingsState() {
        return null;
    }
    public AdEventEmitter getAdEventEmitter() {
        return null;
    }
    public AdLoadManager getAdLoadManager() {
        return null;
    }
    public ClickDispatcher getClickDispatcher() {
        return null;
    }
    public ClickEmitter getClickEmitter() {
        return null;
    }
    public Device getDeviceInfo() {
        return null;
    }
    public EmitterBundle getEmitterBundle() {
        return null;
    }
    public EmitterGroup getEmitterGroup() {
        return null;
    }
    public Analytics getEventBus() {
        return null;
    }
    public EventDispatcher getEventDispatcher() {
        return null;
    }
    public ImpressionDispatcher getImpressionDispatcher() {
        return null;
    }
    public ImpressionEmitter getImpressionEmitter() {
        return null;
    }
    public LoadDispatcher getLoadDispatcher() {
        return null;
    }
    public LoadEmitter getLoadEmitter() {
        return null;
    }
    public Localizer getLocalizer() {
        return null;
    }
    public SessionBundle getPageCache() {
        return null;
    }
    public RevenueDispatcher getRevenueDispatcher() {
        return null;
    }
    public RewardEmitter getRewardEmitter() {
        return null;
    }
    public SessionManager getSessionManager() {
        return null;
    }
    public SessionSnapshot getSessionStore() {
        return null;
    }
    public Settings getSettings() {
        return null;
    }
    public Storage getStorage() {
        return null;
    }
    public Wrapper getWrapper() {
        return null;
    }
    public LoggerImpl logger() {
        return null;
    }
    public NetworkState networkState() {
        return null;
    }
    public SessionBundle sessionBundle() {
        return null;
    }
    public SessionSnapshot sessionSnapshot() {
        return null;
    }
}
class BaseComponent2 {
    BaseComponent2(Object... args) {
    }
    public Advertiser advertiser() {
        return null;
    }
    public Analytics analytics() {
        return null;
    }
    public AnalyticsHolder analyticsHolder() {
        return null;
    }
    public SessionBundle sessionBundle() {
        return null;
    }
    public SessionSnapshot sessionSnapshot() {
        return null;
    }
    public Settings settings() {
        return null;
    }
    public VisibilityDispatcher visibilityDispatcher() {
        return null;
    }
}
class BaseConverter {
    BaseConverter(Object... args) {
    }
    public Object convert(Object input) {
        return null;
    }
}
class BaseHandler {
    BaseHandler(Object... args) {
    }
    public void handleMessage(final Message message) {
    }
}
interface BaseListener {}
class BaseRemoteClient {
    BaseRemoteClient(Object... args) {
    }
    AdRequestServiceClient client;
    AdRequestServiceClient connector;
    Object lock = new Object();
    AdRequest request;
    ResultSource resultFuture;
    ResultSource source;
    boolean started;
    void fetch() {
    }
    public void onConnected(Bundle bundle) {
    }
    public void onConnectionFailed(ConnectionResultInfo connectionResult) {
    }
}
class BaseStatsTask {
    BaseStatsTask(Object... args) {
    }
    LiteMessage.Builder builder;
    java.lang.reflect.Method frameStatsMethod;
    StatsContext statsContext;
    public void recordStats() throws IllegalAccessException, java.lang.reflect.InvocationTargetException {
    }
}
class BaseStub {
    BaseStub(Object... args) {
    }
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
class BaseViewModelFactory<T> {
    BaseViewModelFactory(Object... args) {
    }
    public ResultFuture<LoadedContent> create(RequestInfo request, Bundle extras) {
        return null;
    }
}
class BeaconEvent {}
class BeaconListenerSets {
    static <R> R create(Object... args) {
        return null;
    }
}
class BeaconSourceManager {}
class BindRequest {
    Intent intent;
    <R> R finish(Object... args) {
        return null;
    }
}
class BinderBase {
    BinderBase(Object... args) {
    }
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }
}
interface BindingSink<T> {}
interface BindingSource<T> {}
class BindingTarget {
    <R> R bind(Object... args) {
        return null;
    }
}
class Bridge {}
class BridgeCompletionListenerFactory implements Provider {
    BridgeCompletionListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Broadcaster {}
class BroadcasterFactory implements Provider {
    BroadcasterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class BrowserPresenter {}
class BufferPool {
    <R> R getBuf(Object... args) {
        return null;
    }
    <R> R returnBuf(Object... args) {
        return null;
    }
}
class BundleHandler {
    Worker worker;
}
class BundleProvider implements Provider {
    BundleProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheEventListenersFactory implements Provider {
    CacheEventListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheEvictor {}
class CacheEvictorImpl implements Provider {
    CacheEvictorImpl(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheFactory implements Provider {
    CacheFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheHandle {}
class CacheImpressionListenerSetFactory implements Provider {
    CacheImpressionListenerSetFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheMetricsListenerSetFactory implements Provider {
    CacheMetricsListenerSetFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheObserverListenerFactory implements Provider {
    CacheObserverListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheProvider implements Provider {
    CacheProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheReadyListenersFactory implements Provider {
    CacheReadyListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheReportListenerSetFactory implements Provider {
    CacheReportListenerSetFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheReportListenersFactory implements Provider {
    CacheReportListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheRepository {}
class CacheRepositoryFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class CacheService {}
class CacheSettingsListenersFactory implements Provider {
    CacheSettingsListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheSubscriptionListenerFactory implements Provider {
    CacheSubscriptionListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheTrackerSetFactory implements Provider {
    CacheTrackerSetFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CacheWrapper implements Provider {
    CacheWrapper(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CachingProvider<T> implements Provider<T> {
    CachingProvider(Object... args) {
    }
    static Object UNSET;
    public T get() {
        return null;
    }
}
class Callback {
    <R> R onNotify(Object... args) {
        return null;
    }
}
class CallbackDispatcher {}
class CallbackDispatcherFactory implements Provider {
    CallbackDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CallbackExecutor {}
class CallbackExecutorProvider {}
class CallbackExecutors {
    static CallbackExecutorProvider INSTANCE;
    static CallbackExecutor primaryExecutor;
    static CallbackExecutor secondaryExecutor;
}
class CallbackHost {
    PendingCallback callback;
}
class Capabilities {}
class Catalogue<T> {
    <R> R getKeyManager(Object... args) {
        return null;
    }
    <R> R getPrimitiveWrapper(Object... args) {
        return null;
    }
}
interface ChainedListener {}
class Checks {
    static <R> R checkNotNull(Object... args) {
        return null;
    }
    static <R> R requireNonNull(Object... args) {
        return null;
    }
}
class ClickCallback {}
class ClickCallbackFactory implements Provider {
    ClickCallbackFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ClickDispatcher {}
class ClickDispatcherFactory implements Provider {
    ClickDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ClickEmitter {}
class ClickEmitterFactory implements Provider {
    ClickEmitterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ClickHandler {}
class ClickHandlerFactory implements Provider {
    ClickHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ClickListener {}
class ClickTaskProvider implements Provider {
    ClickTaskProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ClientConfig {}
class ClientConfigFactory implements Provider {
    ClientConfigFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
    static <R> R provide(Object... args) {
        return null;
    }
}
class ClientFactory {
    <R> R obtainLooper(Object... args) {
        return null;
    }
}
class ClientInfo {}
class ClientModule {}
class ClientSingletons {
    static ClientSingletons INSTANCE;
    FlagReader flagReader;
    Flags flags;
    ClientUtils utils;
    static class INSTANCE {
        static class flagReader {
            static <R> R get(Object... args) {
                return null;
            }
        }
    }
}
class ClientUtils {
    static <R> R getAppId(Object... args) {
        return null;
    }
}
class Clock {
    <R> R now(Object... args) {
        return null;
    }
}
class ClockFactory implements Provider {
    ClockFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ClockHelper implements Provider {
    ClockHelper(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ClockHolder {
    static Ticker INSTANCE;
}
class ClockHolders {
    static ClockHolders INSTANCE;
}
class ClockProvider {}
class ClockProviderFactory implements Provider {
    ClockProviderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ClockProviderImpl implements Provider {
    ClockProviderImpl(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ClockSource {}
class ClockSources {
    static ClockSource INSTANCE;
}
class CloseDispatcher {}
class CloseDispatcherFactory implements Provider {
    CloseDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CloseListener {}
class CloseablesLog {
    static java.util.logging.Logger logger = java.util.logging.Logger.getLogger("garteto");
}
class CompletionHandler {}
class CompletionHandlerFactory implements Provider {
    CompletionHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CompletionHub {}
class CompletionHubFactory implements Provider {
    CompletionHubFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CompletionListener {}
class ComponentBase {
    ComponentBase(Object... args) {
    }
    public AppState createAppState() {
        return null;
    }
    public SessionFrame createRequestState() {
        return null;
    }
    public SessionBundle createSessionState() {
        return null;
    }
    public EngineSession createTaskRunner() {
        return null;
    }
    public PagerState getCacheStore() {
        return null;
    }
    public ClockProvider getClockProvider() {
        return null;
    }
    public Navigator getDataSource() {
        return null;
    }
    public SettingsHolder getEventStore() {
        return null;
    }
    public ActionHandler getHistoryStore() {
        return null;
    }
    public Theme getLayoutProvider() {
        return null;
    }
    public EventRouter getLocalizationStore() {
        return null;
    }
    public PreferenceStore getPreferenceStore() {
        return null;
    }
    public Preferences getRouteState() {
        return null;
    }
    public Analytics getSettingsStore() {
        return null;
    }
}
class ComponentConfig {}
class ComponentOptions {}
class ComponentScope {}
class ComponentSeed {}
class ComponentUtils {
    static <R> R ensurePresent(Object... args) {
        return null;
    }
    static <R> R viewBinding(Object... args) {
        return null;
    }
}
class CompositeCloseListenerRefFactory implements Provider {
    CompositeCloseListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CompositeListenerFactory implements Provider {
    CompositeListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Config {}
class ConfigEvent {}
class ConfigFactory implements Provider {
    ConfigFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ConfigHolder extends ContextFetcher {}
class ConfigJsonFactory implements Provider {
    ConfigJsonFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ConfigKey {}
class ConfigKeys {
    static ConfigKey AD_TIMEOUT_KEY;
}
class ConfigLoader {}
class ConfigLoaderFactory implements Provider {
    ConfigLoaderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ConfigModule {
    int adFormat;
}
class ConfigProvider {
    static class provider {
        static <R> R get(Object... args) {
            return null;
        }
    }
}
class ConfigReader {}
class ConfigReaderFactory implements Provider {
    ConfigReaderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
interface ConfigSource {}
class ConnectionCallbacks {}
class ConnectionHandlers {
    static class ConnectionCallbacks {}
    static class ConnectionFailedListener {}
}
class ConnectionLock {
    Object currentState;
    Lock lock;
}
class ConnectionLogListenerFactory implements Provider {
    ConnectionLogListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ConnectionPool {}
class ConnectionPoolFactory implements Provider {
    ConnectionPoolFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ConnectionResultInfo {}
class ConnectionWatcher {}
class ConnectionWatcherFactory implements Provider {
    ConnectionWatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ConnectivityMonitor {}
class ConnectivityMonitorFactory implements Provider {
    ConnectivityMonitorFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ConsentState {}
class ConsentStateFactory implements Provider {
    ConsentStateFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ConsentTracker {
    static class Listener {}
}
class ConstantFactory {}
class ConstantFactoryHolder {
    static ConstantFactory INSTANCE;
}
class ConstantsBase {
    ConstantsBase(Object... args) {
    }
}
class Constraints {
    Constraints(Object... args) {
    }
    static Constraints NONE;
    static class NONE {}
}
class ContainerViewFactory implements Provider {
    ContainerViewFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ContainerViewProvider implements Provider {
    ContainerViewProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ContentAdWrapper {
    ContentAdWrapper(Object... args) {
    }
}
class ContentAnalyticsListenersFactory implements Provider {
    ContentAnalyticsListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ContentCache {}
class ContentCacheFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class ContentClient {}
class ContentClientFactory implements Provider {
    ContentClientFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ContentLoader {
    ResultFuture<LoadedContent> load() {
        return null;
    }
}
class ContentLoaderFactory implements Provider {
    ContentLoaderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ContentManager {}
class ContentManagerFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class ContentMarkerListenersFactory implements Provider {
    ContentMarkerListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ContentModule {}
class ContentNavigationListenersFactory implements Provider {
    ContentNavigationListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ContentRenderer {}
class ContentRendererFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class ContentState {}
class ContentStateFactory implements Provider {
    ContentStateFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ContentSubscriptionListenersFactory implements Provider {
    ContentSubscriptionListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ContentTracker {}
class ContentTrackerFactory implements Provider {
    ContentTrackerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ContextAdEventListenerFactory implements Provider {
    ContextAdEventListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ContextBeaconListener {
    ContextBeaconListener(Object... args) {
    }
}
class ContextBeaconListenerFactory implements Provider {
    ContextBeaconListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ContextComponent {
    ContextComponent(Object... args) {
    }
}
class ContextDisplayListenerFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class ContextFetcher {
    ContextFetcher(Object... args) {
    }
    <R> R fetch(Object... args) {
        return null;
    }
}
class ContextHelper {
    static Object LOCK;
    static <R> R getApplicationContext(Object... args) {
        return null;
    }
}
class ContextModule {
    ActivityTracker activityTracker;
    CacheHandle cacheHandle;
    <R> R scrollListeners(Object... args) {
        return null;
    }
}
class ContextReportDispatcherFactory implements Provider {
    ContextReportDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ContextStateProvider implements Provider {
    ContextStateProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Controller {}
class ControllerClickListenerRefFactory implements Provider {
    ControllerClickListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ControllerCloseListenerRefFactory implements Provider {
    ControllerCloseListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ControllerFactory implements Provider {
    ControllerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ControllerImpressionListenerRefFactory implements Provider {
    ControllerImpressionListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ControllerLoadListenerRefFactory implements Provider {
    ControllerLoadListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ControllerShowListenerRefFactory implements Provider {
    ControllerShowListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ConvertedResponse {
    ConvertedResponse(Object... args) {
    }
}
class CookieEvent {}
class CookieListenersFactory implements Provider {
    CookieListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CookieSyncer {}
class CookieSyncerFactory implements Provider {
    CookieSyncerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CoordinatorSettingsListenerFactory implements Provider {
    CoordinatorSettingsListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class CoreComponent {
    Provider appInfo;
    Provider appInfoProvider;
    Provider cacheConfig;
    Clock clock;
    Provider clockSourceProvider;
    Provider connectionState;
    Provider consentState;
    Provider contentOptionsProvider;
    Provider contentSettings;
    Provider controllerSettingsProvider;
    Provider deviceIdentity;
    Provider deviceInfo;
    Provider deviceInfoProvider;
    Provider deviceStateProvider;
    Provider diskCache;
    Provider eventReporterProvider;
    ScheduledExecutorService executor;
    Provider executorProvider;
    Provider flagsProvider;
    Provider handlerProvider;
    Provider httpClientProvider;
    Provider httpStack;
    Provider imageConfig;
    Provider networkClient;
    Provider networkInfo;
    Provider networkMonitorProvider;
    Provider overlayConfigProvider;
    Provider pageSettings;
    Provider presenterOptionsProvider;
    Provider renderEnvironmentProvider;
    Provider rendererCacheProvider;
    Provider rendererConfigProvider;
    Provider rendererOptionsProvider;
    Provider reportConfig;
    Provider reportOptionsProvider;
    Provider<ReportingConfig> reportingConfig;
    Provider requestClient;
    Provider requestSerializer;
    Provider routeConfig;
    Provider scheduledExecutor;
    Provider scheduledExecutorProvider;
    Provider schedulerProvider;
    Provider schedulerSource;
    Provider sessionPolicyProvider;
    Provider storageManagerProvider;
    Provider storeConfig;
    Provider storeSettings;
    Provider timeSourceProvider;
    Provider timerProvider;
    Provider trackerSource;
    Provider userAgent;
    Provider userConfig;
}
class CrashReporter {}
class CursorAdapterBase {
    CursorAdapterBase(Object... args) {
    }
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return null;
    }
}
class Data {
    Data(Object... args) {
    }
    static Data EMPTY;
}
class DataModule extends DataModuleBase {
    <R> R listenersFor(Object... args) {
        return null;
    }
}
class DataModuleBase {
    DataModuleBase(Object... args) {
    }
    DataState dataState;
    ResourceInfo resourceInfo;
}
class DataState {}
class Database {}
class DefaultFactory {}
class DefaultHandlers {
    static MessageHandler baseHandler;
}
class DefaultHeaders {
    static HeadersFactory INSTANCE;
}
class DefaultProviders {
    static DefaultFactory INSTANCE;
}
class DefaultSources {
    static DefaultSources INSTANCE;
}
class DefaultValueProvider {}
class DefaultValueProviders {
    static DefaultValueProvider INSTANCE;
}
class DefaultsHolder {
    static DefaultExecutors INSTANCE;
}
class DefaultExecutors implements Provider {
    public Object get() {
        return null;
    }
    static CallbackExecutor provideExecutor() {
        return null;
    }
}
class SchedulerProviders {
    static Scheduler provide(Provider source) {
        return null;
    }
}
interface DeferredProvider<T> {
    default <R> R get(Object... args) {
        return null;
    }
    default T get() {
        return null;
    }
}
class DelegateProvider<T> implements Provider<T> {
    public T get() {
        return null;
    }
    static <R> R bind(Object... args) {
        return null;
    }
    static <R> R setDelegate(Object... args) {
        return null;
    }
}
class DelegatingProvider<T> implements Provider<T> {
    public T get() {
        return null;
    }
    static <R> R setDelegate(Object... args) {
        return null;
    }
}
class Device {
    Device(Object... args) {
    }
}
class DeviceIdentifiers {}
class DeviceStatus {
    int value;
}
class DeviceInfo {
    <R> R getDeviceId(Object... args) {
        return null;
    }
    DeviceStatus getDeviceStatus() {
        return new DeviceStatus();
    }
    <R> R getIntegrationLevel(Object... args) {
        return null;
    }
    <R> R getOptOut(Object... args) {
        return null;
    }
    static <R> R setAdTrackingLimited(Object... args) {
        return null;
    }
    static <R> R setTimestamp(Object... args) {
        return null;
    }
    static class Builder extends LiteMessage.Builder {
        <R> R setIdentifier(Object... args) {
            return null;
        }
    }
    static class MessageBuilder extends LiteMessage.Builder {}
}
class DeviceSignals {
    <R> R getAdvertisingIdInfo(Object... args) {
        return null;
    }
    <R> R getGmsVersion(Object... args) {
        return null;
    }
    <R> R getSdkVersion(Object... args) {
        return null;
    }
    static <R> R setIdentifierType(Object... args) {
        return null;
    }
    static <R> R setLimitTracking(Object... args) {
        return null;
    }
    static class Builder extends LiteMessage.Builder {}
    static class IdentifierType {
        static IdentifierType DEVICE_IDENTIFIER_ANDROID_AD_ID;
    }
}
class DirectExecutorProvider {}
class DismissEmitter {}
class DismissEmitterFactory implements Provider {
    DismissEmitterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class DismissListener {}
class Dismissible {}
class DismissibleFactory implements Provider {
    DismissibleFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class DispatchListener {}
class Dispatcher {
    <R> R execute(Object... args) {
        return null;
    }
}
class DispatcherBannerListenersProvider implements Provider {
    DispatcherBannerListenersProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class DispatcherBundle {}
class DispatcherBundleFactory implements Provider {
    DispatcherBundleFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class DispatcherClickListenerFactory implements Provider {
    DispatcherClickListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class DispatcherFactory implements Provider {
    DispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class DispatcherHandle {}
class DispatcherHandleFactory implements Provider {
    DispatcherHandleFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class DispatcherStateListenerFactory implements Provider {
    DispatcherStateListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class DisplayDispatcher {}
class DisplayDispatcherFactory implements Provider {
    DisplayDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class DisplayHub {}
class DisplayHubFactory implements Provider {
    DisplayHubFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class DisplayListener {}
class DisplayListenerFactory implements Provider {
    DisplayListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class DisplayMonitor {}
class DisplayMonitorFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class DisplayMonitorListenerFactory implements Provider {
    DisplayMonitorListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class DisplayMonitorSettingsListenerFactory implements Provider {
    DisplayMonitorSettingsListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class EmitterBundle {
    EmitterBundle(Object... args) {
    }
}
class EmitterGroup {
    EmitterGroup(Object... args) {
    }
}
class Encoder {}
class Engine {
    Engine(Object... args) {
    }
}
class EngineConfig {
    EngineConfig(Object... args) {
    }
}
class EngineConfigFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class EngineDependencies {
    EngineDependencies(Object... args) {
    }
}
class EngineExtras {}
class EngineHolder {
    static <R> R fromModule(Object... args) {
        return null;
    }
}
class EngineSession {
    EngineSession(Object... args) {
    }
}
class EngineSessionFactory {
    EngineSessionFactory(Object... args) {
    }
}
class Engines implements Provider {
    Engines(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Environment {
    RuntimeInfo runtimeInfo;
}
class ErrorCode {
    static ErrorCode INTERNAL_ERROR;
}
class ErrorEmitter {}
class ErrorEmitterFactory implements Provider {
    ErrorEmitterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ErrorEvent {}
class ErrorFallback {
    ErrorFallback(Object... args) {
    }
}
class ErrorInfo {}
class ErrorListener {}
class EventBus {}
class EventCallbackFactory implements Provider {
    EventCallbackFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class EventCollector {}
class EventCollectorFactory implements Provider {
    EventCollectorFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class EventData {}
interface StringEventCallback {
    void onEvent(String eventName);
}
class EventDispatcher {}
class EventDispatcherFactory implements Provider {
    EventDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class EventHandlerBeaconListenersFactory implements Provider {
    EventHandlerBeaconListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class EventHandlerLifecycleListenersFactory implements Provider {
    EventHandlerLifecycleListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class EventListener {
    <R> R onContextAvailable(Object... args) {
        return null;
    }
}
class EventListenerRefFactory implements Provider {
    EventListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class EventListenerSetFactory implements Provider {
    EventListenerSetFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class EventMarker {}
class EventModule {}
class EventRecorder {}
class EventRecorderFactory {
    static Provider INSTANCE;
}
class EventReporter {}
class EventReporterFactory implements Provider {
    EventReporterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class EventRouter {}
class EventRouterFactory implements Provider {
    EventRouterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ExceptionReporter {
    void report(Throwable error, String where) {
    }
    static ExceptionReporter getInstance(Object... args) {
        return new ExceptionReporter();
    }
}
class ExecutorHolder {
    ScheduledExecutorService executor;
}
class ExecutorPool {
    static TaskExecutor BACKGROUND;
}
class ExecutorProvider {}
class ExecutorProviders {
    static DirectExecutorProvider DIRECT;
    static ExecutorProvider INSTANCE;
}
class ExecutorTaskListenerFactory implements Provider {
    ExecutorTaskListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Executors2 {
    static Object directExecutor;
    static Executor mainExecutor = Runnable::run;
}
interface ExtraSource {}
interface Factory {
    default <R> R create(Object... args) {
        return null;
    }
    default Object get() {
        return null;
    }
}
class FailedToLoadAction implements java.util.function.Consumer {
    FailedToLoadAction(Object... args) {
    }
    public void accept(Object listener) {
    }
}
class FeatureFlags {
    static class flag {
        static <R> R get(Object... args) {
            return null;
        }
    }
}
class FetchResult {
    FetchResult(Object value) {
    }
}
class Fetcher {}
class FetcherFactory implements Provider {
    FetcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class FetcherLifecycleListenersFactory implements Provider {
    FetcherLifecycleListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class FileStore {}
class FileStoreImpl implements Provider {
    FileStoreImpl(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Flag<T> {}
class FlagReader {
    <R> R get(Object... args) {
        return null;
    }
}
class FlagRegistry {
    static Flag fetchTimeoutMs;
}
class Flags {
    static Flags EVENT_METADATA_ENABLED;
    static Flag OFFLINE_SIGNAL_KEYSET;
    <R> R read(Object... args) {
        return null;
    }
}
class ForegroundListener {
    <R> R onForegroundChanged(Object... args) {
        return null;
    }
}
class FormatSettings {}
class Formatter {
    Formatter(Object... args) {
    }
}
class FormatterFactory implements Provider {
    FormatterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ForwardingConnection {}
class FragmentPlaceholder {}
class FrameScheduler {}
class FrameSchedulers {
    static FrameScheduler INSTANCE;
}
class FutureList {
    static <R> R of(Object... args) {
        return null;
    }
}
class FutureResult<T> extends ListenableFuture {
    FutureResult(Object... args) {
    }
}
class FutureUtils {
    static <R> R chain(Object... args) {
        return null;
    }
    static <R> R transform(Object future, java.util.function.Function<Object, ?> fn, Object executor) {
        return null;
    }
    static <R> R catching(Object future, Class<?> type, Object fallback, Executor executor) {
        return null;
    }
    static <R> R withTimeout(Object... args) {
        return null;
    }
}
class GeoInfo {}
class GeoInfoFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class GestureListenerFactory implements Provider {
    GestureListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class GmsClient {
    GmsClient(Object... args) {
    }
    public IInterface createServiceInterface(IBinder iBinder) {
        return null;
    }
    public String getServiceDescriptor() {
        return null;
    }
    public String getStartServiceAction() {
        return null;
    }
}
interface GmsgHandler<T> {
    default void handle(Object adWebView, Map map) {
    }
}
class HandleErrorCall implements java.util.function.Consumer {
    HandleErrorCall(Object... args) {
    }
    public void accept(Object listener) {
    }
}
class HandleRequestCall implements java.util.function.Consumer {
    HandleRequestCall(Object... args) {
    }
    public void accept(Object listener) {
    }
}
class HandleResponseCall implements java.util.function.Consumer {
    HandleResponseCall(Object... args) {
    }
    public void accept(Object listener) {
    }
}
class Handler {}
class HandlerFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class HandlerMenuListenerFactory implements Provider {
    HandlerMenuListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class HandlerRegistry {
    static GmsgHandler defaultHandler;
}
class HandlerSubscriptionListenerFactory implements Provider {
    HandlerSubscriptionListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class HandlerTarget {}
class HdHelper {}
interface HdResult {}
class HdTask {
    HdTask(Object... args) {
    }
}
class HeaderSource {}
class HeadersFactory {
    HeadersFactory(Object... args) {
    }
}
class Helpers {
    static <R> R checkEntryNotNull(Object... args) {
        return null;
    }
    static <R> R checkNonnegative(Object... args) {
        return null;
    }
    static <R> R checkProvisionNotNull(Object... args) {
        return null;
    }
    static <R> R createParcelable(Object... args) {
        return null;
    }
    static <R> R createPrimitive(Object... args) {
        return null;
    }
    static <R> R decode(Object... args) {
        return null;
    }
    static <R> R ensureAtEnd(Object... args) {
        return null;
    }
    static <R> R logError(Object... args) {
        return null;
    }
    static <R> R parseKeyset(Object... args) {
        return null;
    }
    static <R> R skipUnknownField(Object... args) {
        return null;
    }
    static <R> R validateObjectHeader(Object... args) {
        return null;
    }
}
class HolderMetadataListenerRefFactory implements Provider {
    HolderMetadataListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class HomeMenuItem {
    HomeMenuItem(Object... args) {
    }
}
class HostView {
    <R> R getSignalCollector(Object... args) {
        return null;
    }
}
class HttpCacheInterface implements IInterface {
    void requestToken(TokenListParcelable client, TokenResultCallback callback) throws android.os.RemoteException {
    }
    public IBinder asBinder() {
        return null;
    }
}
class HttpCacheProxy implements IInterface {
    HttpCacheProxy(Object... args) {
    }
    public IBinder asBinder() {
        return null;
    }
}
class HttpClient {}
class HubClickListenerFactory implements Provider {
    HubClickListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class HubTrackerFactory implements Provider {
    HubTrackerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class INSTANCE extends HeadersFactory implements Provider {
    static ClientUtils utils;
    public Object get() {
        return null;
    }
}
class IdEncoding {
    static int mode;
}
class Identifier {}
class IdentifierModule {
    static <R> R provide(Object... args) {
        return null;
    }
}
class Identity {}
class IdentityStore {}
class ImageConfig {
    static int limit;
}
class ImageLoader {}
class ImageLoaderFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class ImageStream extends java.io.InputStream {
    ImageStream(Object... args) {
    }
    public int read() {
        return -1;
    }
}
class ImmutableCollectionBase<T> extends java.util.AbstractCollection<T> {
    ImmutableCollectionBase(Object... args) {
    }
    public java.util.Iterator<T> iterator() {
        return java.util.Collections.emptyIterator();
    }
    public int size() {
        return 0;
    }
}
class ImmutableSetBase<T> extends java.util.AbstractSet<T> {
    public java.util.Iterator<T> iterator() {
        return java.util.Collections.emptyIterator();
    }
    public int size() {
        return 0;
    }
}
class ImpressionCallback {
    <R> R onImpression(Object... args) throws android.os.RemoteException {
        return null;
    }
}
class ImpressionDispatcher {}
class ImpressionDispatcherFactory implements Provider {
    ImpressionDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ImpressionEmitter {}
class ImpressionEmitterFactory implements Provider {
    ImpressionEmitterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ImpressionHandler {}
class ImpressionHandlerFactory implements Provider {
    ImpressionHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ImpressionListener {}
class ImpressionReportListener {}
class ImpressionReporter {}
class ImpressionReporterFactory implements Provider {
    ImpressionReporterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ImpressionTaskProvider implements Provider {
    ImpressionTaskProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ImpressionTracker {
    <R> R recordImpression(Object... args) {
        return null;
    }
}
class ImpressionTrackerFactory implements Provider {
    ImpressionTrackerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Inits {
    static <R> R create(Object... args) {
        return null;
    }
}
class InlineExecutor {
    static InlineExecutor INSTANCE;
}
interface InstanceFactory {
    default Object get() {
        return null;
    }
}
interface InstanceProvider<T> extends Provider<T> {}
class Intent {
    Intent(Object... args) {
    }
}
class IntentDispatcher {
    <R> R dispatch(Object... args) {
        return null;
    }
    <R> R dispatchDeferred(Object... args) {
        return null;
    }
}
class InteractionEmitter {}
class InteractionEmitterFactory implements Provider {
    InteractionEmitterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class InteractionListener {}
class InterstitialFormatHandler {}
class InterstitialFormatHandlerFactory implements Provider {
    InterstitialFormatHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class InterstitialHandler {}
class InterstitialHandlerFactory implements Provider {
    InterstitialHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class InterstitialListenerProvider {
    static <R> R create(Object... args) {
        return null;
    }
}
class IpcRequest {
    Bundle data;
    int id;
    int what;
    boolean isOneWay() {
        return false;
    }
}
class Item {
    static Item CREATOR;
}
class JsBridge {
    JsBridge(Object... args) {
    }
    <R> R dispatch(Object... args) {
        return null;
    }
}
class JsonCacheHelper implements Provider {
    JsonCacheHelper(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class JsonConfigFactory implements Provider {
    JsonConfigFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class JsonFactory implements Provider {
    JsonFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class JsonFiller {
    <R> R fill(Object... args) {
        return null;
    }
}
class JsonMapper {}
class JsonPrimitiveBase {
    JsonPrimitiveBase(Object... args) {
    }
}
class JsonProvider implements Provider {
    JsonProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class JsonRequest {
    Object extras;
    JsonFiller filler;
    SignalSource source;
}
class JsonResult {
    JsonResult(Object... args) {
    }
}
class JsonSource {}
class JsonSourceHolder {
    static JsonSource INSTANCE;
}
class JsonUtils {
    static <R> R getOrCreateObject(Object... args) {
        return null;
    }
}
class KeyDataFactory {
    KeyDataFactory(Object... args) {
    }
    public Object parseKeyData(Object obj) {
        return null;
    }
}
class KeyDescriptor {
    static class MaterialType {
        static MaterialType SYMMETRIC;
    }
}
class KeyFactory<T, U> {
    KeyFactory(Object... args) {
    }
}
class KeyManagerBase {
    KeyManagerBase(Object... args) {
    }
    public KeyDescriptor.MaterialType getKeyMaterialType() {
        return null;
    }
    public String getKeyType() {
        return null;
    }
    public KeyFactory<AesGcmSivKeyFormat, AesGcmSivKey> newKeyFactory() {
        return null;
    }
    public ProtoMessage parseKey(ProtoBytes bytes) {
        return null;
    }
    public void validateKey(final ProtoMessage message) throws java.security.GeneralSecurityException {
    }
}
class KeyManagerHandle<T> {}
class KeyManagerImpl<T> extends KeyManagerHandle {
    KeyManagerImpl(Object... args) {
    }
}
class KeyParser {}
class KeyRegistry {
    static <R> R getCatalogue(Object... args) {
        return null;
    }
    static <R> R registerKeyManager(Object... args) {
        return null;
    }
    static <R> R registerPrimitiveWrapper(Object... args) {
        return null;
    }
    interface KeyManagerContainer {
        default KeyManagerHandle<?> createPrimitive() {
            return null;
        }
        default Class<?> getKeyManagerClass() {
            return null;
        }
        default <Q> KeyManagerHandle<Q> getPrimitive(Class<Q> cls) throws java.security.GeneralSecurityException {
            return null;
        }
        default Class<?> getPrimitiveClass() {
            return null;
        }
        default Set<Class<?>> getSupportedClasses() {
            return null;
        }
    }
}
class KeyTemplateProto {
    KeyFormat getFormat() {
        return new KeyFormat();
    }
}
class KeyFormat {
    String getKeyUri() {
        return null;
    }
}
class KeyValidator {
    static void validateKeySize(int size) {
    }
    static <R> R validateVersion(Object... args) {
        return null;
    }
}
class Keys {
    static TaskExecutor defaultExecutor;
}
class KeysetData {}
class KeysetPrimitive {}
class KmsClientRegistry {
    static KmsClient lookup(String uri) {
        return new KmsClient();
    }
}
class KmsClient {
    Object createFor(String uri) {
        return null;
    }
}
interface Lazy<T> {}
class Lifecycle {}
class LifecycleDispatcher {}
class LifecycleEvent {}
class LifecycleFactory implements Provider {
    LifecycleFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LifecycleHandler {}
class LifecycleHandlerFactory implements Provider {
    LifecycleHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LifecycleHolder {}
class LifecycleHolderFactory implements Provider {
    LifecycleHolderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LifecycleHub {}
class LifecycleHubFactory implements Provider {
    LifecycleHubFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ListBuilder {
    <R> R add(Object... args) {
        return null;
    }
    <R> R addAll(Object... args) {
        return null;
    }
    <R> R build(Object... args) {
        return null;
    }
}
class ListBuilderFactory {
    static <R> R withExpectedSize(Object... args) {
        return null;
    }
}
class ListBuilderImpl {
    java.util.List collectionProviders;
    java.util.List individualProviders;
    <R> R build(Object... args) {
        return null;
    }
}
class ListenableFuture<T> {
    ListenableFuture(Object... args) {
    }
    <R> R cancel(Object... args) {
        return null;
    }
    <R> R isDone(Object... args) {
        return null;
    }
    /**
     * The listener is dropped and never runs in this stub. Guava's ListenableFuture runs it on the
     * given executor when the future completes, or at once if it already has.
     */
    void addListener(Object listener, Object executor) {
    }
}
class Listener extends PendingCallback {
    <R> R onDismissed(Object... args) {
        return null;
    }
}
class ListenerCollection<T> {
    ListenerCollection(Object... args) {
    }
    void notifyListeners(java.util.function.Consumer<T> call) {
    }
}
class ListenerEntry<T> {}
class ListenerExecutor extends Scheduler {}
class ListenerExecutors {
    static ListenerExecutor DEFAULT;
}
class ListenerFactory implements Provider {
    ListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ListenerHub {}
class ListenerHubFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class ListenerModule {
    static <R> R provideListenerSet(Object... args) {
        return null;
    }
}
class ListenerProvider implements Provider {
    ListenerProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ListenerRef<T> {
    ListenerRef(Object... args) {
    }
}
class ListenerSet<T> {
    ListenerSet(Object... args) {
    }
    void dispatch(java.util.function.Consumer<T> call) {
    }
    static <R> R builder(Object... args) {
        return null;
    }
}
class ListenerSetBuilder {
    <R> R add(Object... args) {
        return null;
    }
    <R> R addAll(Object... args) {
        return null;
    }
    <R> R build(Object... args) {
        return null;
    }
}
class ListenerSource {}
class ListenerUtils {
    static <T> void invokeIfPresent(java.util.concurrent.atomic.AtomicReference<T> reference, java.util.function.Consumer<T> action) {
    }
}
class Listeners {
    interface BaseListener {}
}
class ListenersFactory implements Provider {
    ListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LiteMessage {
    static class Builder {
        Object instance;
        boolean isBuilt;
        boolean mutable;
        void copyOnWrite() {
        }
        void ensureMutable() {
        }
    }
}
class LoadCallback {}
class LoadCallbackFactory implements Provider {
    LoadCallbackFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LoadCoordinator {}
class LoadCoordinatorFactory implements Provider {
    LoadCoordinatorFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LoadDispatcher {}
class LoadDispatcherFactory implements Provider {
    LoadDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LoadEmitter {}
class LoadEmitterFactory implements Provider {
    LoadEmitterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LoadError {}
class LoadHandle {}
class LoadHandleFactory implements Provider {
    LoadHandleFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LoadHub {}
class LoadHubFactory implements Provider {
    LoadHubFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LoadListener {}
class LoadMonitor {}
class LoadMonitorFactory implements Provider {
    LoadMonitorFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LoadedContent {}
class LoadedPackage {
    LoadedPackage(Object value) {
    }
}
interface Loader<T> {
    default ListenableFuture<Session> create() {
        return null;
    }
    default ListenableFuture<HdResult> getTask() {
        return null;
    }
    default Object load() {
        return null;
    }
}
class LoaderBridge {}
class LoaderBridgeFactory implements Provider {
    LoaderBridgeFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LoaderConfig {}
class LoaderConfigFactory implements Provider {
    LoaderConfigFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LoaderOptions {}
class LoaderOptionsFactory implements Provider {
    LoaderOptionsFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LoaderOptionsHolder {}
class LoaderOptionsHolderFactory implements Provider {
    LoaderOptionsHolderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LocalRegistry {}
class LocalReporter {}
class LocalReporterFactory implements Provider {
    LocalReporterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Localizer {}
class LocalizerFactory implements Provider {
    LocalizerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LocationAdListenerFactory implements Provider {
    LocationAdListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LocationBridgeListenerFactory implements Provider {
    LocationBridgeListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
interface LocationCallbackInterface {}
class LocationConfigListenerFactory implements Provider {
    LocationConfigListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LocationFactory implements Provider {
    LocationFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LocationInfo {}
class LocationNavigationListenerFactory implements Provider {
    LocationNavigationListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LocationStore {}
class LocationStoreFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class Lock {
    <R> R lock(Object... args) {
        return null;
    }
    <R> R unlock(Object... args) {
        return null;
    }
}
class LogConfig {
    static <R> R load(Object... args) {
        return null;
    }
}
class LogContext {
    LoggerListener listener;
}
class LogListener {}
class Logger {
    void log(Throwable error, String where) {
    }
    static Logger forContext(Object... args) {
        return new Logger();
    }
    static <R> R tagWithName(Object... args) {
        return null;
    }
}
class Logger2 {
    <R> R currentTimestamp(Object... args) {
        return null;
    }
}
class Logger3 {
    static <R> R logEvent(Object... args) {
        return null;
    }
}
class Logger4 {
    static <R> R logError(Object... args) {
        return null;
    }
}
class LoggerFactory implements Provider {
    LoggerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LoggerImpl {}
class LoggerListener {}
class LoggingModule {}
class LoginCache {}
class LoginCacheFactory implements Provider {
    LoginCacheFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class LoginState {}
class LoginStateFactory implements Provider {
    LoginStateFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
interface Mapper {
    default ListenableFuture map(Object input) {
        return null;
    }
}
class MeasurementEvent {}
class MeasurementListenerFactory implements Provider {
    MeasurementListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MeasurementListenersProvider implements Provider {
    MeasurementListenersProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MeasurementSink {}
class MeasurementSinkFactory implements Provider {
    MeasurementSinkFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MeasurementTracker {}
class MeasurementTrackerFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class MediaCallback {}
class MediaCallbackFactory implements Provider {
    MediaCallbackFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MediaFormatHandler {}
class MediaFormatHandlerFactory implements Provider {
    MediaFormatHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MediaHandler {}
class MediaHandlerFactory implements Provider {
    MediaHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MediaListener {}
class MediaLoader {}
class MediaRouter {}
class MediaRouterFactory implements Provider {
    MediaRouterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MediaStream {}
class MemoizingProvider<T> implements Provider<T> {
    MemoizingProvider(Object... args) {
    }
    static Object UNSET;
    public T get() {
        return null;
    }
}
class Menu {}
class MenuBannerListenerProvider implements Provider {
    MenuBannerListenerProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MenuDispatcher {}
class MenuDispatcherFactory implements Provider {
    MenuDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MenuEvent {}
class MenuFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class MenuItemImplUnused {}
class MessageData {}
class MessageEvent {}
interface MessageHandler<T> {
    default void handle(Object target, Map params) {
    }
}
class MessageListenerFactory implements Provider {
    MessageListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MessageTask {
    Object expectedState;
    <R> R execute(Object... args) {
        return null;
    }
}
class Messenger {
    <R> R send(Object... args) throws android.os.RemoteException {
        return null;
    }
}
class MessengerClient {
    MessengerPair pair;
    Map<Integer, IpcRequest> pending;
    java.util.Queue<IpcRequest> queue;
    android.os.Messenger replyMessenger;
    Scheduler scheduler;
    int state;
    <R> R fail(Object... args) {
        return null;
    }
    <R> R finish(Object... args) {
        return null;
    }
}
class MessengerFactory implements Provider {
    MessengerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MessengerPair {
    Messenger messenger;
    ServiceMessenger serviceMessenger;
}
class MetadataDispatcher {}
class MetadataDispatcherFactory implements Provider {
    MetadataDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MetadataEmitter {}
class MetadataEmitterFactory implements Provider {
    MetadataEmitterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MetadataHolder {}
class MetadataHolderFactory {
    static Provider INSTANCE;
}
class MetadataImpressionListenerRefFactory implements Provider {
    MetadataImpressionListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MetadataListener {}
class MetadataListenerFactory implements Provider {
    MetadataListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Method {
    <R> R invoke(Object... args) {
        return null;
    }
}
class Metrics {}
class MetricsDispatcher {}
class MetricsFactory implements Provider {
    MetricsFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MetricsListener {}
class MetricsReporter {}
class MetricsReporterFactory implements Provider {
    MetricsReporterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ModuleConfig {}
class MonitorResumeListenerRefFactory implements Provider {
    MonitorResumeListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class MonitorVisibilityListenerFactory implements Provider {
    MonitorVisibilityListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class NONE extends Constraints {}
class Name {}
class NameNotFoundException {}
class NativeAdAssembler {}
class NativeAdAssemblerFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class NativeAdAssetLoader {}
class NativeAdAssets {
    IInterface logo;
    String getStringAsset(String name) {
        return null;
    }
    String getHeadline() {
        return null;
    }
    List getImages() {
        return null;
    }
    String getBody() {
        return null;
    }
    String getCallToAction() {
        return null;
    }
    Bundle getExtras() {
        return null;
    }
    IInterface getMediaContent() {
        return null;
    }
}
class NativeAdEvent {}
class NativeAdListener extends NativeListenerBridge {
    Object bottom;
    Object top;
}
class NativeAdManager {
    NativeAdManager(Object... args) {
    }
}
class NativeAdRenderer {}
class NativeCallback {}
class NativeCallbackFactory implements Provider {
    NativeCallbackFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class NativeContentAdImpl extends BaseNativeContentAdStub {
    NativeContentEngine engine;
    NativeAdAssets assets;
    String adapterClassName;
    IInterface getVideoController() {
        return null;
    }
    IInterface getAdChoicesInfo() {
        return null;
    }
}
class NativeContentEngine {
    void destroy() {
    }
    void performClick(Bundle bundle) {
    }
    boolean recordImpression(Bundle bundle) {
        return false;
    }
    void reportTouchEvent(Bundle bundle) {
    }
}
interface NativeContentAdInterface {}
class NativeFormatHandler {}
class NativeFormatHandlerFactory implements Provider {
    NativeFormatHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class NativeHandler {}
class NativeHandlerFactory implements Provider {
    NativeHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class NativeListenerBridge {
    NativeListenerBridge(Object... args) {
    }
    void onNativeAdLoaded(com.google.ads.mediation.AbstractAdViewAdapter adapter, ContentAdMapper mapper) {
    }
}
class AdViewListenerHolder extends AdLoader.Listener {
    NativeAdListener listener;
    com.google.ads.mediation.AbstractAdViewAdapter adapter;
}
class ContentAdMapper {
    ContentAdMapper(ContentAdWrapper ad) {
    }
}
class NavigationEvent {}
class Navigator {}
class NavigatorFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class Network {}
class NetworkEvent {}
class NetworkListenerProvider implements Provider {
    NetworkListenerProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class NetworkModule {}
class NetworkMonitor {}
class NetworkState {}
class NetworkStateFactory implements Provider {
    NetworkStateFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class NetworkStateListener {}
class NotificationCleanup {
    Context context;
}
class NotificationGuard {
    static java.util.concurrent.atomic.AtomicBoolean cancelled = new java.util.concurrent.atomic.AtomicBoolean();
}
class NotificationListenerProvider implements Provider {
    NotificationListenerProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Notifier {}
class Observer {
    Observer(Object... args) {
    }
}
class ObserverEvent {}
class ObserverRegistry {}
class OfflineSignalProto {
    static class Signal {
        static <R> R parseFrom(Object... args) throws ProtoParseException {
            return null;
        }
    }
}
interface OnPaidEventListener {}
class OnPaidEventListenerProxy implements OnPaidEventListener {
    OnPaidEventListenerProxy(Object... args) {
    }
}
class OrderedMap {
    EntryIterator entryIterator() {
        return new EntryIterator();
    }
    static class EntryIterator {
        boolean hasNext() {
            return false;
        }
        Object next() {
            return null;
        }
    }
}
/**
 * Every getter returns 0 and offsetChildren moves nothing in this stub, unlike androidx's
 * OrientationHelper. Its horizontal and vertical forms read sizes, padding, measure modes and
 * decorated child bounds from the LayoutManager, and offset its children along their own axis.
 */
class OrientationHelper {
    /**
     * The second argument is ignored and no axis is chosen here. androidx's OrientationHelper is
     * instead made through its createHorizontalHelper, createVerticalHelper or
     * createOrientationHelper factory methods, each bound to one axis.
     */
    OrientationHelper(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, Object unused) {
        this.layoutManager = layoutManager;
    }
    android.graphics.Rect tmpRect = new android.graphics.Rect();
    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager;
    public int getDecoratedEnd(View view) {
        return 0;
    }
    public int getDecoratedMeasurement(View view) {
        return 0;
    }
    public int getDecoratedMeasurementInOther(View view) {
        return 0;
    }
    public int getDecoratedStart(View view) {
        return 0;
    }
    public int getEnd() {
        return 0;
    }
    public int getEndAfterPadding() {
        return 0;
    }
    public int getEndPadding() {
        return 0;
    }
    public int getMode() {
        return 0;
    }
    public int getModeInOther() {
        return 0;
    }
    public int getStartAfterPadding() {
        return 0;
    }
    public int getTotalSpace() {
        return 0;
    }
    public int getTransformedEndWithDecoration(View view) {
        return 0;
    }
    public int getTransformedStartWithDecoration(View view) {
        return 0;
    }
    public void offsetChildren(int amount) {
    }
}
class OrientationInfo {}
class OrientationInfoFactory implements Provider {
    OrientationInfoFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class OrientationLifecycleListenerFactory implements Provider {
    OrientationLifecycleListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class OrientationMonitor {}
class OrientationMonitorFactory implements Provider {
    OrientationMonitorFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class OverlayConfig {}
class OverlayFactory implements Provider {
    OverlayFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class OverlayRenderer {}
class OverlayRendererFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class OwnerLifecycle extends OwnerLifecycleRegistry {
    <R> R addObserver(Object... args) {
        return null;
    }
    static class State {
        static State INITIALIZED;
    }
}
class OwnerLifecycleRegistry {
    OwnerLifecycleRegistry(Object... args) {
    }
    OwnerLifecycle.State state;
}
class PackageInfoSource {
    <R> R fetch(Object... args) {
        return null;
    }
}
class PackageItem {}
class PackageWrappers {
    android.content.Context context;
    static PackageWrappers forContext(android.content.Context context) {
        return new PackageWrappers();
    }
}
class PageBannerListenerFactory implements Provider {
    PageBannerListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PageConfigListenerFactory implements Provider {
    PageConfigListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PageEvent {}
class PageHost {}
class PageHostFactory implements Provider {
    PageHostFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PageListenerFactory implements Provider {
    PageListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PageMenuListenerFactory implements Provider {
    PageMenuListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PageNavigationListenerFactory implements Provider {
    PageNavigationListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PageStatusListenerFactory implements Provider {
    PageStatusListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PageStore {}
class PageStoreFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class PagerState {}
class PagerStateFactory implements Provider {
    PagerStateFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PaidEventListenerAdapter extends OnPaidEventListenerStub {
    void onPaidEvent(AdValueParcel value) {
    }
}
class ParamFactory {}
class ParamSource {}
interface ParamsWriter {
    default void write(Object bundle) {
    }
}
class ParcelCodec {
    static int VERSION;
}
class ParcelCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel source) {
        return null;
    }
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
class ParcelHelper {
    static <R> R readTyped(Object... args) {
        return null;
    }
}
class ParcelUtils {
    static <R> R beginHeader(Object... args) {
        return null;
    }
    static <R> R beginObjectHeader(Object... args) {
        return null;
    }
    static <R> R checkNotNull(Object... args) {
        return null;
    }
    static <R> R concat(Object... args) {
        return null;
    }
    static <R> R createParcelable(Object... args) {
        return null;
    }
    static <R> R createString(Object... args) {
        return null;
    }
    static <R> R createTypedList(Object... args) {
        return null;
    }
    static <R> R ensureAtEnd(Object... args) {
        return null;
    }
    static <R> R finishHeader(Object... args) {
        return null;
    }
    static <R> R finishObjectHeader(Object... args) {
        return null;
    }
    static <R> R readParcelable(Object... args) {
        return null;
    }
    static <R> R skipUnknownField(Object... args) {
        return null;
    }
    static <R> R validateObjectHeader(Object... args) {
        return null;
    }
    static <R> R writeBundle(Object... args) {
        return null;
    }
    static <R> R writeHeader(Object... args) {
        return null;
    }
    static <R> R writeInterface(Object... args) {
        return null;
    }
    static <R> R writeString(Object... args) {
        return null;
    }
    static <R> R writeWrapper(Object... args) {
        return null;
    }
}
class ParcelableResult {
    ParcelableResult(Object... args) {
    }
    static List DEFAULT_ITEMS;
    static RequestData DEFAULT_REQUEST;
}
class ParentComponent {
    Provider activityTracker;
    Provider adEventHubConfig;
    Provider adEventListener;
    Provider adEventListeners;
    Provider adLoaderSettings;
    Provider adStateListeners;
    Provider adWebViewConfig;
    Provider adWebViewTracker;
    Provider additionalCloseListener;
    Provider additionalCloseListeners;
    Provider<Context> appContext;
    Provider appEventEmitter;
    Provider appStateProvider;
    Provider applicationContextProvider;
    Provider bannerEventListener;
    Provider bannerEventListeners;
    Provider baseAppEventListeners;
    Provider baseClickListener;
    Provider baseClickListeners;
    Provider baseCloseListener;
    Provider baseCloseListeners;
    Provider baseEventListeners;
    Provider baseImpressionListener;
    Provider baseImpressionListeners;
    Provider baseLoadListener;
    Provider baseLoadListeners;
    Provider baseMetadataListeners;
    Provider baseReportListeners;
    Provider baseResumeListeners;
    Provider baseRevenueListeners;
    Provider baseShowListeners;
    Provider clickListeners;
    Provider<Context> context;
    Provider<Context> contextProvider;
    Provider controllerConfigProvider;
    Provider controllerLoggerProvider;
    CoreComponent core;
    Provider coreAnalyticsListeners;
    CoreComponent coreComponent;
    Provider deviceIdentifiersProvider;
    Provider dismissListener;
    Provider dismissListeners;
    Provider extraAdEventListener;
    Provider extraAdEventListeners;
    Provider extraAnalyticsListeners;
    Provider extraBannerEventListeners;
    Provider extraClickListener;
    Provider extraClickListeners;
    Provider extraCloseListener;
    Provider extraCloseListeners;
    Provider extraDismissListeners;
    Provider extraEventListeners;
    Provider extraImpressionListener;
    Provider extraImpressionListeners;
    Provider extraLoadListeners;
    Provider extraTrackers;
    Provider firstBannerListener;
    Provider firstBannerListeners;
    Provider firstConfigListener;
    Provider firstConfigListeners;
    Provider firstMenuListener;
    Provider firstMenuListeners;
    Provider firstNavigationListener;
    Provider firstNavigationListeners;
    Provider fourthMenuListener;
    Provider<HeaderSource> headerSource;
    Provider hubSettingsProvider;
    Identifier identifier;
    Provider identityConfig;
    Provider impressionListener;
    Provider impressionListeners;
    Provider lastDismissListener;
    Provider lateCloseListener;
    Provider lifecycleDispatcherProvider;
    Provider loadListener;
    Provider loadListeners;
    Provider loaderConfig;
    Provider localeInfo;
    Provider markerListeners;
    Provider measurementSettings;
    Provider menuItemListeners;
    Provider messageListeners;
    Provider metadataListeners;
    Provider metricsDispatcherProvider;
    Provider metricsListeners;
    Provider moreAdEventListeners;
    Provider moreClickListeners;
    Provider moreDismissListeners;
    Provider moreImpressionListeners;
    Provider moreLoadListeners;
    Provider nativeAssets;
    Provider overlayFactoryProvider;
    Provider pageConfig;
    Provider pageTracker;
    Provider permissionSettings;
    Provider preferenceListeners;
    Provider preferencesProvider;
    Provider preloadSchedulerProvider;
    Provider preloadSettingsProvider;
    Provider repositoryListeners;
    Provider requestConfig;
    Provider requestQueue;
    Provider requestStats;
    Provider rewardListeners;
    Provider routeSettings;
    Provider secondAdEventListener;
    Provider secondBannerListener;
    Provider secondBannerListeners;
    Provider secondConfigListener;
    Provider secondConfigListeners;
    Provider secondDismissListener;
    Provider secondLoadListener;
    Provider secondMenuListener;
    Provider secondMenuListeners;
    Provider secondNavigationListener;
    Provider secondNavigationListeners;
    Provider secondaryAdEventListener;
    Provider secondaryAdEventListeners;
    Provider secondaryLoadListener;
    Provider secondaryTracker;
    Provider serverConfig;
    SettingsModule settingsModule;
    SharedComponent shared;
    Provider sharedState;
    Provider showListeners;
    Provider statusListeners;
    Provider subscriptionListeners;
    Provider tertiaryAdEventListener;
    Provider thirdDismissListener;
    Provider thirdMenuListener;
    Provider thirdMenuListeners;
    Analytics2 tracker;
    Provider trackers;
    Provider<UiConfig> uiConfig;
    Provider videoListeners;
    Provider viewStateListeners;
    Provider visibilityListeners;
}
class Parser {}
interface PauseResumeListener {}
class PendingCallback extends PendingCallbackImpl {
    PendingCallback(Object... args) {
    }
}
class PendingCallbackImpl {
    PendingCallbackImpl(Object... args) {
    }
    <R> R invoke(Object... args) {
        return null;
    }
}
class PendingTask {
    PendingTask(Object... args) {
    }
}
class PermissionHost extends Stub {
    PermissionService service;
    class Stub {
        Stub(boolean ready) {
        }
        Object timestamp;
        public void execute() throws android.os.RemoteException {
        }
    }
}
class PermissionModule implements Provider {
    PermissionModule(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PermissionService {
    <R> R register(Object... args) {
        return null;
    }
    <R> R requestPermission(Object... args) {
        return null;
    }
}
class PermissionSource {}
class PermissionSourceFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class PermissionStore {}
class PermissionStoreFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class PersistentStoreFactory implements Provider {
    PersistentStoreFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PingHub {}
class PingHubFactory implements Provider {
    PingHubFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PingHubReportListenerFactory implements Provider {
    PingHubReportListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PingListener {}
class PlacementRegistry {}
class PlaybackDispatcher {}
class PlaybackDispatcherFactory implements Provider {
    PlaybackDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PlaybackListener {}
class PlaybackListenerFactory implements Provider {
    PlaybackListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PlayerEventRelay {
    PlayerListener listener;
}
class PlayerListener extends AdVideoView {}
class PreferenceEvent {}
class PreferenceStore {}
class PreferenceStoreFactory implements Provider {
    PreferenceStoreFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PreferencesFactory implements Provider {
    PreferencesFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PreferencesStore implements Provider {
    PreferencesStore(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Prefs {}
class PreloadConfig {}
class PreloadConfigFactory implements Provider {
    PreloadConfigFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PreloadHandler {}
class PreloadHandlerFactory implements Provider {
    PreloadHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PreloadManager {}
class PreloadManagerFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class PreloadScheduler {}
class Preloader {}
class PreloaderFactory implements Provider {
    PreloaderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PresentationController {}
class PresentationControllerFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class Presenter {}
class PresenterBeaconListenerFactory implements Provider {
    PresenterBeaconListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PresenterFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class PresenterImpressionListenerFactory implements Provider {
    PresenterImpressionListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PresenterLoadListenerFactory implements Provider {
    PresenterLoadListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PresenterRepositoryListenerFactory implements Provider {
    PresenterRepositoryListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PresenterStateListenerFactory implements Provider {
    PresenterStateListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Primary {
    TypeManager primitive;
    <R> R getIdentifier(Object... args) {
        return null;
    }
}
class PrimaryRenderer {}
class PrimaryRendererFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class PrimaryReporter {}
class PrimaryReporterFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class PrimitiveSet<T> {
    Primary primary;
}
class ProfileHolder {}
class ProfileHolderFactory implements Provider {
    ProfileHolderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ProfilePreferenceListenerFactory implements Provider {
    ProfilePreferenceListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class PropagatingExecutor implements Executor {
    PropagatingExecutor(Object... args) {
    }
    /**
     * Drops the runnable without running it in this stub, while the Executor contract has each
     * submitted command run at some later time.
     */
    public void execute(Runnable runnable) {
    }
}
class ProtoBytes {
    int size() {
        return 0;
    }
}
interface ProtoEnum {
    default int getNumber() {
        return 0;
    }
}
class ProtoExtensionRegistry {
    static <R> R empty(Object... args) {
        return null;
    }
}
class ProtoMessage extends AesGcmSivKey {
    static class Builder extends LiteMessage.Builder {
        void setIdentifier(String identifier) {
        }
    }
}
class ProtoParseException extends Exception {
    <R> R getMessage(Object... args) {
        return null;
    }
}
class ProviderListBuilder implements Provider {
    public Object get() {
        return null;
    }
    static <R> R builder(Object... args) {
        return null;
    }
    static <R> R newSpec(Object... args) {
        return null;
    }
}
class ProviderListBuilderImpl {
    java.util.List sets;
    java.util.List singles;
    <R> R build(Object... args) {
        return null;
    }
}
class ProviderListSpec {
    java.util.List collections;
    java.util.List singles;
    <R> R build(Object... args) {
        return null;
    }
}
class ProviderSetBuilder {
    java.util.List collectionProviders;
    java.util.List providers;
    <R> R build(Object... args) {
        return null;
    }
}
class QueueAnalyticsListenerFactory implements Provider {
    QueueAnalyticsListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RawResponse {
    RawBody getBody() {
        return new RawBody();
    }
}
class RawBody {
    Object getValue() {
        return null;
    }
}
class ReadyHub {}
class ReadyHubFactory implements Provider {
    ReadyHubFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReadyListener {}
class RecentlyNonNull {}
class RecorderAdEventListenerFactory implements Provider {
    RecorderAdEventListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RecorderImpressionListenerFactory implements Provider {
    RecorderImpressionListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RecorderLoadListenerFactory implements Provider {
    RecorderLoadListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RecorderMetadataListenerFactory implements Provider {
    RecorderMetadataListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RecorderShowListenerFactory implements Provider {
    RecorderShowListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RecorderVisibilityListenerFactory implements Provider {
    RecorderVisibilityListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Recreator {
    Recreator(Object... args) {
    }
}
class ReflectionHelper {
    <R> R findMethod(Object... args) {
        return null;
    }
}
class RefreshEvent {}
class RefreshListenerProvider implements Provider {
    RefreshListenerProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Registry2 {}
class Registry3 {}
class RegistryConfig {
    static class LATEST {
        static List<RegistryEntry> getEntries() {
            return Collections.emptyList();
        }
    }
}
class RegistryEntry {
    String getCatalogueName() {
        return "";
    }
    <R> R getKeyManagerVersion(Object... args) {
        return null;
    }
    <R> R getNewKeyAllowed(Object... args) {
        return null;
    }
    String getPrimitiveName() {
        return "";
    }
    String getTypeUrl() {
        return "";
    }
}
class RemoteAction<T> {
    <R> R run(Object... args) throws android.os.RemoteException {
        return null;
    }
}
class RemoteClient {
    <R> R getService(Object... args) throws android.os.DeadObjectException {
        return null;
    }
}
class RemoteInfoSource {
    <R> R fetchDescription(Object... args) throws android.os.RemoteException {
        return null;
    }
}
class RemoteService {}
class RemoteServiceClient {
    PermissionService service;
    interface ConnectionCallbacks {
        default void onConnected(Bundle bundle) {
        }
        default void onConnectionSuspended(int i) {
        }
    }
    class PendingTask {
        PendingTask(boolean ready) {
        }
        public void onRequestCancelled() {
        }
        public void onRequestStarted() throws android.os.RemoteException {
        }
    }
}
class RenderConfig {}
class RenderConfigFactory implements Provider {
    RenderConfigFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RenderException extends Exception {}
interface RendererBase {}
class RendererClickListenerRefFactory implements Provider {
    RendererClickListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RendererConfig {}
class RendererImpressionListenerRefFactory implements Provider {
    RendererImpressionListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RendererImpressionReportListenerFactory implements Provider {
    RendererImpressionReportListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RendererMediaListenerFactory implements Provider {
    RendererMediaListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RendererRepositoryListenerFactory implements Provider {
    RendererRepositoryListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RendererRewardListenerRefFactory implements Provider {
    RendererRewardListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RendererStateListenerFactory implements Provider {
    RendererStateListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RendererVideoListenerRefFactory implements Provider {
    RendererVideoListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Report {}
class ReportAnalyticsListenersFactory implements Provider {
    ReportAnalyticsListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReportClient {}
class ReportClientFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class ReportData {}
class ReportDispatcher {}
class ReportDispatcherFactory implements Provider {
    ReportDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReportFactory implements Provider {
    ReportFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReportLifecycleListenersFactory implements Provider {
    ReportLifecycleListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReportListener {}
class ReportListenerFactory implements Provider {
    ReportListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReportManager {}
class ReportManagerFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class ReportScheduler {}
class ReportSchedulerFactory implements Provider {
    ReportSchedulerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReportSender {}
class ReportSenderFactory implements Provider {
    ReportSenderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReportStateListenersFactory implements Provider {
    ReportStateListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReportStore {}
class ReporterCompletionListenerFactory implements Provider {
    ReporterCompletionListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReporterImpressionListenerRefFactory implements Provider {
    ReporterImpressionListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReporterReportListenerFactory implements Provider {
    ReporterReportListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReporterResponseListenerFactory implements Provider {
    ReporterResponseListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReporterSnapshotListenerFactory implements Provider {
    ReporterSnapshotListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ReportingConfig {}
class Repositories {
    static <R> R create(Object... args) {
        return null;
    }
}
class Repository {
    Repository(Object... args) {
    }
}
class Repository2 {}
class RepositoryDispatcher {}
class RepositoryDispatcherFactory implements Provider {
    RepositoryDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RepositoryEventListenersFactory implements Provider {
    RepositoryEventListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RepositoryFactory implements Provider {
    RepositoryFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
    static <R> R create(Object... args) {
        return null;
    }
}
class RepositoryListener {}
class RepositorySensorListenersFactory implements Provider {
    RepositorySensorListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RepositoryTaskProvider implements Provider {
    RepositoryTaskProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Request {
    Request(Object... args) {
    }
}
class RequestAdStateListenerFactory implements Provider {
    RequestAdStateListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RequestAssembler {}
class RequestAssemblerFactory implements Provider {
    RequestAssemblerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RequestBuilder {}
class RequestBuilderFactory implements Provider {
    RequestBuilderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RequestCallback {
    RequestCallback(Object... args) {
    }
}
class RequestClientTask {
    RequestClientTask(Object... args) {
    }
}
class RequestConfig {}
class RequestConfigFactory implements Provider {
    RequestConfigFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RequestContext {
    RequestContext(Object... args) {
    }
}
class RequestContextFactory implements Provider {
    RequestContextFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RequestData {
    static RequestData CREATOR;
}
class RequestDescriptor {}
class RequestDescriptorFactory implements Provider {
    RequestDescriptorFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RequestError {
    RequestError(Object... args) {
    }
}
class RequestEventListenerFactory implements Provider {
    RequestEventListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RequestFactoryImpl implements Provider {
    RequestFactoryImpl(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RequestIdFactory implements Provider {
    RequestIdFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
    static <R> R provide(Object... args) {
        return null;
    }
}
class RequestImpl extends Request {
    RequestImpl(Object... args) {
    }
}
class RequestInfo {}
class RequestInfoFactory implements Provider {
    RequestInfoFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
    static <R> R provide(Object... args) {
        return null;
    }
}
class RequestListProvider implements Provider {
    RequestListProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RequestModule {
    static class ComponentBuilder {
        Object extras;
        RequestInfo request;
        <R> R build(Object... args) {
            return null;
        }
    }
}
class RequestParams {}
class RequestParamsFactory implements Provider {
    RequestParamsFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
interface RequestProvider {
    default Request create() {
        return null;
    }
}
class RequestQueue {}
class RequestQueueFactory implements Provider {
    RequestQueueFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RequestSettings {}
class RequestSettingsFactory implements Provider {
    RequestSettingsFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RequestState {}
class RequestTrackerFactory implements Provider {
    RequestTrackerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ResizeTrackerFactory implements Provider {
    ResizeTrackerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ResolveContext {}
class Resolver {}
class ResourceAdapter {}
class ResourceAdapterFactory implements Provider {
    ResourceAdapterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ResourceCache {}
class ResourceCacheFactory implements Provider {
    ResourceCacheFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ResourceInfo {}
class ResourceInfoFactory implements Provider {
    ResourceInfoFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ResourceLoader {}
class ResourceLoaderFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class ResponseFactory {}
class ResponseHandler {}
class ResponseHandlerFactory implements Provider {
    ResponseHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ResponseHub {}
class ResponseHubFactory implements Provider {
    ResponseHubFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ResponseInfo {}
class ResponseInfoFactory implements Provider {
    ResponseInfoFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ResponseListener {}
class ResponseParserImpl implements Provider {
    ResponseParserImpl(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ResponseTracker {}
class ResponseTrackerFactory implements Provider {
    ResponseTrackerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Result {}
class ResultCombiner {
    ResultCombiner(Object... args) {
    }
}
class ResultData {
    ResultData(Object... args) {
    }
}
class ResultFuture<T> {
    <R> R setException(Object... args) {
        return null;
    }
}
class ResultListener {
    <R> R deliver(Object... args) {
        return null;
    }
}
class ResultSink {
    <R> R setFailure(Object... args) {
        return null;
    }
    <R> R setResult(Object... args) throws java.io.IOException {
        return null;
    }
}
class ResultSource<T> extends ListenableFuture {
    Dispatcher dispatcher;
    <R> R get(Object... args) {
        return null;
    }
    <R> R setException(Object... args) {
        return null;
    }
    <R> R setResult(Object... args) {
        return null;
    }
}
class ResultTask<T> {}
class TokenResultCallback {
    TokenResultCallback(ResultSource source) {
    }
}
class ResumeDispatcher {}
class ResumeDispatcherFactory implements Provider {
    ResumeDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ResumeListener {}
class RevenueDispatcher {}
class RevenueDispatcherFactory implements Provider {
    RevenueDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RevenueListener {}
class RevenueTracker {}
class RevenueTrackerFactory implements Provider {
    RevenueTrackerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RewardDispatcher {}
class RewardDispatcherFactory implements Provider {
    RewardDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RewardEmitter {}
class RewardEmitterFactory implements Provider {
    RewardEmitterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RewardInfo {
    Object amount;
}
class RewardListener {}
class RewardListenerFactory implements Provider {
    RewardListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RewardTracker {}
class RewardTrackerFactory implements Provider {
    RewardTrackerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RewardedAdCallback {
    <R> R onMetadata(Object... args) throws android.os.RemoteException {
        return null;
    }
    <R> R onReward(Object... args) throws android.os.RemoteException {
        return null;
    }
    <R> R onRewardValue(Object... args) throws android.os.RemoteException {
        return null;
    }
}
class RewardedFormatHandler {}
class RewardedFormatHandlerFactory implements Provider {
    RewardedFormatHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RewardedHandler {}
class RewardedHandlerFactory implements Provider {
    RewardedHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RootComponent {
    Provider<Context> appContextProvider;
    Provider auxLifecycleListener;
    Provider auxSensorListener;
    Provider auxTrackerListener;
    Provider bindingProvider;
    Provider<Context> contextProvider;
    Provider coreAdListeners;
    Provider coreBannerListener;
    Provider coreBannerListeners;
    Provider coreConsentListeners;
    Provider coreCookieListeners;
    Provider coreEventListeners;
    Provider coreLifecycleListener;
    Provider coreLifecycleListeners;
    Provider coreNetworkListeners;
    Provider corePageListeners;
    Provider coreRefreshListeners;
    Provider coreSensorListener;
    Provider coreSensorListeners;
    Provider coreSessionListeners;
    Provider coreTrackerListener;
    Provider coreTrackerListeners;
    Provider engineConfigHolder;
    Provider eventLog;
    Provider extraLifecycleListener;
    Provider extraLifecycleListeners;
    Provider hostActivity;
    Provider lateLifecycleListener;
    Provider processInfo;
    SdkConfig sdkConfig;
    Provider sdkMetrics;
    Provider sharedBannerListeners;
    SharedComponent sharedComponent;
    Provider sharedEventListeners;
    Provider sharedLifecycleListeners;
    Provider sharedSensorListeners;
    Provider sharedTrackerListeners;
    Provider toolbarConfig;
}
class RootViewProvider implements Provider {
    RootViewProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RouteBannerListenerFactory implements Provider {
    RouteBannerListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class RouteFactory {}
class RouteFactoryBuilder {
    static <R> R create(Object... args) {
        return null;
    }
}
interface RunnableTask {
    default void run() {
    }
}
class RuntimeFlags {}
class RuntimeInfo {}
class SafeParcelableBase {
    SafeParcelableBase(Object... args) {
    }
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
class SavedStateModule {
    SavedStateModule(Object... args) {
    }
}
class SavedStateOwner {
    <R> R getLifecycle(Object... args) {
        return null;
    }
}
class SavedStateRegistry$1 {
    SavedStateRegistry$1(Object... args) {
    }
}
class Scheduler {
    Scheduler(Object... args) {
    }
    Context context;
    ScheduledExecutorService executor;
}
class SchedulerBannerListenersFactory implements Provider {
    SchedulerBannerListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SchedulerBridgeListenersFactory implements Provider {
    SchedulerBridgeListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SchedulerLoadListenersFactory implements Provider {
    SchedulerLoadListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SchedulerResponseListenersFactory implements Provider {
    SchedulerResponseListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SchedulerStatusListenersFactory implements Provider {
    SchedulerStatusListenersFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Schedulers {
    static Scheduler DEFAULT;
}
class ScreenMetrics {}
class ScreenState {}
class ScreenStateFactory implements Provider {
    ScreenStateFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ScrollHub {
    ScrollHub(Object... args) {
    }
}
class ScrollListener {}
class ScrollTrackerFactory implements Provider {
    ScrollTrackerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SdkConfig {
    Object engineOptions;
}
class SdkEnvironment {}
class SdkModule {
    Set beaconListeners;
    Provider engineOptions;
}
class SearchHolder {}
class SearchHolderFactory implements Provider {
    SearchHolderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SearchSettingsListenerFactory implements Provider {
    SearchSettingsListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SecondaryRenderer {}
class SecondaryRendererFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class SecondaryReporter {}
class SecondaryReporterFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class SensorEvent {}
class SensorListenerFactory implements Provider {
    SensorListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ServerConfig {}
class ServiceBinder {
    Target target;
    static <R> R provide(Object... args) {
        return null;
    }
}
class ServiceClient {
    RemoteClient remoteClient;
}
class ServiceEntry {}
class ServiceFactories {
    static <R> R create(Object... args) {
        return null;
    }
}
class ServiceImpl {}
class ServiceMessenger {
    <R> R send(Object... args) throws android.os.RemoteException {
        return null;
    }
}
class ServiceSettings {}
class Session {}
class SessionBinderFactory implements Provider {
    SessionBinderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionBundle {
    SessionBundle(Object... args) {
    }
}
class SessionCache {}
class SessionCacheFactory implements Provider {
    SessionCacheFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionClickListenerFactory implements Provider {
    SessionClickListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionContext {}
class SessionContextFactory implements Provider {
    SessionContextFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionDismissListenerFactory implements Provider {
    SessionDismissListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionEvent {}
class SessionEventListenerSetFactory implements Provider {
    SessionEventListenerSetFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionFrame {
    SessionFrame(Object... args) {
    }
}
class SessionHeader {
    SessionHeader(Object... args) {
    }
}
class SessionHolder {}
class SessionHolderProvider implements Provider {
    SessionHolderProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionInfo {}
class SessionKey {}
class SessionKeyFactory implements Provider {
    SessionKeyFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionKeyStore {}
class SessionKeyStoreFactory implements Provider {
    SessionKeyStoreFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionListenerFactory implements Provider {
    SessionListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionManager {}
class SessionManagerFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class SessionMenuListenerFactory implements Provider {
    SessionMenuListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionMetricsListenerSetFactory implements Provider {
    SessionMetricsListenerSetFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionModule implements Provider {
    SessionModule(Object... args) {
    }
    public Object get() {
        return null;
    }
    static <R> R provide(Object... args) {
        return null;
    }
}
class SessionMonitor {}
class SessionMonitorFactory {
    SessionMonitorFactory(Object... args) {
    }
}
class SessionProviderImpl implements Provider {
    SessionProviderImpl(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionReporter {}
class SessionReporterFactory implements Provider {
    SessionReporterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionSnapshot {
    SessionSnapshot(Object... args) {
    }
}
class SessionStartState {}
class SessionStartStateImpl {
    static SessionStartState INSTANCE;
}
class SessionState {}
class SessionStateFactory implements Provider {
    SessionStateFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
    static <R> R provide(Object... args) {
        return null;
    }
}
class SessionStateProvider implements Provider {
    SessionStateProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
    static <R> R provide(Object... args) {
        return null;
    }
}
class SessionStore {}
class SessionStoreFactory implements Provider {
    SessionStoreFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionStoreImpl implements Provider {
    SessionStoreImpl(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SessionTimer {}
class SessionTimers {
    static SessionTimer INSTANCE;
}
class SessionWrapper {
    SessionWrapper(Object... args) {
    }
}
class SessionWriter {}
class SessionWriterFactory implements Provider {
    SessionWriterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SetActiveCall implements java.util.function.Consumer {
    SetActiveCall(Object... args) {
    }
    public void accept(Object listener) {
    }
}
class SetBuilder {
    <R> R add(Object... args) {
        return null;
    }
    <R> R addAll(Object... args) {
        return null;
    }
    <R> R build(Object... args) {
        return null;
    }
}
class SetBuilders {
    static <R> R withExpectedSize(Object... args) {
        return null;
    }
}
class SetHelpers {
    static <R> R hashCodeOf(Object... args) {
        return null;
    }
}
class SetHolder {
    SetHolder(Object... args) {
    }
}
class SetProviderBuilder {
    SetProviderBuilder(Object... args) {
    }
    java.util.List collectionProviders = new java.util.ArrayList();
    java.util.List individualProviders = new java.util.ArrayList();
    <R> R build(Object... args) {
        return null;
    }
}
class SetVisibleCall implements java.util.function.Consumer {
    SetVisibleCall(Object... args) {
    }
    public void accept(Object listener) {
    }
}
class Settings extends AdConfig {
    Context context;
}
class SettingsAdapter {}
class SettingsAdapterFactory implements Provider {
    SettingsAdapterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SettingsBuilder {
    android.content.Context context;
}
class SettingsCache {}
class SettingsCacheFactory implements Provider {
    SettingsCacheFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SettingsChangeEvent {}
class SettingsData {}
class SettingsFactory implements Provider {
    SettingsFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SettingsHolder {}
class SettingsHolderFactory implements Provider {
    SettingsHolderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SettingsKeys {
    static SettingsKeys PREFERENCE_KEYS;
}
class SettingsListener {}
class SettingsLoader {
    Prefs prefs;
    static <R> R toBundle(Object... args) {
        return null;
    }
}
class SettingsModule {
    Settings settings;
}
class SettingsRepositoryFactory implements Provider {
    SettingsRepositoryFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SettingsResult {
    SettingsResult(Object... args) {
    }
}
class SettingsSnapshotImpl {
    SettingsSnapshotImpl(Object... args) {
    }
}
class SettingsStateImpl {
    SettingsStateImpl(Object... args) {
    }
}
class SharedClickListenerRefFactory implements Provider {
    SharedClickListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SharedComponent {
    Provider adLoaderFlags;
    Provider adSettings;
    Provider adStorage;
    Provider appInfo;
    Provider backgroundExecutor;
    Provider dataSettings;
    Provider deviceInfo;
    Provider engineSettings;
    Provider errorReporter;
    ScheduledExecutorService executor;
    Provider geoSettings;
    Provider hostInfo;
    Provider measurementConfig;
    Provider menuSettings;
    Provider networkMonitor;
    Provider processMonitor;
    Provider runtimeFlags;
    Provider scheduledExecutor;
    Settings settings;
    Provider snapshot;
    Provider telemetry;
    Provider timeSource;
    Provider trackingConfig;
    Provider viewabilityConfig;
    Provider webViewFactory;
}
class SharedImpressionListenerRefFactory implements Provider {
    SharedImpressionListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SharedListener {}
class SharedListenerFactory {
    static Provider INSTANCE;
}
class SharedLoadListenerRefFactory implements Provider {
    SharedLoadListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SharedMetadataListenerRefFactory implements Provider {
    SharedMetadataListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SharedResumeListenerRefFactory implements Provider {
    SharedResumeListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SharedShowListenerRefFactory implements Provider {
    SharedShowListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SharedUtils {
    static <R> R beginHeader(Object... args) {
        return null;
    }
    static <R> R encodeBytes(Object... args) {
        return null;
    }
    static <R> R finishHeader(Object... args) {
        return null;
    }
    static <R> R writeString(Object... args) {
        return null;
    }
    static <R> R writeStringArray(Object... args) {
        return null;
    }
}
class ShowDispatcher {}
class ShowDispatcherFactory implements Provider {
    ShowDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ShowEmitter {}
class ShowEmitterFactory implements Provider {
    ShowEmitterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ShowListener {}
class ShutdownConfig {}
class ShutdownHandler {}
class ShutdownHandlerFactory implements Provider {
    ShutdownHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ShutdownListener {}
class ShutdownListenerFactory implements Provider {
    ShutdownListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SignalCollector {
    Sink sink;
}
class SignalLoader<T> {
    <R> R load(Object... args) {
        return null;
    }
}
class SignalPair {
    SignalPair(Object... args) {
    }
}
interface SignalProvider {}
class SignalSource {
    AdIdClient adIdClient;
    java.util.concurrent.Future adIdClientFuture;
    boolean adIdEnabled;
    boolean collectAdId;
    android.content.Context context;
    boolean useBaseCollection;
}
class SignalTask implements java.util.concurrent.Callable {
    SignalTask(Object... args) {
    }
    ProtoMessage.Builder builder;
    java.lang.reflect.Method idMethod;
    SignalSource source;
    public Object call() {
        return null;
    }
    public void collect() throws IllegalAccessException, java.lang.reflect.InvocationTargetException {
    }
    public Void execute() {
        return null;
    }
}
interface SignalWriter<T> {
    default void apply(final Object o) {
    }
}
class Sink {
    <R> R recordTouch(Object... args) {
        return null;
    }
}
class Snapshot {}
class SnapshotFactory implements Provider {
    SnapshotFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SnapshotListener {}
class SourceAnalyticsListenerFactory implements Provider {
    SourceAnalyticsListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SourceBeaconListenerFactory implements Provider {
    SourceBeaconListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class SourceData {
    AdInfo info;
}
class SourceInfo {
    SourceInfo(Object... args) {
    }
    Name name;
    Number value;
}
class StateHolder {
    Provider<DeviceInfo> extrasInfoSource;
    Task extrasInfoTask;
    Provider<DeviceInfo> signalsInfoSource;
    Task signalsInfoTask;
}
class StateListener {
    <R> R onStateChanged(Object... args) {
        return null;
    }
}
class StateOwner {
    StateListener listener;
}
class StateRegistry {
    OrderedMap providers = new OrderedMap();
    boolean restored;
    Bundle restoredState;
    static class StateProvider {
        Bundle saveState() {
            return null;
        }
    }
}
class StaticValueFactory {}
class StaticValueFactoryHolder {
    static StaticValueFactory INSTANCE;
}
class StatsCollector {}
class StatsCollectorFactory implements Provider {
    StatsCollectorFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class StatsContext {
    android.content.Context context;
}
class StatusCodes {
    static class Status extends ApiResult {
        static Status DISABLED;
        static Status ENABLED;
        static Status UNKNOWN;
    }
}
class StatusDispatcher {}
class StatusDispatcherFactory implements Provider {
    StatusDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class StatusEvent {}
interface StatusProvider {
    default boolean isKnown(int i) {
        return false;
    }
    default boolean isValidType(int type) {
        return false;
    }
}
class StatusResponse {
    StatusResponse(Object... args) {
    }
}
class StatusType {
    static class Builder extends LiteMessage.Builder {
        Builder(Object... args) {
        }
    }
    static class Kind {
        static Object[] all() {
            return new Object[0];
        }
    }
}
class Storage extends AppState {
    Context context;
    Object versionInfo;
    <R> R reportException(Object... args) {
        return null;
    }
}
class StorageConfig {}
class StorageConfigFactory implements Provider {
    StorageConfigFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class StorageConfigLoader {}
class StorageConfigLoaderFactory implements Provider {
    StorageConfigLoaderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class StorageDisplayListenerFactory implements Provider {
    StorageDisplayListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class StorageEventListenerFactory implements Provider {
    StorageEventListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class StorageFactory implements Provider {
    StorageFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
    static <R> R create(Object... args) {
        return null;
    }
}
class StorageManager {}
class StorageModule {}
class StorageSessionFactory implements Provider {
    StorageSessionFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class StreamDigest {}
class StringFactory {
    static <R> R provide(Object... args) {
        return null;
    }
}
class Stub {
    Stub(Object... args) {
    }
    static <R> R asInterface(Object... args) {
        return null;
    }
}
class SubscriptionEvent {}
interface Supplier extends Provider {
    default Object get() {
        return null;
    }
}
class SuppressedHelper {
    static SuppressedHelper instance = new SuppressedHelper();
    void addSuppressed(Throwable error, Throwable suppressed) {
    }
}
class Target {
    <R> R handleIntent(Object... args) {
        return null;
    }
}
class Task<T> {
    <R> R getResult(Object... args) {
        return null;
    }
    <R> R isComplete(Object... args) {
        return null;
    }
}
class TaskBannerListenerFactory implements Provider {
    TaskBannerListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskCallback {
    TaskCallback(Object... args) {
    }
}
class TaskCompletion {
    ResultSink resultSink;
}
class TaskCompletionListener<T> {
    <R> R onComplete(Object... args) {
        return null;
    }
}
class TaskConfigListenerFactory implements Provider {
    TaskConfigListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskExecutor {
    <R> R submit(Object... args) {
        return null;
    }
}
class TaskFuture {}
class SessionTask implements Callable<Session> {
    SessionTask(SessionProvider provider) {
    }
    public Session call() {
        return null;
    }
}
class TaskHolder {}
class TaskHolderFactory implements Provider {
    TaskHolderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskHub {}
class TaskHubFactory implements Provider {
    TaskHubFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskListener {}
class TaskMap<T, U> extends java.util.HashMap<T, U> {}
class TaskModule {}
class TaskNavigationListenerFactory implements Provider {
    TaskNavigationListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskQueue {}
class TaskQueueClickListenerFactory implements Provider {
    TaskQueueClickListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskQueueCompletionListenerFactory implements Provider {
    TaskQueueCompletionListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskQueueDispatchListenerFactory implements Provider {
    TaskQueueDispatchListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskQueueFactory {
    static Provider INSTANCE;
}
class TaskQueueImpressionListenerFactory implements Provider {
    TaskQueueImpressionListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskQueueLoadListenerFactory implements Provider {
    TaskQueueLoadListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskQueueRepositoryListenerFactory implements Provider {
    TaskQueueRepositoryListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskQueueStateListenerFactory implements Provider {
    TaskQueueStateListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskResult {}
class TaskRunner {}
class TaskRunnerBannerListenerFactory implements Provider {
    TaskRunnerBannerListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskRunnerFactory implements Provider {
    static Provider INSTANCE;
    public Object get() {
        return null;
    }
}
class TaskRunnerHolder implements Provider {
    static Provider INSTANCE;
    public Object get() {
        return null;
    }
}
class TaskRunnerLoadListenerFactory implements Provider {
    TaskRunnerLoadListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskRunnerPingListenerFactory implements Provider {
    TaskRunnerPingListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskRunnerProvider implements Provider {
    TaskRunnerProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskRunnerReportListenerFactory implements Provider {
    TaskRunnerReportListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskRunnerSettingsListenerFactory implements Provider {
    TaskRunnerSettingsListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskRunnerSnapshotListenerFactory implements Provider {
    TaskRunnerSnapshotListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskState {
    AdResult result;
}
class TaskStatusListenerFactory implements Provider {
    TaskStatusListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskSubscriptionListenerFactory implements Provider {
    TaskSubscriptionListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TaskUtils {
    static <R> R sortList(Object... args) {
        return null;
    }
}
class TaskViewStateListenerFactory implements Provider {
    TaskViewStateListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Theme {}
class ThemeFactory implements Provider {
    ThemeFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class Ticker {}
class TimeSource {}
class TimeoutFailure {
    TimeoutFailure(Object... args) {
    }
}
class TimeoutFuture<T> {
    ListenableFuture delegate;
    ScheduledFuture timer;
    <R> R setException(Object... args) {
        return null;
    }
    <R> R setFuture(Object... args) {
        return null;
    }
}
class TimeoutTask2 implements Runnable {
    TimeoutTask2(Object... args) {
    }
    public void run() {
    }
}
class Timer {}
class TimingSource {
    Object uptime;
}
interface ToggleListener {
    default void onToggle(boolean enabled) {
    }
}
class ToggleOwner {
    int state;
    <R> R applyState(Object... args) {
        return null;
    }
}
class TokenFactory implements Provider {
    TokenFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TokenListParcelableCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel source) {
        return null;
    }
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
class TokenStore {}
class Toolbar {}
class ToolbarFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class ToolbarPresenter {
    boolean menuPrepared;
    Object title;
    ToolbarView toolbarView;
    WindowCallback windowCallback;
}
class ToolbarView {
    <R> R getContext(Object... args) {
        return null;
    }
}
class TouchListenerFactory implements Provider {
    TouchListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TrackFormat {}
class TrackedFuture<T> {}
class Tracker {}
class TrackerAdEventListenerFactory implements Provider {
    TrackerAdEventListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TrackerErrorListenerFactory implements Provider {
    TrackerErrorListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TrackerEvent {}
class TrackerFactory implements Provider {
    TrackerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TrackerHub {}
class TrackerHubFactory implements Provider {
    TrackerHubFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TrackerInteractionListenerFactory implements Provider {
    TrackerInteractionListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TrackerLoadListenerFactory implements Provider {
    TrackerLoadListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TrackerProvider implements Provider {
    TrackerProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TrackerRevenueListenerRefFactory implements Provider {
    TrackerRevenueListenerRefFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TrackerTaskProvider implements Provider {
    TrackerTaskProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TrackingListenerFactory implements Provider {
    TrackingListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class TrackingModule {}
interface Transformer {
    default Object apply(Object input) {
        return null;
    }
}
class TransitionHelper {}
class Transport {}
class TypeManager {
    Object primitiveClass;
    <R> R getSupportedPrimitives(Object... args) {
        return null;
    }
}
class TypeRef<T> {
    Class<? super T> rawType;
}
class TypedFieldSetter {
    TypedFieldSetter(Object... args) {
    }
    StatusType.Builder builder;
    java.lang.reflect.Method isLimitedAdTrackingMethod;
    java.lang.reflect.Method method;
    SettingsBuilder settings;
    StatusType.Builder statusBuilder;
    public void applyTo() throws IllegalAccessException, java.lang.reflect.InvocationTargetException {
    }
    public void applyValue() throws IllegalAccessException, java.lang.reflect.InvocationTargetException {
    }
}
class UNSET {}
class UUID_Provider {}
class UiConfig {}
class UiEvent {}
class UiEventDispatcher {}
class UiEventDispatcherFactory implements Provider {
    UiEventDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class UiExecutor {}
class UiExecutors {
    static UiExecutor INSTANCE;
}
class UiListenersProvider implements Provider {
    UiListenersProvider(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class UiState {}
class UiStateFactory implements Provider {
    UiStateFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class UrlResolver {}
class UserAgentFactory implements Provider {
    UserAgentFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class UserData {}
class UserDataFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class UserInfo {}
class UserModule implements Provider {
    UserModule(Object... args) {
    }
    public Object get() {
        return null;
    }
    static <R> R provide(Object... args) {
        return null;
    }
}
class ValueAdapter<T> {}
interface ValueResolver {
    default Object resolve(ResolveContext context) {
        return null;
    }
}
class VideoDispatcher {}
class VideoDispatcherFactory implements Provider {
    VideoDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class VideoEmitter {}
class VideoEmitterFactory implements Provider {
    VideoEmitterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class VideoEventHandler {}
class VideoEventHandlerFactory implements Provider {
    VideoEventHandlerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class VideoFormat {
    Object bitrate;
    Object codecs;
    Object frameRate;
    Object height;
    Object mimeType;
    Object sampleMimeType;
    Object width;
}
class VideoHub {}
class VideoHubFactory implements Provider {
    VideoHubFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class VideoListener {}
class VideoListenerDispatcher {}
class VideoListenerDispatcherFactory implements Provider {
    VideoListenerDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class VideoListenerFactory implements Provider {
    VideoListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class VideoOptions {}
class VideoOptionsFactory implements Provider {
    VideoOptionsFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ViewBinding {}
class ViewCompat {
    ViewCompat(Object... args) {
    }
}
class ViewCompatApi17 extends ViewCompat {}
class ViewCompatApi18 extends ViewCompat {}
class ViewCompatApi21 extends ViewCompat {}
class ViewCompatApi24 extends ViewCompat {}
class ViewCompatApi26 extends ViewCompat {}
class ViewCompatApi28 extends ViewCompat {}
class ViewCompatBase extends ViewCompat {
    ViewCompatBase(Object... args) {
    }
    public ViewGroup.LayoutParams createDefaultLayoutParams() {
        return null;
    }
    public boolean isViewAttached(View view) {
        return false;
    }
}
class ViewComponent {}
class ViewComponentFactory implements Provider {
    ViewComponentFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ViewFactory implements Provider {
    ViewFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ViewInflater {}
class ViewInflaterFactory implements Provider {
    ViewInflaterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ViewMapCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel source) {
        return null;
    }
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
class ViewModelFactory {
    static <R> R provide(Object... args) {
        return null;
    }
}
class ViewModelModule {}
class ViewModelStoreOwner {}
class ViewModelWrapper {
    ViewModelWrapper(Object... args) {
    }
}
class ViewProviderFactory implements Provider {
    ViewProviderFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ViewState {}
class ViewStateEvent {}
class ViewStateFactory implements Provider {
    ViewStateFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ViewStateNavigationListenerFactory implements Provider {
    ViewStateNavigationListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ViewTracker {}
class ViewTrackerAnalyticsListenerFactory implements Provider {
    ViewTrackerAnalyticsListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ViewTrackerBannerListenerFactory implements Provider {
    ViewTrackerBannerListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ViewTrackerFactory implements Provider {
    ViewTrackerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
    static <R> R create(Object... args) {
        return null;
    }
}
class ViewUtils {
    static <R> R setTransitionName(Object... args) {
        return null;
    }
}
class ViewabilityChecker {}
class ViewabilityFactory implements Provider {
    ViewabilityFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ViewabilityTracker {}
class ViewabilityTrackerFactory {
    static <R> R create(Object... args) {
        return null;
    }
}
class Viewport {}
class ViewportFactory implements Provider {
    ViewportFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ViewportInfo {}
class ViewportInfoFactory implements Provider {
    ViewportInfoFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class ViewportTrackerFactory implements Provider {
    ViewportTrackerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class VisibilityBeaconListenerFactory implements Provider {
    VisibilityBeaconListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class VisibilityDispatcher {}
class VisibilityDispatcherFactory implements Provider {
    VisibilityDispatcherFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class VisibilityEmitter {}
class VisibilityEmitterFactory implements Provider {
    VisibilityEmitterFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class VisibilityListener {}
class VisibilityListenerFactory implements Provider {
    VisibilityListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class VisibilityLoadListenerFactory implements Provider {
    VisibilityLoadListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class VisibilityMonitor {}
class VisibilityMonitorFactory implements Provider {
    VisibilityMonitorFactory(Object... args) {
    }
    static Provider INSTANCE;
    public Object get() {
        return null;
    }
}
class VisibilityStateListenerFactory implements Provider {
    VisibilityStateListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class VolumeCallback {}
class VolumeChangeAction implements java.util.function.Consumer {
    VolumeChangeAction(Object... args) {
    }
    public void accept(Object listener) {
    }
}
class VolumeInfo {}
class WebViewAdEventListenerFactory implements Provider {
    WebViewAdEventListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class WebViewDismissListenerFactory implements Provider {
    WebViewDismissListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class WebViewHost extends JsBridge {
    Context getContext() {
        return null;
    }
}
class WebViewImpressionListenerFactory implements Provider {
    WebViewImpressionListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class WebViewLoadListenerFactory implements Provider {
    WebViewLoadListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class WebViewShowListenerFactory implements Provider {
    WebViewShowListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class WindowCallback {
    <R> R onMenuItemSelected(Object... args) {
        return null;
    }
}
class WorkState {
    static WorkState ENQUEUED;
}
class Worker {
    <R> R process(Object... args) throws java.io.IOException {
        return null;
    }
}
class WrappedCache {}
class Wrapper {
    SettingsData value;
    static <R> R provide(Object... args) {
        return null;
    }
}
class WrapperFactory implements Provider {
    WrapperFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
    static <R> R provide(Object... args) {
        return null;
    }
}
class WrapperListener {}
class WrapperSource {}
class WrapperSourceFactory implements Provider {
    WrapperSourceFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
class WrapperSourceListenerFactory implements Provider {
    WrapperSourceListenerFactory(Object... args) {
    }
    public Object get() {
        return null;
    }
}
interface Writer {
    default void fillBundle(Object bundle) {
    }
}
interface AdLoadedListener {}
