/*
 * Tests each hand-over on the way into the app. PermissionActivity either asks for its six
 * permissions and starts SplashActivity once they are granted, or starts it at once when they were
 * granted before. SplashActivity shows the app version, writes fresh configuration into the local
 * database in the background, and starts MainActivity after three seconds unless it was closed
 * first. StartApp reuses PERMISSIONS to skip the request.
 */
package kotlin.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import amar.police.phonebook.AppTestRunner;
import amar.police.phonebook.R;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import garteto.AppDatabase;
import testsupport.SampleData;

/** PermissionActivity -> SplashActivity -> MainActivity. */
@RunWith(AppTestRunner.class)
public class StartChainTest {

    /**
     * The six permissions PermissionActivity requests; both the request-length check and
     * grantPermissions depend on this list.
     */
    static final String[] PERMISSIONS = {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.NFC", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Test
    public void permissionsAskedThenGrantedOpenTheSplash() {
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals(6, shadowOf(permission).getLastRequestedPermission().requestedPermissions.length);

        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted.
        int[] granted = new int[6];
        permission.onRequestPermissionsResult(112, PERMISSIONS, granted);
        assertEquals(SplashActivity.class.getName(), shadowOf(permission).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedPermissionsGoStraightToTheSplash() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(permission).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashShowsTheVersionStoresTheConfigAndOpensTheHomeAfterThreeSeconds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SampleData.install(app);
        // Stale values are written into the installed database first, so the assertions below can
        // tell that the splash replaced them.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("database.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE more_info SET developer_name = 'old'");
        db.execSQL("UPDATE ad_unit SET ads_click_count = 9");
        db.execSQL("DELETE FROM more_apps");
        db.close();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version : 1.0, Version Code : 1", ((TextView) splash.findViewById(R.id.VersionTxt)).getText().toString());
        AppDatabase stored = splash.databaseManager;
        // The refresh runs off the main thread, so the test waits for the three more_apps rows
        // deleted above to come back before it checks the other fields.
        MainActivityTest.waitFor(() -> stored.getMoreApps().getCount() == 3);
        assertEquals("Example Studio", stored.getDeveloperName());
        assertEquals(3, stored.getAdsClickCount());

        // The splash starts the home only after three seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aSplashLeftBeforeThreeSecondsOpensNoHome() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is destroyed before the delay ends, so idling past three seconds must start
        // nothing.
        controller.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
