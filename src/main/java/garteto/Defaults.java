/*
 * Holds one shared Registry3, created when the class is first loaded.
 */
package garteto;

public final class Defaults {
    public static final Registry3 defaultRegistry = new Registry3();
}
