/*
 * Declares a function that merges two untyped values into one result.
 */
package garteto;

public interface BiCombiner {
    Object combine(Object first, Object second);
}
