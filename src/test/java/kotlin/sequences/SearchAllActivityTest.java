/*
 * Robolectric tests for SearchAllActivity, which lists contacts grouped under their main category.
 * The full list opens collapsed to one group per main category. A search, submitted through the
 * search view and completed by idling the main looper, lists each matching contact under its group
 * heading. Tests also check that only the later of two overlapping searches is listed, that a
 * contact's dialog can start a map view of its office, and that an empty result raises a toast.
 */
package kotlin.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import amar.police.phonebook.AppTestRunner;
import amar.police.phonebook.R;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testsupport.SampleData;

@RunWith(AppTestRunner.class)
public class SearchAllActivityTest {
    SearchAllActivity activity;

    @Before
    public void setUp() throws Exception {
        SampleData.install(RuntimeEnvironment.getApplication());
        // AsyncTask background work runs inline, so a search only needs the looper idled to reach
        // onPostExecute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(SearchAllActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Submits the query (second argument true), then idles the main looper so the posted results
     * reach the list.
     */
    void search(String query) {
        activity.searchView.setQuery(query, true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupedSearchFindsAContactByABanglaAndAnEnglishTerm() {
        // The Bangla term finds three contacts; each one is listed after its own main category's
        // heading, so headings and contacts alternate.
        search("করিম");
        assertEquals(List.of("Police Headquarters", "Karim Rahman", "Metropolitan Police", "Karim Islam", "Range Police", "Karim Sarkar"),
                FavoriteActivityTest.shownTitles(activity.recyclerView));

        search("Salma Khan");
        assertEquals(List.of("Police Headquarters", "Salma Khan"), FavoriteActivityTest.shownTitles(activity.recyclerView));
        // After a search the group is expanded, so the toggle now offers to collapse the list.
        assertEquals(activity.getString(R.string.collapse_list), activity.toggleButton.getText().toString());
    }

    @Test
    public void twoSearchesThatOverlapListOnlyTheLatestRows() {
        List<Runnable> worker = new ArrayList<>();
        // Both searches are queued before either runs, so the first one's work completes only
        // after the second was submitted.
        ShadowPausedAsyncTask.overrideExecutor(worker::add);
        search("karim");
        search("Salma Khan");
        worker.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Police Headquarters", "Salma Khan"), FavoriteActivityTest.shownTitles(activity.recyclerView));
    }

    @Test
    public void theFullListStartsCollapsedWithOneIconedGroupPerMainCategory() {
        assertEquals(List.of("Police Headquarters", "Metropolitan Police", "Range Police", "Special Units"),
                FavoriteActivityTest.shownTitles(activity.recyclerView));
        // Each group heading carries an icon drawable.
        assertNotNull(((ImageView) activity.recyclerView.getChildAt(0).findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void theLocationItemOfAContactsDialogShowsItsOfficeOnAMap() {
        search("Salma Khan");
        FavoriteActivityTest.shownTitles(activity.recyclerView);
        activity.recyclerView.getChildAt(1).findViewById(R.id.llView).performClick();

        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.component_list);
        // Position 6 in the dialog's action list is the location item. The map intent puts the
        // office name, URL-encoded, in the query of a geo URI with 0,0 coordinates.
        actions.performItemClick(null, 6, 6);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:0,0?q=Inspector%20General's%20Office", map.getDataString());
    }

    @Test
    public void aSearchWithoutResultsSaysSo() {
        search("nobody-by-this-name");
        assertEquals("Sorry! No Data found.", ShadowToast.getTextOfLatestToast());
    }
}
