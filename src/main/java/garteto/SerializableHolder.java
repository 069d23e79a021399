/*
 * Mutable serializable box for one value; toString gives "null" when it is empty.
 */
package garteto;

import java.io.Serializable;

public final class SerializableHolder<T> implements Serializable {
    public T value;

    public SerializableHolder() {
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
