/*
 * Holds the data-collection switch for one persistence key, read once at construction. A value
 * saved in the preferences wins. Otherwise the manifest meta-data entry is used, and if neither
 * has it the switch defaults to true. The result is kept in an AtomicBoolean so that later reads
 * and writes of it are atomic.
 */
package garteto;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public class DataCollectionConfig {
    public final AtomicBoolean dataCollectionEnabled;
    public final Context context;
    public final SharedPreferences prefs;
    public final SettingsProvider settingsProvider;

    public DataCollectionConfig(Context context, String persistenceKey, SettingsProvider settingsProvider) {
        // Prefer device-protected storage on API 24+ so the context is usable before unlock.
        Context storageContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Object lock = ContextHelper.LOCK;
            if (!context.isDeviceProtectedStorage()) {
                storageContext = context.createDeviceProtectedStorageContext();
            }
        }
        // Everything below uses the storage context, including the package-manager lookup.
        this.context = storageContext;
        // Preferences come from storageContext too. The file name is
        // "com.google.firebase.common.prefs:" plus persistenceKey.
        this.prefs = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.settingsProvider = settingsProvider;
        boolean enabled = true;
        // A stored preference takes priority over the manifest setting.
        if (this.prefs.contains("firebase_data_collection_default_enabled")) {
            enabled = this.prefs.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // If the package cannot be found, enabled keeps its default of true.
            try {
                PackageManager packageManager = this.context.getPackageManager();
                if (packageManager != null) {
                    // Without GET_META_DATA, metaData is not filled in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        Bundle metaData = applicationInfo.metaData;
                        // Missing meta-data, or meta-data without the key, leaves enabled at true.
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        this.dataCollectionEnabled = new AtomicBoolean(enabled);
    }
}
