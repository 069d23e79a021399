/*
 * Generic source of values of type T, fetched by calling get.
 */
package garteto;

public interface Provider<T> {

    T get();
}
