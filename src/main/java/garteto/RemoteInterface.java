/*
 * Marker interface that adds nothing to IInterface.
 */
package garteto;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
