/*
 * Robolectric tests that drive SearchAllActivity2 over the sample database. A search typed into
 * the toolbar's search view fills the adapter one page at a time, and scrolling to the end of the
 * list adds the next page. Rows let the user star a contact or open its dialog. setUp installs the
 * data, makes async tasks run inline and idles the main looper, so results are in place before any
 * assertion. Tests that must hold background work back replace the executor with a list of queued
 * runnables and run them by hand.
 */
package kotlin.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amar.police.phonebook.AppTestRunner;
import amar.police.phonebook.R;

import android.content.Context;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import garteto.AdManager;
import garteto.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import testsupport.SampleData;

@RunWith(AppTestRunner.class)
public class SearchAllActivity2Test {
    Context context = RuntimeEnvironment.getApplication();
    SearchAllActivity2 activity;

    @Before
    public void setUp() throws Exception {
        SampleData.install(context);
        // AsyncTask background work runs inline on the calling thread, so only onPostExecute,
        // posted to the main looper, waits for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(SearchAllActivity2.class).setup().get();
        idle();
    }

    /**
     * Runs every task already posted to the paused main looper, including onPostExecute callbacks
     * and view layout.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    MenuItem searchItem() {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
    }

    /**
     * Jumps to the last row, lets that layout happen, then scrolls one pixel so the list's scroll
     * handling sees the end and can ask for the next page.
     */
    void scrollToEnd() {
        activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
        idle();
        activity.recyclerView.smoothScrollBy(0, 1);
        idle();
    }

    @Test
    public void pagedSearchLoadsTheSecondPageOnScroll() {
        searchItem().expandActionView();
        activity.searchView.setQuery("police", true);
        idle();
        // The first page of "police" holds 50 items, and the scroll below takes the count from 50
        // to 52.
        assertEquals(50, activity.adapter.getItemCount());

        scrollToEnd();

        assertEquals(52, activity.adapter.getItemCount());
    }

    @Test
    public void overlappingSearchesFillTheListOnlyWhenPostedAndOnlyWithTheLatestRows() {
        List<Runnable> worker = new ArrayList<>();
        // Background parts are queued instead of run, so both searches are pending at the same
        // time until forEach runs them.
        ShadowPausedAsyncTask.overrideExecutor(worker::add);
        searchItem().expandActionView();
        activity.searchView.setQuery("police", true);
        activity.searchView.setQuery("karim", true);

        worker.forEach(Runnable::run); // both searches' rows are read; onPostExecute is still queued
        // Each search hands its rows to the adapter only in onPostExecute, which is still waiting
        // on the main looper, so nothing is listed yet.
        assertEquals(0, activity.adapter.getItemCount());

        idle();
        // Only the later "karim" search's 3 rows are listed, and the earlier "police" result is
        // not added.
        assertEquals(3, activity.adapter.getItemCount());
    }

    @Test
    public void aSearchSubmittedWhileTheNextPageLoadsListsOnlyItsOwnRows() {
        searchItem().expandActionView();
        activity.searchView.setQuery("police", true);
        idle();
        List<Runnable> worker = new ArrayList<>();
        // From here on the next-page load is held in the worker list, so it is still pending when
        // the new search is submitted.
        ShadowPausedAsyncTask.overrideExecutor(worker::add);
        scrollToEnd();
        // The progress bar shows while a page load is outstanding.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());

        activity.searchView.setQuery("karim", true);
        worker.forEach(Runnable::run);
        idle();

        // The held "police" page is not appended to the 3 "karim" rows, and the bar is hidden
        // again.
        assertEquals(3, activity.adapter.getItemCount());
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
    }

    @Test
    public void closingTheSearchResetsTheAdCountSoPagingGoesOn() {
        searchItem().expandActionView();
        activity.searchView.setQuery("police", true);
        idle();
        // The count is set by hand before the collapse; collapsing must clear it, and the scroll
        // after that pages from 50 to 56 items.
        activity.adCount = 2; // two ad rows were counted while searching

        searchItem().collapseActionView();
        idle();
        assertEquals(50, activity.adapter.getItemCount());
        scrollToEnd();

        assertEquals(56, activity.adapter.getItemCount());
    }

    @Test
    public void theStarMarksAContactAsFavouriteInBothStores() {
        // Stars the first visible row, which the assertions below tie to the contact with id "1",
        // named "Karim Rahman".
        activity.recyclerView.getChildAt(0).findViewById(R.id.favorite).performClick();

        assertTrue(AppDatabase.getInstance(context).isFavorite("1"));
        // The star writes to two stores: an id flag in AppDatabase and a row under the contact's
        // name in AdManager.
        assertEquals(1, AdManager.getInstance(context).getFavorites("Karim Rahman").getCount());
    }

    @Test
    public void aRowTapOpensTheContactDialog() {
        // The second row of the unfiltered list is Salma Khan; tapping it opens a dialog whose
        // title view shows the name.
        activity.recyclerView.getChildAt(1).performClick();

        assertEquals("Salma Khan", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.Title_Menu)).getText().toString());
    }
}
