/*
 * Single-method callback with no arguments and no result.
 */
package garteto;

public interface Task2 {
    void run();
}
