/*
 * Runs the level-5 screen, SubCategoryActivity5, which is reached from the Sadar circle, with the
 * same helpers and inline AsyncTask setup as the level-4 tests. Besides the rows, the tap extras,
 * the Bangla titles and the house promo, it checks an AdMob native ad placed among the rows. It
 * also checks both ways a promoted app reacts to a tap, depending on the developer status in the
 * database.
 */
package kotlin.sequences;

import static kotlin.sequences.SubCategoryActivityTest.launch;
import static kotlin.sequences.SubCategoryActivityTest.list;
import static kotlin.sequences.SubCategoryActivityTest.rowTitle;
import static kotlin.sequences.SubCategoryActivityTest.searchWhileTheFirstLoadRuns;
import static kotlin.sequences.SubCategoryActivityTest.sql;
import static kotlin.sequences.SubCategoryActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.MyApplication;
import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import amar.police.phonebook.AppTestRunner;
import amar.police.phonebook.R;
import testsupport.LoadedAd;
import testsupport.SampleData;

/** Level 5 over the sample database: Hillview Sadar Circle (3/5/3/2/1) holds two thanas. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubCategoryActivity5Test {

    /**
     * The level-4 path plus SUB_ID_4 "1", the Sadar circle's own id, as the level-4 screen passes
     * it on a tap.
     */
    static final String[] SADAR_CIRCLE = {"MAIN_ID", "3", "MAIN_TITLE", "Range Police", "TITLE", "Hillview Sadar Circle", "SUB_ID", "5", "SUB_ID_2", "3", "SUB_ID_3", "2", "SUB_ID_4", "1"};

    @Before
    public void setUp() throws Exception {
        SampleData.install(RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    @Test
    public void aSearchStartedWhileTheFirstLoadRunsListsOnlyItsOwnRows() {
        // "greenfield" matches one of the two thanas, and the held-back first load must not
        // overwrite that result.
        SubCategoryActivity5 activity = searchWhileTheFirstLoadRuns(SubCategoryActivity5.class, "greenfield", SADAR_CIRCLE);

        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void listsItsRowsAndOpensTheContactsOfOne() {
        SubCategoryActivity5 activity = launch(SubCategoryActivity5.class, SADAR_CIRCLE);

        assertEquals("Hillview Sadar Circle", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // Two thanas, then the three promoted apps.
        assertEquals(2 + 3, list(activity).getAdapter().getItemCount());
        assertEquals("Greenfield Thana", rowTitle(activity, 1));

        // A thana opens FinalContentActivity.
        Intent next = tap(activity, 1);
        assertEquals(FinalContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Greenfield Thana", next.getStringExtra("TITLE"));
        assertEquals("Range Police", next.getStringExtra("MAIN_TITLE"));
        // Expected extras as key/value pairs; SUB_ID_5 "2" is the Greenfield Thana's own id.
        String[] ids = {"MAIN_ID", "3", "SUB_ID", "5", "SUB_ID_2", "3", "SUB_ID_3", "2", "SUB_ID_4", "1", "SUB_ID_5", "2"};
        for (int i = 0; i < ids.length; i += 2) {
            // The key doubles as the assertion message, so a failure names the wrong extra.
            assertEquals(ids[i], ids[i + 1], next.getStringExtra(ids[i]));
        }
    }

    @Test
    public void rowsAreInBanglaWhenTheLanguageIsNotEnglish() {
        ((MyApplication) RuntimeEnvironment.getApplication()).setLanguage("BANGLA");
        // The language is set on the application before the screen opens.
        SubCategoryActivity5 activity = launch(SubCategoryActivity5.class, SADAR_CIRCLE);

        // The first row's title and the TITLE extra its tap passes on are both the expected Bangla
        // text.
        assertEquals("হিলভিউ মডেল থানা", rowTitle(activity, 0));
        assertEquals("হিলভিউ মডেল থানা", tap(activity, 0).getStringExtra("TITLE"));
    }

    @Test
    public void everyNthTapShowsTheHousePromoInsteadOfOpeningTheRow() {
        sql("UPDATE more_info SET developer_Status = '1'");
        // The sample's click count of 3 applies here too, with the status turned on before launch.
        SubCategoryActivity5 activity = launch(SubCategoryActivity5.class, SADAR_CIRCLE);

        assertEquals(FinalContentActivity.class.getName(), tap(activity, 0).getComponent().getClassName());
        assertEquals(FinalContentActivity.class.getName(), tap(activity, 0).getComponent().getClassName());
        // The third tap shows the promo and starts nothing.
        assertNull(tap(activity, 0));
        assertEquals(true, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAdMobAdAmongTheRowsShowsItsCallToAction() {
        SubCategoryActivity5 activity = launch(SubCategoryActivity5.class, SADAR_CIRCLE);
        // Puts a LoadedAd straight into the screen's admobAds list, so no ad request is made, and
        // insertAdmobAds then places it in the list.
        activity.admobAds.add(new LoadedAd());
        SubCategoryActivity5.insertAdmobAds(activity);

        // the ad follows the two rows, before the promoted apps
        Button action = list(activity).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ad_call_to_action);
        // "Install" is LoadedAd's fixed call to action, so the row shows the ad's own text with
        // the button visible.
        assertEquals("Install", action.getText().toString());
        assertEquals(View.VISIBLE, action.getVisibility());
    }

    @Test
    public void aPromotedAppShowsTheStoreInstructionsOrOpensTheStore() {
        // developer status "0" in the sample: the instructions
        SubCategoryActivity5 activity = launch(SubCategoryActivity5.class, SADAR_CIRCLE);
        // Tapping the first promoted app with status "0" starts nothing and shows the app's name
        // as a toast and in an instructions dialog.
        assertNull(tap(activity, 2));
        assertEquals("Duty Roster", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Duty Roster", ((TextView) dialog.findViewById(R.id.Ads_AppName)).getText().toString());
        // The OK button dismisses the instructions.
        dialog.findViewById(R.id.buttonOk).performClick();
        assertEquals(false, dialog.isShowing());

        // The status changes after launch, and the test expects the next tap to follow it without
        // a relaunch.
        sql("UPDATE more_info SET developer_Status = '1'");
        // Position 3 is the second promoted app.
        Intent store = tap(activity, 3);
        // With status "1" the tap opens that app's store page through an ACTION_VIEW intent on a
        // market: URI.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.trafficguide", store.getDataString());
    }
}
