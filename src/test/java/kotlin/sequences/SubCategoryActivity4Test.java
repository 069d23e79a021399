/*
 * Drives the level-4 screen, SubCategoryActivity4, through Robolectric with background work run
 * inline. It checks the list, the extras a tap passes on, the periodic house promo, the delayed
 * search and a category with no rows. Every test first reinstalls the sample database, so a sql()
 * change made in one test is gone in the next. The launch, list, tap and search helpers come from
 * SubCategoryActivityTest, and the screen is read only after those helpers have idled the paused
 * main looper.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import amar.police.phonebook.AppTestRunner;
import amar.police.phonebook.R;
import testsupport.SampleData;

/** Level 4 over the sample database: Hillview Circles (3/5/3/2) holds the Sadar circle (with a level 5) and the Rural circle (a leaf). */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubCategoryActivity4Test {

    /**
     * Key/value pairs in order, which launch turns into intent extras; SUB_ID_3's value must stay
     * the last element, because the empty-category test overwrites only the final element.
     */
    static final String[] HILLVIEW_CIRCLES = {"MAIN_ID", "3", "MAIN_TITLE", "Range Police", "TITLE", "Hillview Circles", "SUB_ID", "5", "SUB_ID_2", "3", "SUB_ID_3", "2"};

    @Before
    public void setUp() throws Exception {
        // Unpacks a fresh database.db and drops the cached AppDatabase and AdManager instances, so
        // each test starts from the unmodified sample.
        SampleData.install(RuntimeEnvironment.getApplication());
        // Runs AsyncTask background work at once on the calling thread, so a launch finishes its
        // load without a worker thread; searchWhileTheFirstLoadRuns swaps in its own executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // The override is static, so it is cleared here to keep it out of later test classes.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    @Test
    public void aSearchStartedWhileTheFirstLoadRunsListsOnlyItsOwnRows() {
        // The first load is held back until the "rural" search is also queued, then both run with
        // the first load first, so a late first-load result must not replace the search result.
        SubCategoryActivity4 activity = searchWhileTheFirstLoadRuns(SubCategoryActivity4.class, "rural", HILLVIEW_CIRCLES);

        // One item, the Rural circle alone; the unfiltered list would have 2 + 3 = 5.
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void listsItsRowsAndOpensLevel5OrTheContacts() {
        SubCategoryActivity4 activity = launch(SubCategoryActivity4.class, HILLVIEW_CIRCLES);

        // The toolbar shows the TITLE extra of the level being opened.
        assertEquals("Hillview Circles", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // two rows, then the sample's three promoted apps
        assertEquals(2 + 3, list(activity).getAdapter().getItemCount());
        assertEquals("Hillview Sadar Circle", rowTitle(activity, 0));

        // The Sadar circle has a level 5, so the tap opens SubCategoryActivity5 rather than the
        // contacts.
        Intent next = tap(activity, 0);
        assertEquals(SubCategoryActivity5.class.getName(), next.getComponent().getClassName());
        // The ids of the path so far are passed on unchanged, and the tapped row adds its own id.
        assertEquals("3", next.getStringExtra("MAIN_ID"));
        assertEquals("Range Police", next.getStringExtra("MAIN_TITLE"));
        assertEquals("Hillview Sadar Circle", next.getStringExtra("TITLE"));
        assertEquals("5", next.getStringExtra("SUB_ID"));
        assertEquals("3", next.getStringExtra("SUB_ID_2"));
        assertEquals("2", next.getStringExtra("SUB_ID_3"));
        // 1 is the Sadar circle's own id, the value SubCategoryActivity5Test starts from.
        assertEquals("1", next.getStringExtra("SUB_ID_4"));

        // the Rural circle has no level 5
        next = tap(activity, 1);
        assertEquals(FinalContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Hillview Rural Circle", next.getStringExtra("TITLE"));
        // 2 is the Rural circle's own id; the unused level-5 id is filled with "1", as the level-1
        // test expects for every deeper id.
        assertEquals("2", next.getStringExtra("SUB_ID_4"));
        assertEquals("1", next.getStringExtra("SUB_ID_5"));
    }

    @Test
    public void everyNthTapShowsTheHousePromoInsteadOfOpeningTheRow() {
        // ads_click_count is 3; AdMob and FB are off
        sql("UPDATE more_info SET developer_Status = '1'");
        // The status change is written to the database file before the screen is launched.
        SubCategoryActivity4 activity = launch(SubCategoryActivity4.class, HILLVIEW_CIRCLES);

        // Taps one and two each start a screen, and getNextStartedActivity consumes each intent.
        assertTrue(tap(activity, 1) != null);
        assertTrue(tap(activity, 1) != null);
        // The third tap reaches the count of 3, so no screen starts and the promo dialog shows
        // instead.
        assertNull(tap(activity, 1));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The fourth tap opens the row again, so the count restarts after a promo.
        assertTrue(tap(activity, 1) != null);
    }

    @Test
    public void typingFiltersAfterASecondAndClosingTheSearchResets() {
        SubCategoryActivity4 activity = launch(SubCategoryActivity4.class, HILLVIEW_CIRCLES);
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        // Runs the work posted by expanding the search before the query is set.
        shadowOf(Looper.getMainLooper()).idle();

        // false changes the query without submitting it, so only the delayed filter can apply it.
        activity.searchView.setQuery("rural", false);
        // 900 ms is short of the one-second delay, so the list is still 2 rows plus 3 apps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(5, list(activity).getAdapter().getItemCount());
        // At 1100 ms the delay has passed and the filter leaves the Rural circle only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Hillview Rural Circle", rowTitle(activity, 0));

        search.collapseActionView();
        shadowOf(Looper.getMainLooper()).idle();
        // Collapsing the search restores the full list, with Sadar first again.
        assertEquals(5, list(activity).getAdapter().getItemCount());
        assertEquals("Hillview Sadar Circle", rowTitle(activity, 0));
    }

    @Test
    public void aCategoryWithoutRowsSaysSoAndCanStillBeSearched() {
        // level 3 id 9 has no rows at level 4: the first load makes no adapter
        String[] empty = HILLVIEW_CIRCLES.clone();
        // Replaces SUB_ID_3's "2" with "9"; the clone leaves the shared constant unchanged for the
        // other tests.
        empty[empty.length - 1] = "9";
        SubCategoryActivity4 activity = launch(SubCategoryActivity4.class, empty);
        assertEquals("Sorry! No data found.", ShadowToast.getTextOfLatestToast());
        // With no rows, the screen sets no adapter, so getAdapter gives null.
        assertNull(list(activity).getAdapter());

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).expandActionView();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the toast recorded by the first load, so the next check passes only on a toast
        // raised by the search.
        ShadowToast.reset();
        activity.searchView.setQuery("rural", false);
        // 1100 ms lets the one-second search delay pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("Sorry! No data found.", ShadowToast.getTextOfLatestToast());
    }
}
