/*
 * Loads a FetchResult by starting the fetcher with the stored context and bounding the pending
 * result with a timeout in milliseconds, taken from the fetchTimeoutMs flag and run on the given
 * scheduled executor. The outcome is then converted with the FetchResult constructor on
 * AdExecutors.DEFAULT. Each load call starts a new fetch.
 */
package garteto;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutFetcher implements Loader<FetchResult> {

    public ContextFetcher fetcher;
    public ScheduledExecutorService executor;
    public Context context;

    public TimeoutFetcher(ContextFetcher fetcher, ScheduledExecutorService executor, Context context) {
        this.fetcher = fetcher;
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final AsyncResult<FetchResult> load() {
        ContextFetcher fetcher = this.fetcher;
        Context context = this.context;
        AsyncResult pending = fetcher.fetch(context);
        ScheduledExecutorService executor = this.executor;
        ClientSingletons singletons = ClientSingletons.INSTANCE;
        Flag timeoutFlag = FlagRegistry.fetchTimeoutMs;
        // The timeout flag is read on every load call rather than held in this class.
        AsyncResult timed = FutureUtils.withTimeout(pending, (Long) singletons.flags.read(timeoutFlag), TimeUnit.MILLISECONDS, executor);
        return FutureUtils.transform(timed, FetchResult::new, AdExecutors.DEFAULT);
    }
}
