/*
 * Adapts BaseClient connection callbacks to an ApiCallback: suspension causes pass through
 * unchanged, while connection events always reach the delegate with null instead of the received
 * Bundle.
 */
package garteto;

import android.os.Bundle;

public final class CallbackAdapter implements BaseClient.ConnectionCallbacks {
    public final ApiCallback delegate;

    public CallbackAdapter(ApiCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        delegate.onConnected(null);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        delegate.onConnectionSuspended(cause);
    }
}
