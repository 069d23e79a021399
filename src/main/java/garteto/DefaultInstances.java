/*
 * Holds one shared Registry2, created once when the class is initialized.
 */
package garteto;

public final class DefaultInstances {
    public static final Registry2 defaultInstance;

    static {
        defaultInstance = new Registry2();
    }
}
