/*
 * Supplier that builds a new AdsCoordinator on each get call. Its five providers supply the host,
 * request manager, task executor, scheduled executor and ad config. The providers are stored
 * unresolved and queried only inside get, so each coordinator gets whatever they return at that
 * moment. The static create method just calls the constructor.
 */
package garteto;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider implements Supplier {

    // fields -------------------------------------------------------------------------------------

    public final Provider<ViewModelStoreOwner> hostProvider;
    public final Provider<AdRequestManager> loaderProvider;
    public final Provider<TaskExecutor> dispatcherProvider;
    public final Provider<ScheduledExecutorService> schedulerProvider;
    public final Provider<AdConfig> configProvider;

    // constructors -------------------------------------------------------------------------------

    public ServiceProvider(
        Provider<ViewModelStoreOwner> hostProvider,
        Provider<AdRequestManager> loaderProvider,
        Provider<TaskExecutor> dispatcherProvider,
        Provider<ScheduledExecutorService> schedulerProvider,
        Provider<AdConfig> configProvider) {
        this.hostProvider = hostProvider;
        this.loaderProvider = loaderProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.schedulerProvider = schedulerProvider;
        this.configProvider = configProvider;
    }

    // methods ------------------------------------------------------------------------------------

    public static ServiceProvider create(
        Provider<ViewModelStoreOwner> hostProvider,
        Provider<AdRequestManager> loaderProvider,
        Provider<TaskExecutor> dispatcherProvider,
        Provider<ScheduledExecutorService> schedulerProvider,
        Provider<AdConfig> configProvider) {
        return new ServiceProvider(hostProvider, loaderProvider, dispatcherProvider, schedulerProvider, configProvider);
    }

    @Override
    public final Object get() {
        // The providers are resolved in this order. One that throws stops the later ones from
        // being queried, and no coordinator is built.
        ViewModelStoreOwner host = hostProvider.get();
        AdRequestManager loader = loaderProvider.get();
        TaskExecutor dispatcher = dispatcherProvider.get();
        ScheduledExecutorService scheduler = schedulerProvider.get();
        AdConfig config = configProvider.get();

        // Nothing is cached: two get calls yield two coordinators, though the providers may hand
        // both the same dependency objects.
        return new AdsCoordinator(host, loader, dispatcher, scheduler, config);
    }
}
