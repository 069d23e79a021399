/*
 * Injection factory that reads a config and a context, submits a RequestClientTask built from them
 * to the task executor, and returns the future rather than a finished client.
 */
package garteto;

import android.content.Context;

public final class RequestClientProvider implements Factory {
    public final Provider<RequestConfig> configProvider;
    public final Provider<Context> contextProvider;
    public final Provider<TaskExecutor> builderProvider;

    public RequestClientProvider(Provider<RequestConfig> configProvider, Provider<Context> contextProvider, Provider<TaskExecutor> builderProvider) {
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public final Object get() {
        RequestConfig config = this.configProvider.get();
        Context context = this.contextProvider.get();
        TaskFuture future = this.builderProvider.get().submit(new RequestClientTask(config, context));
        // A null future fails the provision check.
        Helpers.checkProvisionNotNull(future);
        return future;
    }
}
