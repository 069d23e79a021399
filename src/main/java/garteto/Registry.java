/*
 * Holds one static, publicly settable Registry instance field.
 */
package garteto;

public class Registry {
    public static Registry instance;
}
