/*
 * Client-side binder proxy for the advertising ID service. Each query builds a request parcel
 * stamped with the interface token, sends it under a fixed transaction code through
 * transactAndRead, then reads one value from the reply and recycles it. Booleans come back as an
 * int, where nonzero means true.
 */
package garteto;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy implements AdvertisingIdService, IInterface {
    public final IBinder remote;
    public final String descriptor;

    public AdvertisingIdServiceProxy(IBinder remote) {
        this.remote = remote;
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Every request has to start with this token so the remote side can check the interface; the
     * parcel is recycled by transactAndRead.
     */
    public final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * The call is synchronous (flag 0), and readException rethrows any error the service wrote.
     * The request is always recycled here, while the reply is recycled only on a RuntimeException
     * and otherwise belongs to the caller.
     */
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = obtainRequestParcel();
        Parcel reply = transactAndRead(1, data);
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = obtainRequestParcel();
        Parcel reply = transactAndRead(6, data);
        int version = ParcelCodec.VERSION;
        boolean limitAdTrackingEnabled = reply.readInt() != 0;
        reply.recycle();
        return limitAdTrackingEnabled;
    }

    @Override
    public final boolean setOptOutStatus(boolean optOutTrackingVar) throws RemoteException {
        Parcel data = obtainRequestParcel();
        int version = ParcelCodec.VERSION;
        data.writeInt(1);
        Parcel reply = transactAndRead(2, data);
        boolean optOutStatus = reply.readInt() != 0;
        reply.recycle();
        return optOutStatus;
    }
}
