/*
 * Supplies the module's set of AdEventListener references as its instance, after checking it
 * through AdHelpers.checkNotNull. builder creates a SetProviderBuilder for the given individual
 * and collection counts.
 */
package garteto;

import java.util.Set;

public final class SetProvider implements InstanceProvider {

    public final ActivityModule module;

    public SetProvider(ActivityModule module) {
        this.module = module;
    }

    public static SetProviderBuilder builder(int individualCount, int collectionCount) {
        return new SetProviderBuilder(individualCount, collectionCount);
    }

    @Override
    public final Object get() {
        Set<ListenerRef<AdEventListener>> listeners = this.module.listeners;
        AdHelpers.checkNotNull(listeners);
        return listeners;
    }
}
