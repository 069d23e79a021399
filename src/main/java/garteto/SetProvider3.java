package garteto;

import java.util.Set;

/**
 * Every get() wraps the provided set in a new SetHolder.
 */
public final class SetProvider3 implements fb3 {
    public final pb3<Set<ListenerRef<AdData>>> providers;

    public SetProvider3(pb3<Set<ListenerRef<AdData>>> providers) {
        this.providers = providers;
    }

    @Override
    public final Object get() {
        final Set<ListenerRef<AdData>> value = this.providers.get();
        return new SetHolder(value);
    }
}
