/*
 * Callbacks for the destroy, pause and resume events of a host.
 */
package garteto;

@Deprecated
public interface LifecycleListener {
    void onDestroy();

    void onPause();

    void onResume();
}
