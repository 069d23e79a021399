/*
 * Covers two SDK internals. An advertising-id fetch whose client future never completes returns
 * without throwing, even on a second call. DataCollectionConfig reads its data-collection default
 * from device-protected shared preferences named after the app.
 */
package garteto;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class SdkInternalsTest {

    @Test
    public void aFetchAfterTheWaitForTheAdIdClientTimedOutReturnsQuietly() {
        SignalSource source = new SignalSource();
        source.adIdEnabled = true;
        // A client that never becomes ready: the first fetch waits 2 s and gives up.
        source.adIdClientFuture = new FutureTask<>(() -> null);
        AdIdFetchTask task = new AdIdFetchTask(source, null, null, null, 0);
        task.source = source;
        task.fetchAdvertisingId();
        // The second call runs after the first wait has given up; the test passes if neither call
        // throws.
        task.fetchAdvertisingId();
    }

    @Test
    public void theDataCollectionSettingIsReadFromDeviceProtectedStorage() {
        Context context = RuntimeEnvironment.getApplication();
        // The preferences file name ends in "app", the name later passed to DataCollectionConfig.
        // commit writes synchronously, so the false value is stored before the config reads it.
        context.createDeviceProtectedStorageContext().getSharedPreferences("com.google.firebase.common.prefs:app", 0)
                .edit().putBoolean("firebase_data_collection_default_enabled", false).commit();
        // The stored false overrides the enabled default.
        assertFalse(new DataCollectionConfig(context, "app", null).dataCollectionEnabled.get());
    }
}
