/*
 * Caches the result of a wrapped Provider: the first get computes it under a lock, later calls
 * return the stored value, and the factory is released afterwards. The static helpers avoid
 * wrapping an existing ScopedProvider or Lazy a second time. If the factory's own get re-enters
 * this provider and stores a different value first, the outer call throws IllegalStateException
 * instead of replacing it.
 */
package garteto;

import java.util.Objects;

public final class ScopedProvider<T> implements Lazy<T>, Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = UNINITIALIZED;
    public volatile Provider<T> factory;

    /**
     * A ScopedProvider is returned as it is; any other provider, null included, is wrapped, so a
     * null delegate fails only at the first get.
     */
    public static <P extends Provider<T>, T> Provider<T> ofProvider(P delegate) {
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        return new ScopedProvider<>(delegate);
    }

    /**
     * Any Lazy is returned as it is, so an existing cache is reused; otherwise the provider is
     * checked for null before it is wrapped.
     */
    public static <P extends Provider<T>, T> Lazy<T> ofLazy(P provider) {
        if (provider instanceof Lazy) {
            return (Lazy<T>) provider;
        }
        return new ScopedProvider<>(Objects.requireNonNull(provider));
    }

    public ScopedProvider(Provider<T> factory) {
        this.factory = factory;
    }

    @Override
    public T get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    Object current = value;
                    // alreadySet is true only when the factory call stored a value through a
                    // nested get on this same provider; Java locks are re-entrant, so that nested
                    // call does not block. Getting the same instance back is accepted, and a
                    // different one is an error.
                    boolean alreadySet = true;
                    if (current == UNINITIALIZED) {
                        alreadySet = false;
                    }
                    if (alreadySet && current != result) {
                        String currentText = String.valueOf(current);
                        String resultText = String.valueOf(result);
                        // The capacity is both texts' lengths plus 118 for the fixed wording; it
                        // only sizes the buffer and does not limit the message.
                        StringBuilder sb = new StringBuilder(currentText.length() + 118 + resultText.length());
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(currentText);
                        sb.append(" & ");
                        sb.append(resultText);
                        sb.append(". ");
                        sb.append("This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    value = result;
                    factory = null;
                }
            }
        }
        return (T) result;
    }
}
