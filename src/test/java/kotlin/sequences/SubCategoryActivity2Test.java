/*
 * Tests SubCategoryActivity2 through SubCategoryActivityTest's helpers, which launch an activity
 * with extras given as key-value pairs, read its list and tap rows to capture the intent started.
 * One test checks that a row with a deeper level opens SubCategoryActivity3, that a leaf row opens
 * FinalContentActivity, and which ids each intent carries. The other checks that a search started
 * during the first load lists only its own rows.
 */
package kotlin.sequences;

import static kotlin.sequences.SubCategoryActivityTest.launch;
import static kotlin.sequences.SubCategoryActivityTest.list;
import static kotlin.sequences.SubCategoryActivityTest.rowTitle;
import static kotlin.sequences.SubCategoryActivityTest.searchWhileTheFirstLoadRuns;
import static kotlin.sequences.SubCategoryActivityTest.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import amar.police.phonebook.AppTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import amar.police.phonebook.R;
import testsupport.SampleData;

/** Level 2 over the sample database: North Metro Police (main 2, sub 3) holds a leaf and a row with a level 3. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SubCategoryActivity2Test {

    @Before
    public void setUp() throws Exception {
        SampleData.install(RuntimeEnvironment.getApplication());
        // AsyncTask work runs inline; tearDown clears the override again by passing null.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    @Test
    public void aSearchStartedWhileTheFirstLoadRunsListsOnlyItsOwnRows() {
        SubCategoryActivity2 activity = searchWhileTheFirstLoadRuns(SubCategoryActivity2.class, "lakeside", "MAIN_ID", "2", "MAIN_TITLE", "Metropolitan Police", "TITLE", "North Metro Police", "SUB_ID", "3");

        // Only the one "lakeside" match is listed, without the rows of the first load.
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void listsTheRowsOfItsParentAndOpensLevel3OrTheContacts() {
        SubCategoryActivity2 activity = launch(SubCategoryActivity2.class, "MAIN_ID", "2", "MAIN_TITLE", "Metropolitan Police", "TITLE", "North Metro Police", "SUB_ID", "3");

        assertEquals("North Metro Police", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // The count is written as the parent's two rows plus three further adapter items.
        assertEquals(2 + 3, list(activity).getAdapter().getItemCount());
        assertEquals("North Division Office", rowTitle(activity, 0));

        Intent next = tap(activity, 1);
        assertEquals(SubCategoryActivity3.class.getName(), next.getComponent().getClassName());
        assertEquals("Lakeside Division", next.getStringExtra("TITLE"));
        assertEquals("3", next.getStringExtra("SUB_ID"));
        // SUB_ID keeps the parent's 3, and SUB_ID_2 carries the tapped row's own id, 2.
        assertEquals("2", next.getStringExtra("SUB_ID_2"));

        Intent leaf = tap(activity, 0);
        assertEquals(FinalContentActivity.class.getName(), leaf.getComponent().getClassName());
        assertEquals("2", leaf.getStringExtra("MAIN_ID"));
        // The leaf row's own id is 1, and each deeper level it lacks is filled with "1".
        assertEquals("1", leaf.getStringExtra("SUB_ID_2"));
        for (String key : new String[]{"SUB_ID_3", "SUB_ID_4", "SUB_ID_5"}) {
            assertEquals(key, "1", leaf.getStringExtra(key));
        }
    }
}
