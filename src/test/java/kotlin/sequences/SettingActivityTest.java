/*
 * Robolectric tests for SettingActivity and the preferences it stores through MyApplication.
 * Background colour, theme and text colour are picked from dialogs of named buttons, font sizes
 * come from seek bars, and a radio button sets the language. Each test changes a setting through
 * the views and reads it back from the application, from a newly opened settings screen, or from
 * another activity built afterwards, which shows that the stored choice is applied. Other tests
 * cover resetting to defaults, clearing app data after a confirmation, and going back to the home
 * screen.
 */
package kotlin.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amar.police.phonebook.AppTestRunner;
import amar.police.phonebook.R;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import testsupport.SampleData;

@RunWith(AppTestRunner.class)
public class SettingActivityTest {
    private MyApplication app;

    @Before
    public void installSampleDatabase() throws Exception {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        SampleData.install(app);
    }

    /**
     * Each call builds a new activity through create, start and resume, so a second call shows
     * what the screen reads back from the stored preferences.
     */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * The dialog's content view holds one ViewGroup whose children are all Buttons labelled with
     * resource names. The button whose text matches exactly is clicked, and a missing label fails
     * the test.
     */
    private static void pick(Dialog dialog, String name) {
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            Button button = (Button) buttons.getChildAt(i);
            if (button.getText().toString().equals(name)) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError(name + " not offered");
    }

    /**
     * Resolves a colour resource id to its ARGB int, so it can be compared with what a drawable or
     * a theme reports.
     */
    private int color(int id) {
        return app.getResources().getColor(id);
    }

    @Test
    public void backgroundColourChoiceColoursTheNextScreen() {
        SettingActivity settings = open();
        settings.findViewById(R.id.selectBgColor).performClick();
        pick(ShadowDialog.getLatestDialog(), "colorPrimaryRed");

        // The choice is stored as the decimal string of the resource id, not as the colour value.
        assertEquals(String.valueOf(R.color.colorPrimaryRed), app.getBgColor());
        // MoreApplicationActivity is built after the choice, which shows that a screen opened
        // later picks up the background colour.
        View list = Robolectric.buildActivity(MoreApplicationActivity.class).setup().get().findViewById(R.id.llView);
        assertEquals(color(R.color.colorPrimaryRed), ((ColorDrawable) list.getBackground()).getColor());
    }

    @Test
    public void themeChoiceIsStoredAndTheNextScreenIsDrawnInIt() {
        SettingActivity settings = open();
        settings.findViewById(R.id.selectTheme).performClick();
        pick(ShadowDialog.getLatestDialog(), "AppTheme_Indigo");
        settings.findViewById(R.id.selectTextColor).performClick();
        pick(ShadowDialog.getLatestDialog(), "black");

        // Picking a theme stores its style id and also the matching primary colour, which
        // getThemePrimaryColor returns.
        assertEquals(String.valueOf(R.style.AppTheme_Indigo), app.prefs.getString(MyApplication.PreferenceKey.APP_THEME.name(), null));
        assertEquals(String.valueOf(R.color.colorPrimaryIndigo), app.getThemePrimaryColor());
        assertEquals(String.valueOf(R.color.black), app.getTextColor());
        AboutAppsActivity about = Robolectric.buildActivity(AboutAppsActivity.class).setup().get();
        TypedValue primary = new TypedValue();
        // Resolving colorPrimary against the new activity's theme checks that the stored style was
        // applied when that activity was created.
        about.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        assertEquals(color(R.color.colorPrimaryIndigo), primary.data);
        assertEquals(color(R.color.colorPrimaryIndigo), ((ColorDrawable) about.findViewById(R.id.About_App).getBackground()).getColor());
        assertEquals(color(R.color.black), about.appNameTitle.getCurrentTextColor());
    }

    @Test
    public void fontSizesAndLanguagePersist() {
        SettingActivity settings = open();
        // The new size is acted on in the listener's onStopTrackingTouch, so the test calls it by
        // hand after setting the progress.
        settings.fontSizeSeekBar.setProgress(8);
        shadowOf(settings.fontSizeSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(settings.fontSizeSeekBar);
        settings.contentSizeSeekBar.setProgress(20);
        shadowOf(settings.contentSizeSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(settings.contentSizeSeekBar);
        settings.MyGridRadio.performClick();
        // Both sizes are the progress plus 10: progress 8 gives 18, and content progress 20 gives
        // 30.
        assertEquals("18", settings.fontSizeText.getText().toString());

        SettingActivity again = open();
        assertEquals(18, app.getFontSize());
        assertEquals(30, app.getContentFontSize());
        // Clicking the grid radio selected the Bangla language.
        assertEquals("BANGLA", app.getLanguage());
        assertEquals(8, again.fontSizeSeekBar.getProgress());
        assertEquals("30", again.contentFontSizeText.getText().toString());
        assertTrue(again.MyGridRadio.isChecked());
    }

    @Test
    public void resetRestoresTheDefaults() {
        // Any AsyncTask the reset starts runs inline, so idling the looper afterwards is enough to
        // finish it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Non-default values go straight into the preferences; commit writes them synchronously,
        // before the activity reads them.
        app.prefs.edit().putInt(MyApplication.PreferenceKey.FONT_SIZE.name(), 25)
                .putString(MyApplication.PreferenceKey.BG_COLOR.name(), String.valueOf(R.color.black)).commit();
        app.setLanguage("BANGLA");
        SettingActivity settings = open();
        // The stored size 25 shows as progress 15, by the same offset of 10.
        assertEquals(15, settings.fontSizeSeekBar.getProgress());

        settings.findViewById(R.id.resetSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Settings Reset Successful", ShadowToast.getTextOfLatestToast());
        assertEquals(16, app.getFontSize());
        assertEquals(String.valueOf(R.color.colorPrimaryIndigo), app.getBgColor());
        assertEquals("ENGLISH", app.getLanguage());
        // The default size 16 maps back to progress 6, and the list radio is checked again for
        // English.
        assertEquals(6, settings.fontSizeSeekBar.getProgress());
        assertTrue(settings.MyListRadio.isChecked());
    }

    @Test
    public void clearAppsDataAsksAndYesClearsIt() {
        SettingActivity settings = open();
        settings.findViewById(R.id.ClearCaches).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Yes asks the activity manager to clear the app's user data; the shadow records the
        // request without acting on it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue(shadowOf(manager).isApplicationUserDataCleared());
    }

    @Test
    public void backAndUpReturnToTheHome() {
        SettingActivity settings = open();
        settings.onBackPressed();
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags equal FLAG_ACTIVITY_CLEAR_TOP exactly, so no other flag is set on the intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        // Up navigation leads to the same home screen.
        settings.onSupportNavigateUp();
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
