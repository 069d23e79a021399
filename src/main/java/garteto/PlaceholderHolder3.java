/*
 * Declares an empty final class; it has no fields or methods.
 */
package garteto;

public final class PlaceholderHolder3 {
}
