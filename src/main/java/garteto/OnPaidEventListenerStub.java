/*
 * Server side of the paid-event listener binder interface. asInterface turns a binder into a
 * listener, and dispatchTransaction decodes incoming calls for the PaidEventListenerAdapter
 * subclass.
 */
package garteto;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OnPaidEventListenerStub extends BaseStub implements OnPaidEventListener {
    public OnPaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    /**
     * A null binder gives null. A binder in this process returns its local listener directly, and
     * any other binder is wrapped in OnPaidEventListenerProxy.
     */
    public static OnPaidEventListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface internalIn = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        return internalIn instanceof OnPaidEventListener ? (OnPaidEventListener) internalIn : new OnPaidEventListenerProxy(binder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        ((PaidEventListenerAdapter) this).onPaidEvent((AdValueParcel) ParcelHelper.readTyped(data, AdValueParcel.CREATOR));
        reply.writeNoException();
        return true;
    }
}
