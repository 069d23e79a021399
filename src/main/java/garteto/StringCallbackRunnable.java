/*
 * Calls the callback's onEvent with the fixed eventName every time run is called.
 */
package garteto;

/**
 * Runnable that passes a string to a callback.
 */
public final class StringCallbackRunnable implements Runnable {

    public final StringEventCallback callback;
    public final String eventName;

    /**
     * Both values are stored unchanged, including null.
     */
    public StringCallbackRunnable(StringEventCallback callback, String eventName) {
        this.callback = callback;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        callback.onEvent(eventName);
    }
}
