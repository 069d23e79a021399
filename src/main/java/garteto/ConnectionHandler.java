/*
 * Turns connection callbacks from a remote client into a ResultSource outcome. On connect, the
 * client's service object is handed to the listener as the result. On suspension, the listener
 * fails with a RuntimeException whose message joins "onConnectionSuspended: " with the cause code.
 */
package garteto;

import android.os.Bundle;
import android.os.DeadObjectException;

public final class ConnectionHandler implements RemoteServiceClient.ConnectionCallbacks {
    public final ServiceClient client;
    public final ResultSource listener;

    public ConnectionHandler(ServiceClient serviceClient, ResultSource connectListener) {
        this.client = serviceClient;
        this.listener = connectListener;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        try {
            // The service is read from client.remoteClient only once the connection reports
            // success, so the listener gets a live service object.
            this.listener.setResult((RemoteService) this.client.remoteClient.getService());
        } catch (DeadObjectException e) {
            // A dead binder while fetching the service ends the pending result with that failure
            // instead of a value.
            this.listener.setException(e);
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ResultSource connectListener = this.listener;
        connectListener.setException(new RuntimeException(StringUtils.concatWithInt(34, "onConnectionSuspended: ", cause)));
    }
}
