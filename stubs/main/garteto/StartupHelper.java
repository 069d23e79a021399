package garteto;

import android.app.Activity;

/**
 * Stand-in for the update-check library that the home screen starts (an "is a newer version in
 * the store?" helper). It asks no store: start() does nothing.
 */
public class StartupHelper {
    public StartupHelper(Activity activity) {
    }

    public void start() {
    }
}
