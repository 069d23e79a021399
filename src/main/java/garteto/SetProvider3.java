/*
 * Each get() reads the current listener set from the wrapped provider and wraps it in a new
 * SetHolder.
 */
package garteto;

import java.util.Set;

public final class SetProvider3 implements Supplier {
    public final Provider<Set<ListenerRef<AdData>>> providers;

    public SetProvider3(Provider<Set<ListenerRef<AdData>>> providers) {
        this.providers = providers;
    }

    @Override
    public final Object get() {
        final Set<ListenerRef<AdData>> value = this.providers.get();
        return new SetHolder(value);
    }
}
