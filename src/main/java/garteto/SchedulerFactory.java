/*
 * Builds a new TimeoutFetcher on each get() from the shared config and from the scheduled executor
 * and context that the providers supply at that moment. The constructor's first provider is not
 * stored.
 */
package garteto;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements Supplier {
    public final Provider<Context> contextProvider;
    public final Provider<ScheduledExecutorService> executorProvider;

    public SchedulerFactory(final Provider<ConfigHolder> provider, final Provider<ScheduledExecutorService> executorProvider, final Provider<Context> contextProvider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // the config comes from the shared provider, not from the constructor argument
        return new TimeoutFetcher((ConfigHolder) ConfigProvider.provider.get(), this.executorProvider.get(), this.contextProvider.get());
    }
}
