/*
 * Declares a callback that receives a non-null Result.
 */
package garteto;

import androidx.annotation.RecentlyNonNull;

public interface ResultCallback {
    void onResult(@RecentlyNonNull Result result);
}
