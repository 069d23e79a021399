/*
 * Binder proxy over the given IBinder, handing the base class the ILocationCallback interface
 * descriptor.
 */
package garteto;

import android.os.IBinder;

public final class LocationCallbackProxy extends BaseBinderProxy implements LocationCallbackInterface {
    public LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }
}
