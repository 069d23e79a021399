/*
 * Supplier that builds a new SessionWrapper on each get() from the current values of a session
 * provider and a bundle provider, session first.
 */
package garteto;

import android.os.Bundle;

public final class NativeContentAdFactory implements Supplier {
    public final Provider<SessionInfo> sessionProvider;
    public final Provider<Bundle> bundleProvider;

    public NativeContentAdFactory(Provider<SessionInfo> sessionProvider, Provider<Bundle> bundleProvider) {
        this.sessionProvider = sessionProvider;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public final Object get() {
        return new SessionWrapper(this.sessionProvider.get(), this.bundleProvider.get());
    }
}
