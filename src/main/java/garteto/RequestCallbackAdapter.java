/*
 * Pending task that registers a result listener with the owner's service when it starts, and
 * delivers null to the listener if it is cancelled.
 */
package garteto;

import android.os.RemoteException;

public final class RequestCallbackAdapter extends RemoteServiceClient.PendingTask {
    public final RemoteServiceClient owner;
    public final ResultListener callback;

    @Override
    public final void onRequestStarted() throws RemoteException {
        this.owner.service.register(this.callback);
    }

    @Override
    public final void onRequestCancelled() {
        this.callback.deliver(null);
    }

    public RequestCallbackAdapter(RemoteServiceClient owner, ResultListener callback) {
        // Superclass call for an inner class: the owner becomes the enclosing instance of
        // PendingTask.
        owner.super(true);
        this.owner = owner;
        this.callback = callback;
    }
}
