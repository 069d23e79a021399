/*
 * Adds the stored version to a Bundle under "omid_v" only when it is non-null, so a missing
 * version leaves the key absent.
 */
package garteto;

import android.os.Bundle;

public final class OmidVersionWriter implements Writer {
    public final String omidVersion;

    @Override
    public final void fillBundle(Object bundle) {
        Bundle target = (Bundle) bundle;
        String version = this.omidVersion;
        if (version != null) {
            target.putString("omid_v", version);
        }
    }

    public OmidVersionWriter(String version) {
        this.omidVersion = version;
    }
}
