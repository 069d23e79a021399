package garteto;

import android.content.Context;

/**
 * Each call to create submits a new SessionTask to the executor and returns its future.
 */
public final class SessionProvider implements Loader<Session> {
    public final UUID_Provider appContext;
    public final Context context;
    public final String name;
    public final TaskExecutor executor;

    public SessionProvider(UUID_Provider appContext, Context context, String name, TaskExecutor executor) {
        this.appContext = appContext;
        this.context = context;
        this.name = name;
        this.executor = executor;
    }

    @Override
    public final ListenableFuture<Session> create() {
        return this.executor.submit(new SessionTask(this));
    }
}
