/*
 * Wraps a factory so that its value is computed on the first get and returned from then on, using
 * double-checked locking on volatile fields; the factory reference is dropped once the value is
 * stored. A null result is cached too, because only the sentinel marks the unset state.
 */
package garteto;

public class MemoizedProvider<T> implements DeferredProvider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = UNINITIALIZED;
    public volatile DeferredProvider<T> factory;

    public MemoizedProvider(DeferredProvider<T> factory) {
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
                    value = result;
                    factory = null;
                }
            }
        }
        return (T) result;
    }
}
