/*
 * Abstract base whose subclasses report a Throwable through getFailure.
 */
package garteto;

public abstract class ErrorHolder {
    public ErrorHolder() {
    }

    public abstract Throwable getFailure();
}
