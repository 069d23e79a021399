/*
 * Writes the stored token into a Bundle under the key "rtb"; write casts its argument, so anything
 * other than a Bundle throws ClassCastException.
 */
package garteto;

import android.os.Bundle;

public final class RtbTokenWriter implements ParamsWriter {
    public final String token;

    public RtbTokenWriter(String token) {
        this.token = token;
    }

    @Override
    public final void write(Object bundle) {
        ((Bundle) bundle).putString("rtb", this.token);
    }
}
