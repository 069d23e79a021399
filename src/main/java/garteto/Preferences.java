package garteto;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * Tells a listener the new value whenever the given key changes in the default preferences.
 */
public class Preferences {
    // SharedPreferences keeps its listeners weakly, so they are held here.
    public static final ArrayList<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new ArrayList<>();

    /**
     * Each call adds a listener that is never removed, so registering the same key twice reports
     * every change twice.
     */
    public static void addListener(Context context, final String key, final ValueListener listener) {
        SharedPreferences.OnSharedPreferenceChangeListener changeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences prefs, String changedKey) {
                // Changes to other keys are ignored.
                if (key.equals(changedKey)) {
                    // A removed key reads as null, and String.valueOf turns that into the text
                    // "null".
                    listener.onValueChanged(String.valueOf(prefs.getAll().get(key)));
                }
            }
        };
        listeners.add(changeListener);
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(changeListener);
    }
}
