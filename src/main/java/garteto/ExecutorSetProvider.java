/*
 * Injection factory: each get asks both providers again and passes their values to the static
 * ListenerModule.provideListenerSet. A null set fails the provision check instead of being
 * returned.
 */
package garteto;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ExecutorSetProvider implements Factory {
    public final Provider<ListenerSource> firstProvider;
    public final Provider<Executor> executorProvider;

    public ExecutorSetProvider(ListenerModule module, Provider<ListenerSource> firstProvider, Provider<Executor> executorProvider) {
        this.firstProvider = firstProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        Set set = ListenerModule.provideListenerSet((ListenerSource) this.firstProvider.get(), this.executorProvider.get());
        Helpers.checkProvisionNotNull(set);
        return set;
    }
}
