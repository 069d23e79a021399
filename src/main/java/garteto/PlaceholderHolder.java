/*
 * Empty final class with no members or behavior.
 */
package garteto;

public final class PlaceholderHolder {
}
