/*
 * Type whose elements can be walked with an Iterator.
 */
package garteto;

import java.util.Iterator;

public interface Traversable<T> {
    Iterator<T> iterator();
}
