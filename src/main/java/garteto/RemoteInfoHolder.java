/*
 * Fetches a description from a remote source once, at construction, and returns it from toString.
 * Later changes to the remote field do not refresh the description.
 */
package garteto;

import android.os.RemoteException;

public final class RemoteInfoHolder {

    // fields -------------------------------------------------------------------------------------

    public RemoteInfoSource remote;
    public final String description;

    // constructors -------------------------------------------------------------------------------

    public RemoteInfoHolder(RemoteInfoSource remote) {
        this.remote = remote;
        String description;
        try {
            description = remote.fetchDescription();
        } catch (RemoteException unused) {
            description = null;
        }
        this.description = description;
    }

    // methods ------------------------------------------------------------------------------------


    @Override
    public final String toString() {
        return description;
    }
}
