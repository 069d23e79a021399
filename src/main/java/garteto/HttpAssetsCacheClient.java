/*
 * Describes a Google Play services client for the HTTP assets cache service. The descriptor names
 * the remote interface, the start action names the intent used to reach the service, and
 * createServiceInterface turns the returned binder into an interface object.
 */
package garteto;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class HttpAssetsCacheClient extends GmsClient {
    public HttpAssetsCacheClient(Context context, Looper looper, ConnectionHandlers.ConnectionCallbacks connectionCallbacks, ConnectionHandlers.ConnectionFailedListener connectionFailedListener) {
        super(ContextHelper.getApplicationContext(context), looper, 166, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.ads.service.HTTP";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives a null interface rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process returns its local object directly; otherwise an
        // HttpCacheProxy wraps the remote binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
        if (queryLocalInterface instanceof HttpCacheInterface) {
            return (HttpCacheInterface) queryLocalInterface;
        }
        return new HttpCacheProxy(iBinder);
    }
}
