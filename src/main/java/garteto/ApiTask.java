/*
 * Abstract base for a task run against an ApiHost client. It holds a status code fixed at
 * construction and declares hooks for delivering a Status, executing, reporting a result and
 * failing. The static helper turns a RemoteException into a Status with code 19.
 */
package garteto;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiTask {

    // fields -------------------------------------------------------------------------------------

    public final int statusCode;

    // constructors -------------------------------------------------------------------------------

    public ApiTask(int statusCode) {
        this.statusCode = statusCode;
    }

    // methods ------------------------------------------------------------------------------------

    public static Status toStatus(RemoteException exception) {
        String name = exception.getClass().getSimpleName();

        String message = exception.getLocalizedMessage();
        String separator = ": ";

        // A null localized message becomes the text null, giving e.g. "DeadObjectException: null".
        String fullMessage = name + separator + message;
        return new Status(19, fullMessage);
    }

    public abstract void deliverStatus(Status status);

    public abstract void executeOn(ApiHost.Client<?> client) throws DeadObjectException;

    public abstract void notifyResult(ApiResult result, boolean success);

    public abstract void fail(Exception exception);
}
