/*
 * Tests AboutAppsActivity's rows. With the sample database installed, the version line, developer
 * name and email are shown, and each row's click starts an intent read back from the shadow.
 * Without the database, the developer is the fixed label and More shows a download toast. The
 * About image opens a profile dialog that its OK button closes.
 */
package kotlin.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amar.police.phonebook.AppTestRunner;
import amar.police.phonebook.R;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garteto.AppDatabase;
import testsupport.SampleData;

@RunWith(AppTestRunner.class)
public class AboutAppsActivityTest {

    /**
     * Builds the activity through the full create, start and resume cycle.
     */
    private static AboutAppsActivity open() {
        return Robolectric.buildActivity(AboutAppsActivity.class).setup().get();
    }

    @Test
    public void rowsShowTheAppAndTheDbDeveloperAndOpenTheirTargets() throws Exception {
        SampleData.install(RuntimeEnvironment.getApplication());
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.openDatabase();
        // Overwrites developer_name in every more_info row before the activity opens, so the shown
        // name shows it is read from the database.
        db.database.execSQL("UPDATE more_info SET developer_name = ?", new Object[]{"Dhaka Apps"});
        AboutAppsActivity about = open();

        assertEquals("Version : 1.0, Version Code : 1", about.buildVersionDescription.getText().toString());
        assertEquals("Dhaka Apps", about.developerDescription.getText().toString());
        assertEquals("developer@mail.example", about.emailDescription.getText().toString());

        about.rateLayout.performClick();
        // Rate opens the web store page for the app's package.
        assertEquals("https://play.google.com/store/apps/details?id=amar.police.phonebook",
                shadowOf(about).getNextStartedActivity().getDataString());
        about.fbLayout.performClick();
        assertEquals("fb://page/000000000000000", shadowOf(about).getNextStartedActivity().getDataString());
        about.emailLayout.performClick();
        // The email click starts a chooser that carries the mail intent in EXTRA_INTENT. The
        // address is that URI's scheme-specific part.
        Intent email = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("developer@mail.example", email.getData().getSchemeSpecificPart());
        // The sample's developer status is "0": More opens the app's own list.
        about.moreLayout.performClick();
        assertEquals(MoreApplicationActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.aboutDescription.performClick();
        // The about description's click starts an intent with a tel URI, and the space after the
        // colon is part of the data string.
        assertEquals("tel: 00000-000000", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutTheDatabaseDeveloperIsTheFixedLabelAndMoreAsksForTheDownload() {
        AboutAppsActivity about = open();
        assertEquals("Example Studio", about.developerDescription.getText().toString());
        about.moreLayout.performClick();
        // With no database installed, More shows the DatabaseDownload string as a toast and starts
        // no activity.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.DatabaseDownload), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(about).getNextStartedActivity());
    }

    @Test
    public void aboutImageOpensTheProfileDialogAndOkClosesIt() {
        AboutAppsActivity about = open();
        about.findViewById(R.id.About_Image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(R.id.Profile_Image);
        // The dialog's image is identified by the drawable resource it was created from.
        assertEquals(R.drawable.nasir_image, shadowOf(image.getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.buttonOk).performClick();
        // OK dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
