/*
 * Holds DEFAULT_VALUE, which is zero, assigned in a static block.
 */
package garteto;

public final class DefaultConstants extends ConstantsBase {

    // constants ----------------------------------------------------------------------------------

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
