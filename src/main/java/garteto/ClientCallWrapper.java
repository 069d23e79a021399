/*
 * Turns an HttpCacheInterface into a pending future by asking it for a token for the stored
 * client. The ResultSource is returned at once, and the callback that receives the request's
 * answer wraps that same object.
 */
package garteto;

import android.os.RemoteException;

public final class ClientCallWrapper implements AsyncConverter {
    public final TokenListParcelable client;

    public ClientCallWrapper(TokenListParcelable client) {
        this.client = client;
    }

    @Override
    public final ListenableFuture convert(Object input) throws RemoteException {
        ResultSource sourceTask = new ResultSource();
        ((HttpCacheInterface) input).requestToken(this.client, new TokenResultCallback(sourceTask));
        return sourceTask;
    }
}
