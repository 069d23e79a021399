/*
 * Binder-style callback interface whose single method delivers a list of PackageItem results.
 */
package garteto;

import android.os.IInterface;

import java.util.List;

public interface ListResultListener extends IInterface {
    void onResults(List<PackageItem> items);
}
