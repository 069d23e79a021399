/*
 * Maps string keys to AtomicReference holders. getOrCreate returns the existing holder or adds an
 * empty one, under this object's lock, so concurrent callers for one key share a single holder.
 */
package garteto;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyedReferenceCache<T> {
    public final Map<String, AtomicReference<T>> entries = new HashMap<>();

    public final AtomicReference<T> getOrCreate(String key) {
        AtomicReference<T> ref;
        synchronized (this) {
            if (!this.entries.containsKey(key)) {
                ref = new AtomicReference<>();
                this.entries.put(key, ref);
            }
            return this.entries.get(key);
        }
    }
}
