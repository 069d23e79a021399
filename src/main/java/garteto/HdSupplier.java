/*
 * Loads an HdResult asynchronously by submitting a new HdTask to the stored executor. The task
 * receives this supplier, which carries the context and the settings, and every getTask call
 * submits a fresh task.
 */
package garteto;

import android.content.Context;

public final class HdSupplier implements Loader<HdResult> {
    public final TaskExecutor client;
    public final Context context;
    public final ServiceSettings settings;

    public HdSupplier(TaskExecutor client, Context context, ServiceSettings settings) {
        this.client = client;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final ListenableFuture<HdResult> getTask() {
        return client.submit(new HdTask(this));
    }
}
