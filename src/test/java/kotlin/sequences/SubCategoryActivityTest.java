/*
 * Tests the level-1 screen, SubCategoryActivity, for a main category id and title, and holds the
 * static helpers that the level-4 and level-5 test classes import. The helpers follow one
 * sequence. Optionally change the sample database with sql() before launching, then launch with
 * key/value extras, then lay out the RecyclerView with list() before reading or tapping a row.
 * Each step that posts work idles the paused main looper. Background AsyncTask work runs inline
 * through the executor set in setUp, except in searchWhileTheFirstLoadRuns, which queues it to
 * control the order of two loads.
 */
package kotlin.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.MyApplication;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import amar.police.phonebook.AppTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import amar.police.phonebook.R;
import testsupport.SampleData;

/** Level 1 of the category tree over the sample database (main 1: two leaf rows; main 2: North Metro has a level 2). */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubCategoryActivityTest {

    @Before
    public void setUp() throws Exception {
        SampleData.install(RuntimeEnvironment.getApplication());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    /** Runs SQL on the installed sample database (before the screen opens it). */
    static void sql(String statement) {
        // Opens the same database.db that SampleData.install unpacks, read-write, and closes it
        // once the single statement has run.
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("database.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(statement);
        db.close();
    }

    /** Launches a level with its extras and lets its load task finish and the list lay out. */
    static <T extends android.app.Activity> T launch(Class<T> screen, String... extras) {
        // Extras come in pairs, key then value; an odd count throws ArrayIndexOutOfBoundsException
        // at extras[i + 1].
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start, resume and visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // 100 ms runs the main-looper work posted during startup, such as delivering the load's
        // result, and stays well under the one-second search delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** Starts a search while the screen's first load is still running, then lets both finish. */
    static <T extends android.app.Activity> T searchWhileTheFirstLoadRuns(Class<T> screen, String query, String... extras) {
        // Background tasks are collected here instead of run, replacing the inline executor from
        // setUp; tearDown clears the override.
        List<Runnable> worker = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(worker::add);
        // The launch returns with the first load still queued in worker.
        T activity = launch(screen, extras);
        ((SearchView.OnQueryTextListener) activity).onQueryTextChange(query);
        // The cast above requires the activity to implement SearchView.OnQueryTextListener; 1100
        // ms passes the one-second delay the change starts, so the search task is queued behind
        // the first load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Runs the held tasks in queue order, the first load and then the search.
        worker.forEach(Runnable::run);
        // Delivers both results to the screen; callers then expect only the search's rows.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView list(android.app.Activity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.recyclerView);
        // Without a measure and layout pass, findViewHolderForAdapterPosition finds no rows in the
        // test; a height of 4000 px fits every row used here, including the three promoted apps.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 480, 4000);
        return recyclerView;
    }

    static String rowTitle(android.app.Activity activity, int position) {
        // Needs the row laid out by list(); a position outside the list gives a
        // NullPointerException.
        return ((TextView) list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    /** Taps a row and returns the screen it started (null when none). */
    static Intent tap(android.app.Activity activity, int position) {
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the next started intent off the shadow's record, so each tap sees only what it
        // started itself; this is null when the click only showed a dialog.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aSearchStartedWhileTheFirstLoadRunsListsOnlyItsOwnRows() {
        // "south" matches one of main 2's two rows.
        SubCategoryActivity activity = searchWhileTheFirstLoadRuns(SubCategoryActivity.class, "south", "MAIN_ID", "2", "MAIN_TITLE", "Metropolitan Police");

        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void listsTheRowsOfItsMainCategoryAndOpensLevel2() {
        SubCategoryActivity activity = launch(SubCategoryActivity.class, "MAIN_ID", "2", "MAIN_TITLE", "Metropolitan Police");

        // At level 1 the toolbar shows MAIN_TITLE.
        assertEquals("Metropolitan Police", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // two rows, then the sample's three promoted apps
        assertEquals(5, list(activity).getAdapter().getItemCount());
        assertEquals("North Metro Police", rowTitle(activity, 0));
        // Position 2 is the first promoted app, right after the two rows.
        assertEquals("Duty Roster", rowTitle(activity, 2));
        // a promoted app that is not installed: with the developer status "0", the install instructions
        assertNull(tap(activity, 2));
        android.app.AlertDialog instructions = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Duty Roster", ((TextView) instructions.findViewById(R.id.Ads_AppName)).getText().toString());
        // The instructions also name the developer from the sample data.
        assertTrue(((TextView) instructions.findViewById(R.id.PlayStore_Instruction)).getText().toString().contains("Example Studio"));

        // North Metro has a level 2, so the tap opens SubCategoryActivity2 with the row's own id,
        // 3, as SUB_ID.
        Intent next = tap(activity, 0);
        assertEquals(SubCategoryActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("MAIN_ID"));
        assertEquals("Metropolitan Police", next.getStringExtra("MAIN_TITLE"));
        assertEquals("North Metro Police", next.getStringExtra("TITLE"));
        assertEquals("3", next.getStringExtra("SUB_ID"));
    }

    @Test
    public void aLeafRowOpensTheContactsWithOneForTheDeeperIds() {
        SubCategoryActivity activity = launch(SubCategoryActivity.class, "MAIN_ID", "1", "MAIN_TITLE", "Police Headquarters");

        // Administration Wing, row 1 of main 1, has no level 2.
        Intent next = tap(activity, 1);
        assertEquals(FinalContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Administration Wing", next.getStringExtra("TITLE"));
        // 2 is the row's own id, and every deeper id is filled with "1".
        assertEquals("2", next.getStringExtra("SUB_ID"));
        for (String key : new String[]{"SUB_ID_2", "SUB_ID_3", "SUB_ID_4", "SUB_ID_5"}) {
            assertEquals(key, "1", next.getStringExtra(key));
        }
    }

    @Test
    public void rowsAreInBanglaWhenTheLanguageIsNotEnglish() {
        ((MyApplication) RuntimeEnvironment.getApplication()).setLanguage("BANGLA");
        SubCategoryActivity activity = launch(SubCategoryActivity.class, "MAIN_ID", "2", "MAIN_TITLE", "Metropolitan Police");

        // Both the row title and the TITLE extra passed on a tap use the Bangla text.
        assertEquals("উত্তর মেট্রো পুলিশ", rowTitle(activity, 0));
        assertEquals("উত্তর মেট্রো পুলিশ", tap(activity, 0).getStringExtra("TITLE"));
    }

    @Test
    public void everyNthTapShowsTheHousePromoInsteadOfOpeningTheRow() {
        // the sample's ads_click_count is 3; AdMob and FB are off, so the house promo takes the turn
        sql("UPDATE more_info SET developer_Status = '1'");
        SubCategoryActivity activity = launch(SubCategoryActivity.class, "MAIN_ID", "1", "MAIN_TITLE", "Police Headquarters");

        assertTrue(tap(activity, 0) != null);
        assertTrue(tap(activity, 0) != null);
        // The third tap reaches the count, so a dialog shows instead of a screen.
        assertNull(tap(activity, 0));
        Dialog promo = ShadowDialog.getLatestDialog();
        assertTrue(promo.isShowing());
        // The test does not fix which promoted app the promo shows, so any of the sample's three
        // names passes.
        String app = ((TextView) promo.findViewById(R.id.Ads_AppName)).getText().toString();
        assertTrue(app, app.equals("Duty Roster") || app.equals("Traffic Guide") || app.equals("Lost and Found"));
        // the count starts again
        assertTrue(tap(activity, 0) != null);
    }

    @Test
    public void withTheHousePromoOffTheNthTapOpensTheRow() {
        // the sample's developer status is "0"
        SubCategoryActivity activity = launch(SubCategoryActivity.class, "MAIN_ID", "1", "MAIN_TITLE", "Police Headquarters");

        // With the promo off, the third tap, which would otherwise have shown it, still opens the
        // contacts.
        for (int i = 0; i < 3; i++) {
            assertEquals(FinalContentActivity.class.getName(), tap(activity, 0).getComponent().getClassName());
        }
    }

    @Test
    public void typingFiltersAfterASecondAndClosingTheSearchResets() {
        SubCategoryActivity activity = launch(SubCategoryActivity.class, "MAIN_ID", "2", "MAIN_TITLE", "Metropolitan Police");
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        shadowOf(Looper.getMainLooper()).idle();

        // "nor" alone would match North Metro if its delay ran out.
        activity.searchView.setQuery("nor", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.searchView.setQuery("south", false);
        // the second change restarted the one-second wait
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Only 600 ms after "south" (1200 ms after "nor"), the list is still unfiltered, which
        // shows the "nor" filter never ran.
        assertEquals(5, list(activity).getAdapter().getItemCount());
        // 1100 ms after "south", its filter has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // one row; a search leaves the promoted apps out
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("South Metro Police", rowTitle(activity, 0));

        search.collapseActionView();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the search brings back both rows and the promoted apps.
        assertEquals(5, list(activity).getAdapter().getItemCount());
        assertEquals("North Metro Police", rowTitle(activity, 0));
    }
}
