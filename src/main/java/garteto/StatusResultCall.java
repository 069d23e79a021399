/*
 * API call whose result is a Status: delivered results are cast to Status, and a failure Status
 * becomes the result unchanged.
 */
package garteto;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public abstract class StatusResultCall extends ApiMethodCall {
    public StatusResultCall(GoogleApiClient googleApiClient) {
        super(ApiConstants.CLIENT_KEY, googleApiClient);
    }

    @Override
    public final void onResult(Object obj) {
        setResult((Status) obj);
    }

    @Override
    public final Status createFailureResult(Status status) {
        return status;
    }
}
