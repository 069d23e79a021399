/*
 * Starts every signal loader in the set in one call and collects their futures in iteration order.
 * It returns a single future whose result a ResultCombiner builds from those futures and the given
 * value, using the stored executor.
 */
package garteto;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;

public final class FutureAggregator<T> {
    public final Executor executor;
    public final Set<SignalLoader<? extends SignalWriter<T>>> tasks;

    public final ListenableFuture<T> runAll(final T t) {
        final ArrayList list = new ArrayList<ListenableFuture>(this.tasks.size());
        for (final SignalLoader<? extends SignalWriter<T>> next : this.tasks) {
            final ListenableFuture<? extends SignalWriter<T>> load = next.load();
            // When the flag is on, each load gets a TaskCallback holding the loader and the clock
            // time at which the load started. The callback runs on the direct executor when that
            // future completes.
            if (FeatureFlags.flag.get()) {
                load.addListener(new TaskCallback(next, AppComponents.INSTANCE.clock.now()), Executors2.directExecutor);
            }
            list.add(load);
        }
        return new FutureResult<T>(FutureList.of(list), true, this.executor, new ResultCombiner(list, t));
    }

    public FutureAggregator(final Executor executor, final Set<SignalLoader<? extends SignalWriter<T>>> tasks) {
        this.executor = executor;
        this.tasks = tasks;
    }
}
