/*
 * Receives app-event binder calls. Code 1 carries two strings, which are read in order and passed
 * to the wrapped listener; this only works because the stub is an AppEventListenerAdapter.
 */
package garteto;

import android.os.Parcel;

public abstract class AppEventListenerStub extends BaseStub implements AppEventListener {
    public static final int RESERVED = 0;

    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        ((AppEventListenerAdapter) this).listener.onAppEvent(data.readString(), data.readString());
        reply.writeNoException();
        return true;
    }
}
