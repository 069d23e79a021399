/*
 * Writes the held token into a JSON object as "attok" inside a nested "pii" object, which it
 * fetches or creates through JsonUtils.
 */
package garteto;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PiiAttokWriter implements SignalWriter {
    public String token;

    public PiiAttokWriter(final String token) {
        this.token = token;
    }

    @Override
    public final void apply(final Object o) {
        final JSONObject jsonObject = (JSONObject) o;
        try {
            final JSONObject pii = JsonUtils.getOrCreateObject(jsonObject, "pii");
            // A null or empty token writes nothing. A JSONException is logged rather than thrown.
            if (!TextUtils.isEmpty(this.token)) {
                pii.put("attok", this.token);
            }
        }
        catch (JSONException ex) {
            Logger4.logError();
        }
    }
}
