/*
 * Fans each AdEventListener call out through ListenerSet's dispatch. Each method wraps its
 * arguments in a call object, or uses a method reference, and hands it to dispatch. Because it is
 * itself an AdEventListener, it can stand wherever a single listener is expected.
 */
package garteto;

import java.util.Set;

public final class ListenerBroadcaster extends ListenerSet<AdEventListener> implements AdEventListener {
    public ListenerBroadcaster(Set<ListenerEntry<AdEventListener>> set) {
        super(set);
    }

    @Override
    public final void handleRequest(RequestInfo info) {
        dispatch(new HandleRequestCall(info));
    }

    @Override
    public final void handleResponse(RequestInfo info) {
        dispatch(new HandleResponseCall(info));
    }

    @Override
    public final void handleReset() {
        // handleReset takes no arguments, so a method reference serves instead of a call object.
        dispatch(AdEventListener::handleReset);
    }

    @Override
    public final void handleError(RequestInfo info) {
        dispatch(new HandleErrorCall(info));
    }

    @Override
    public final void setActive(boolean active) {
        dispatch(new SetActiveCall(active));
    }

    @Override
    public final void setVisible(boolean visible) {
        dispatch(new SetVisibleCall(visible));
    }
}
