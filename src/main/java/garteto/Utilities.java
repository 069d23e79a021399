/*
 * Defines no fields or methods beyond a public no-argument constructor.
 */
package garteto;

public final class Utilities {
    public Utilities() {
    }
}
