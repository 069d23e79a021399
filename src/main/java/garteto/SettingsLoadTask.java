/*
 * Callable that reads a JSON array of preference keys from the app flags. It returns a
 * SettingsResult built from the owner's preferences and that array.
 */
package garteto;

import android.text.TextUtils;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

public final class SettingsLoadTask implements Callable {
    public final SettingsLoader owner;

    public SettingsLoadTask(SettingsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        SettingsLoader loader = this.owner;
        String value = AppConfig.INSTANCE.flags.get(SettingsKeys.PREFERENCE_KEYS);
        // An empty or missing flag value gives null, as does text below that is not a JSON array.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        JSONArray array;
        try {
            array = new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
        return new SettingsResult(SettingsLoader.toBundle(loader.prefs, array));
    }
}
