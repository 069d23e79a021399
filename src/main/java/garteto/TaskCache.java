/*
 * Pairs an executor with a map of pending tasks keyed by a pair of strings. The map is marked as
 * guarded by this object, so code that touches it is expected to synchronize on the cache.
 */
package garteto;

import android.util.Pair;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class TaskCache {
    public final Executor executor;
    @GuardedBy("this")
    public final Map<Pair<String, String>, Task<TaskResult>> pendingTasks = new TaskMap<>();

    public TaskCache(Executor executor) {
        this.executor = executor;
    }
}
