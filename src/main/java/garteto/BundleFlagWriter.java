/*
 * Writes request flags into a Bundle: "gct" is always set to the stored string, and "de" is set to
 * "1" only when the debug flag is true.
 */
package garteto;

import android.os.Bundle;

public final class BundleFlagWriter implements Writer {
    public final String gctValue;
    public final boolean debugFlag;

    public BundleFlagWriter(String telephonyString, boolean isDebugBuild) {
        this.gctValue = telephonyString;
        this.debugFlag = isDebugBuild;
    }

    @Override
    public final void fillBundle(Object bundle) {
        // The argument must be a Bundle, or the cast throws ClassCastException.
        Bundle b = (Bundle) bundle;
        b.putString("gct", gctValue);
        if (debugFlag) {
            b.putString("de", "1");
        }
    }
}
