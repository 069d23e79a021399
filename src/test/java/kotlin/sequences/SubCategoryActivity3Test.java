/*
 * Tests SubCategoryActivity3 with the same launch-and-tap helpers. A row with a level 4 opens
 * SubCategoryActivity4 and passes down the chain of ids, and a leaf row opens FinalContentActivity
 * with the deeper ids set to "1". A search either replaces the rows of a first load still in
 * progress, or runs even when that load found nothing. The last test binds two ads into one
 * recycled holder to check that its icon view follows each ad.
 */
package kotlin.sequences;

import static kotlin.sequences.SubCategoryActivityTest.launch;
import static kotlin.sequences.SubCategoryActivityTest.list;
import static kotlin.sequences.SubCategoryActivityTest.rowTitle;
import static kotlin.sequences.SubCategoryActivityTest.searchWhileTheFirstLoadRuns;
import static kotlin.sequences.SubCategoryActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import amar.police.phonebook.AppTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import amar.police.phonebook.R;
import garteto.AdMobHolder;
import testsupport.LoadedAd;
import testsupport.SampleData;

/** Level 3 over the sample database: Hillview District (3/5/3) has a level 4, Lakeside Division (2/3/2) a leaf. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubCategoryActivity3Test {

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
        // The extras name the same Hillview District as in the next test, so the first load would
        // list its rows; only the search's one row may remain.
        SubCategoryActivity3 activity = searchWhileTheFirstLoadRuns(SubCategoryActivity3.class, "hillview", "MAIN_ID", "3", "MAIN_TITLE", "Range Police", "TITLE", "Hillview District", "SUB_ID", "5", "SUB_ID_2", "3");

        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void aRowWithALevel4OpensIt() {
        SubCategoryActivity3 activity = launch(SubCategoryActivity3.class, "MAIN_ID", "3", "MAIN_TITLE", "Range Police", "TITLE", "Hillview District", "SUB_ID", "5", "SUB_ID_2", "3");

        assertEquals("Hillview District", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // The count is written as one listed row plus three further adapter items.
        assertEquals(1 + 3, list(activity).getAdapter().getItemCount());
        assertEquals("Hillview Circles", rowTitle(activity, 0));

        Intent next = tap(activity, 0);
        assertEquals(SubCategoryActivity4.class.getName(), next.getComponent().getClassName());
        assertEquals("Range Police", next.getStringExtra("MAIN_TITLE"));
        assertEquals("Hillview Circles", next.getStringExtra("TITLE"));
        assertEquals("5", next.getStringExtra("SUB_ID"));
        assertEquals("3", next.getStringExtra("SUB_ID_2"));
        // The chain grows by one: SUB_ID and SUB_ID_2 come from this screen's extras, and SUB_ID_3
        // is the tapped row's id, 2.
        assertEquals("2", next.getStringExtra("SUB_ID_3"));
    }

    @Test
    public void aLeafRowOpensTheContactsWithOneForTheDeeperIds() {
        SubCategoryActivity3 activity = launch(SubCategoryActivity3.class, "MAIN_ID", "2", "MAIN_TITLE", "Metropolitan Police", "TITLE", "Lakeside Division", "SUB_ID", "3", "SUB_ID_2", "2");

        Intent next = tap(activity, 0);
        assertEquals(FinalContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Lakeside Police Station", next.getStringExtra("TITLE"));
        // SUB_ID_3 through SUB_ID_5 are all "1" for a leaf row opened from this level.
        assertEquals("1", next.getStringExtra("SUB_ID_3"));
        assertEquals("1", next.getStringExtra("SUB_ID_4"));
        assertEquals("1", next.getStringExtra("SUB_ID_5"));
    }

    @Test
    public void aSearchRunsWhenTheFirstLoadFoundNoRows() {
        // Ids of 9 match nothing in the sample data, so the first load finds no rows and no
        // adapter is created.
        SubCategoryActivity3 activity = launch(SubCategoryActivity3.class, "MAIN_ID", "9", "MAIN_TITLE", "None", "TITLE", "None", "SUB_ID", "9", "SUB_ID_2", "9");
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        shadowOf(Looper.getMainLooper()).idle();

        // The query is only typed, not submitted (false), so the search has to start from the text
        // change; the looper is then advanced 1100 ms so that search has run.
        activity.searchView.setQuery("police", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // the first load and the search each found nothing
        assertEquals(2, ShadowToast.shownToastCount());
        // The adapter stays null because neither load had any rows to show.
        assertNull(activity.adapter);
    }

    @Test
    public void anAdWithoutAnIconHidesTheIconItsRecycledRowShowed() {
        SubCategoryActivity3 activity = launch(SubCategoryActivity3.class, "MAIN_ID", "3", "MAIN_TITLE", "Range Police", "TITLE", "Hillview District", "SUB_ID", "5", "SUB_ID_2", "3");
        // Two ads go to the top of the list: the first has a colour drawable as its icon, the
        // second has no icon.
        activity.items.add(0, new LoadedAd(new ColorDrawable(0xffff0000)));
        activity.items.add(1, new LoadedAd());

        // View type 1 makes the adapter create an ad holder; that one holder is then bound twice,
        // as a recycled row would be.
        AdMobHolder row = (AdMobHolder) activity.adapter.onCreateViewHolder(list(activity), 1);
        activity.adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.adView.getIconView().getVisibility());
        activity.adapter.onBindViewHolder(row, 1);
        // Binding the iconless ad must hide the icon that the previous bind made visible.
        assertEquals(View.GONE, row.adView.getIconView().getVisibility());
    }
}
