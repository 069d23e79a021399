/*
 * Generic marker interface with no methods; it only tags a type with a parameter T.
 */
package garteto;

public interface TypedMarker<T> {
}
