/*
 * Declares an empty final class with no members.
 */
package garteto;

public final class PlaceholderHolder2 {
}
