/*
 * Supplier that builds a new Repository on each get, pulling the Context and SessionStore from
 * their providers at that moment rather than at construction.
 */
package garteto;

import android.content.Context;

public final class ServiceFactory implements Supplier {
    public final Provider<Context> contextProvider;
    public final Provider<SessionStore> settingsProvider;

    public ServiceFactory(Provider<Context> contextProvider, Provider<SessionStore> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        return new Repository(contextProvider.get(), settingsProvider.get());
    }
}
