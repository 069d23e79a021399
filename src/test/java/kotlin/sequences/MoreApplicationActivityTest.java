/*
 * Robolectric tests for MoreApplicationActivity on the sample database. They cover the list of
 * three promoted apps and the own banner, a tap that opens the store page or launches an installed
 * app, and the Play Store instruction dialog shown when the developer status is "0".
 * setDeveloperStatus changes the more_info table through AppDatabase before the activity is
 * opened.
 */
package kotlin.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amar.police.phonebook.AppTestRunner;
import amar.police.phonebook.R;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

import garteto.AppDatabase;
import testsupport.SampleData;

@RunWith(AppTestRunner.class)
public class MoreApplicationActivityTest {

    @Before
    public void installSampleDatabase() throws Exception {
        SampleData.install(RuntimeEnvironment.getApplication());
    }

    private static void setDeveloperStatus(String status) {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The database is opened before db.database is used for the update.
        db.openDatabase();
        // Without a WHERE clause the update sets the status on every more_info row.
        db.database.execSQL("UPDATE more_info SET developer_Status = ?", new Object[]{status});
    }

    private static MoreApplicationActivity open() {
        MoreApplicationActivity activity = Robolectric.buildActivity(MoreApplicationActivity.class).setup().get();
        // Idling lets the list and the banner load before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String title(RecyclerView list, int row) {
        // getChildAt takes the index among laid-out children, not an adapter position. That is
        // enough here, because all three rows fit on screen.
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void listsTheSampleAppsAndATapOnOneNotInstalledOpensTheStore() {
        // With status "1" the ads are off, so the own banner is shown. Its title must be one of
        // the three listed apps.
        setDeveloperStatus("1");
        MoreApplicationActivity activity = open();

        assertEquals(3, activity.recyclerView.getChildCount());
        assertEquals(Arrays.asList("Duty Roster", "Traffic Guide", "Lost and Found"),
                Arrays.asList(title(activity.recyclerView, 0), title(activity.recyclerView, 1), title(activity.recyclerView, 2)));
        // With the ads off, the own banner shows one of the apps.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Own_Banner).getVisibility());
        assertTrue(Arrays.asList("Duty Roster", "Traffic Guide", "Lost and Found").contains(activity.bannerTitle.getText().toString()));

        // Traffic Guide is not installed, so the tap opens its market URL.
        activity.recyclerView.getChildAt(1).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.trafficguide", store.getDataString());
    }

    @Test
    public void installedAppLaunchesAndStatusZeroShowsTheStoreInstructions() {
        // Registers com.example.dutyroster with a MAIN/LAUNCHER activity, so the package counts as
        // installed and has a launch component.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.dutyroster";
        packages.installPackage(info);
        ComponentName launcher = new ComponentName("com.example.dutyroster", "com.example.dutyroster.Main");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        MoreApplicationActivity activity = open();

        activity.recyclerView.getChildAt(0).performClick();
        // The started intent targets the registered launcher activity, not the store.
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());

        // The sample's developer status is "0": an app that is not installed gets the instructions.
        activity.recyclerView.getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog names the tapped app and mentions the developer name, Example Studio, in its
        // instructions. buttonOk closes it.
        assertEquals("Lost and Found", ((TextView) dialog.findViewById(R.id.Ads_AppName)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.PlayStore_Instruction)).getText().toString().contains("Example Studio"));
        dialog.findViewById(R.id.buttonOk).performClick();
        assertTrue(!dialog.isShowing());
    }
}
