/*
 * Sends one ad request to a remote service once its client connects. resultFuture fails with
 * INTERNAL_ERROR when the call can't be made or the connection fails.
 */
package garteto;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

public final class RemoteAdRequestClient extends BaseRemoteClient {
    public RemoteAdRequestClient(Context context) {
        // The service client runs on a looper from the shared client factory and receives this
        // instance for its callbacks.
        this.client = new AdRequestServiceClient(context, AppComponents.INSTANCE.clientFactory.obtainLooper(), this, this);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (this.lock) {
            // Checking the started flag under the lock means repeated connection callbacks send
            // the request only once.
            if (!this.started) {
                this.started = true;
                try {
                    this.client.getService().sendRequest(this.request, new RequestCallback(this));
                } catch (RemoteException e) {
                    this.resultFuture.setException(new RequestError(ErrorCode.INTERNAL_ERROR));
                } catch (IllegalArgumentException e2) {
                    this.resultFuture.setException(new RequestError(ErrorCode.INTERNAL_ERROR));
                } catch (Throwable th) {
                    AppState storage = AppComponents.INSTANCE.storage;
                    ExceptionReporter.getInstance(storage.context, storage.versionInfo).report(th, "RemoteAdRequestClientTask.onConnected");
                    this.resultFuture.setException(new RequestError(ErrorCode.INTERNAL_ERROR));
                }
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResultInfo connectionResult) {
        this.resultFuture.setException(new RequestError(ErrorCode.INTERNAL_ERROR));
    }
}
