package garteto;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Loads every task in the set at once and hands the futures, in set iteration order, to one
 * combined result.
 */
public final class FutureAggregator<T> {
    public final Executor executor;
    public final Set<wd2<? extends td2<T>>> tasks;

    public final dw2<T> runAll(final T t) {
        final ArrayList list = new ArrayList<dw2>(this.tasks.size());
        for (final wd2<? extends td2<T>> next : this.tasks) {
            final dw2<? extends td2<T>> load = next.load();
            // Timing callbacks attach only while the flag is on, and run directly on the
            // completing thread.
            if (FeatureFlags.flag.get()) {
                load.b(new TaskCallback(next, AppComponents.INSTANCE.clock.now()), Executors2.directExecutor);
            }
            list.add(load);
        }
        return new FutureResult<T>(FutureList.of(list), true, this.executor, new ResultCombiner(list, t));
    }

    public FutureAggregator(final Executor executor, final Set<wd2<? extends td2<T>>> tasks) {
        this.executor = executor;
        this.tasks = tasks;
    }
}
