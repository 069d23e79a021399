package garteto;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Builds a new TimeoutFetcher on every get(), reading the executor and context from their
 * providers at call time.
 */
public final class SchedulerFactory implements fb3 {
    public final pb3<Context> contextProvider;
    public final pb3<ScheduledExecutorService> executorProvider;

    public SchedulerFactory(final pb3<ConfigHolder> provider, final pb3<ScheduledExecutorService> executorProvider, final pb3<Context> contextProvider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // the config comes from the shared provider, not from the constructor argument
        return new TimeoutFetcher((ConfigHolder) ConfigProvider.provider.get(), this.executorProvider.get(), this.contextProvider.get());
    }
}
