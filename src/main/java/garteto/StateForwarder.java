/*
 * Passes the online state and timestamp to the owner's current listener, read on each call;
 * nothing happens while no listener is set.
 */
package garteto;

public final class StateForwarder {
    public final StateOwner owner;

    public final void forwardState(boolean online, long timestamp) {
        StateListener listener = this.owner.listener;
        if (listener != null) {
            listener.onStateChanged(online, timestamp);
        }
    }

    public StateForwarder(StateOwner owner) {
        this.owner = owner;
    }
}
