/*
 * Tests FavoriteActivity. Contacts are marked through the single reader's star, then the list is
 * opened and laid out so its rows can be read. The checks cover grouping by main category, a
 * search started during the first load, collapsing and expanding groups, and which fields a
 * contact row shows. They also cover deleting favourites flagged "0" with the empty-list message,
 * and the tap dialog whose location item opens a map.
 */
package kotlin.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amar.police.phonebook.AppTestRunner;
import amar.police.phonebook.R;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import garteto.AdManager;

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
public class FavoriteActivityTest {

    @Before
    public void setUp() throws Exception {
        SampleData.install(RuntimeEnvironment.getApplication());
        // AsyncTasks run inline, so each load finishes before the list is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    // the reader's star, as a user marks a contact
    static void markFavorite(String finalId) {
        // Opens the reader on one contact and taps its star, which flags the contact and adds it
        // to the favourites store.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleContentDisplayActivity.class)
                .putExtra("FINAL_ID", finalId).putExtra("MAIN_TITLE", "").putExtra("ACTIVITY", "SEARCH_ALL");
        SingleContentDisplayActivity reader = Robolectric.buildActivity(SingleContentDisplayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        reader.findViewById(R.id.favorite).performClick();
    }

    /**
     * Opens the list and idles the main looper so the posted load has bound its rows.
     */
    static FavoriteActivity open() {
        FavoriteActivity activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Measures and lays out the RecyclerView at 480 by 4000 px so rows are attached as children.
     * Then it collects each child's title text, group headers and contacts alike.
     */
    static List<String> shownTitles(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void favouritesAreGroupedByMainCategoryAfterTogglingTwoContacts() {
        // Marks contacts from two main categories, the higher id first.
        markFavorite("13");
        markFavorite("1");

        FavoriteActivity activity = open();

        // Each header comes before its contacts, and groups follow main-category order rather than
        // marking order. The list opens expanded, so the toggle offers to collapse.
        assertEquals(List.of("Police Headquarters", "Karim Rahman", "Metropolitan Police", "Lipi Islam"), shownTitles(activity.recyclerView));
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(activity.getString(R.string.collapse_list), activity.toggleButton.getText().toString());
    }

    @Test
    public void aSearchStartedWhileTheFirstLoadRunsListsOnlyItsOwnRows() {
        markFavorite("13");
        markFavorite("1");
        // The shared helper starts a "karim" search while the first load is still running. Only
        // that search's rows end up shown.
        FavoriteActivity activity = SubCategoryActivityTest.searchWhileTheFirstLoadRuns(FavoriteActivity.class, "karim");

        assertEquals(List.of("Police Headquarters", "Karim Rahman"), shownTitles(activity.recyclerView));
    }

    @Test
    public void toggleButtonCollapsesAndExpandsEveryGroup() {
        markFavorite("1");
        markFavorite("13");
        FavoriteActivity activity = open();

        // Collapsing leaves only the two group headers and switches the toggle label to expand.
        activity.toggleButton.performClick();
        assertEquals(List.of("Police Headquarters", "Metropolitan Police"), shownTitles(activity.recyclerView));
        assertEquals(activity.getString(R.string.expand_list), activity.toggleButton.getText().toString());

        // Tapping the second header expands only that group.
        activity.recyclerView.getChildAt(1).performClick();
        assertEquals(List.of("Police Headquarters", "Metropolitan Police", "Lipi Islam"), shownTitles(activity.recyclerView));
    }

    @Test
    public void aContactRowShowsItsOfficeAndMobileAlwaysHidesABlankTelephoneAndItsGroupShowsAnIcon() {
        markFavorite("3"); // Nasrin Chowdhury: no telephone
        markFavorite("4"); // Farhan Sarkar: no mobile
        FavoriteActivity activity = open();
        // Lays the list out once so getChildAt returns bound rows.
        shownTitles(activity.recyclerView);

        // Child 1 is the first contact under the header. With no telephone, the row shows its
        // office and mobile line and hides the telephone line.
        View nasrin = activity.recyclerView.getChildAt(1);
        assertEquals(View.VISIBLE, nasrin.findViewById(R.id.finalDescription).getVisibility());
        assertEquals("Inspector General's Office", ((TextView) nasrin.findViewById(R.id.finalDescription)).getText().toString());
        assertEquals(View.VISIBLE, nasrin.findViewById(R.id.finalDemo).getVisibility());
        assertEquals(View.GONE, nasrin.findViewById(R.id.finalExtra).getVisibility());
        View farhan = activity.recyclerView.getChildAt(2);
        // Without a mobile, the row keeps the "Mob :" label and shows the telephone line.
        assertEquals("Mob :", ((TextView) farhan.findViewById(R.id.finalDemo)).getText().toString().trim());
        assertEquals(View.VISIBLE, farhan.findViewById(R.id.finalExtra).getVisibility());
        // Child 0, the group header, has an icon drawable set.
        assertNotNull(((ImageView) activity.recyclerView.getChildAt(0).findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void favouritesMarkedZeroAreDeletedOnOpenAndAnEmptyListSaysSo() {
        markFavorite("1");
        AdManager store = AdManager.getInstance(RuntimeEnvironment.getApplication());
        store.open();
        // Setting the stored flag to "0" marks a favourite that opening the list deletes.
        store.updateFavorite("1", "0");

        FavoriteActivity activity = open();

        // The empty view shows with a no-data toast, and the store no longer holds the row.
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals("Sorry! No Data found.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store.getFavorites("").getCount());
    }

    @Test
    public void aTapOnAContactOpensItsDialogWhoseLocationItemShowsTheOfficeOnAMap() {
        markFavorite("2");
        FavoriteActivity activity = open();
        shownTitles(activity.recyclerView);

        // Tapping the contact row's llView opens a dialog titled with the contact's name.
        activity.recyclerView.getChildAt(1).findViewById(R.id.llView).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Salma Khan", ((TextView) dialog.findViewById(R.id.Title_Menu)).getText().toString());

        ((ListView) dialog.findViewById(R.id.component_list)).performItemClick(null, 6, 6);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:0,0?q=Inspector%20General's%20Office", map.getDataString());
    }
}
