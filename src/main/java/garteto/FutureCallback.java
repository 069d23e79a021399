/*
 * Receives the outcome of a future: a failure cause, or a value that may be null.
 */
package garteto;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface FutureCallback<V> {
    void onFailure(Throwable th);

    void onSuccess(@NullableDecl V v);
}
