/*
 * Robolectric tests for FinalContentActivity, run on the sample database and opened on the
 * Hillview Model Thana category. They cover the contact list and its first page of fifty, an ad
 * row placed among the contacts, the delayed search, the eight-action contact dialog and the
 * favourite star. The looper is paused and AsyncTask work runs inline, so each test idles the main
 * looper before it checks anything posted back. Launching, finding the list and reading row titles
 * go through helpers shared with SubCategoryActivityTest.
 */
package kotlin.sequences;

import static kotlin.sequences.SubCategoryActivityTest.launch;
import static kotlin.sequences.SubCategoryActivityTest.list;
import static kotlin.sequences.SubCategoryActivityTest.rowTitle;
import static kotlin.sequences.SubCategoryActivityTest.searchWhileTheFirstLoadRuns;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import testsupport.LoadedAd;

import java.time.Duration;
import java.util.List;

import amar.police.phonebook.AppTestRunner;
import amar.police.phonebook.R;
import garteto.AdManager;
import garteto.AppDatabase;
import garteto.ContentItem3;

import testsupport.SampleData;

/** The contacts of Hillview Model Thana (3/5/3/2/1/1): six in the sample. */
@RunWith(AppTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FinalContentActivityTest {

    /**
     * Extra names and their values, alternating, handed to launch to open the activity on one
     * category. The five SUB_ID levels together pick out the category.
     */
    static final String[] MODEL_THANA = {"MAIN_ID", "3", "MAIN_TITLE", "Range Police", "TITLE", "Hillview Model Thana", "SUB_ID", "5", "SUB_ID_2", "3", "SUB_ID_3", "2", "SUB_ID_4", "1", "SUB_ID_5", "1"};

    @Before
    public void setUp() throws Exception {
        // Each test starts from a new copy of the sample database, so favourites and rows added by
        // one test do not carry into the next.
        SampleData.install(RuntimeEnvironment.getApplication());
        // Background work runs right away on the thread that starts it. Its results are still
        // posted to the paused main looper, so a test has to idle the looper before it checks the
        // list.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Passing null puts the default executor back, so tests in other classes do not inherit
        // the inline executor.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    /**
     * Reads the text of one view in a bound row. A position that is not laid out has no view
     * holder and throws a NullPointerException.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Opens the contact dialog of a row and taps one of its eight actions. */
    static void dialogAction(FinalContentActivity activity, int row, int action) {
        // The click only queues the dialog. The idle that follows is needed before ShadowDialog
        // can return it.
        list(activity).findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView actions = ShadowDialog.getLatestDialog().findViewById(R.id.component_list);
        // Checks that the action list still has eight entries, so the action indices the tests
        // pass in still match the same actions.
        assertEquals(8, actions.getAdapter().getCount());
        // The position and the id are both the action index, and no row view is needed.
        actions.performItemClick(null, action, action);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSearchStartedWhileTheFirstLoadRunsListsOnlyItsOwnRows() {
        // The list must hold only the one match for "karim", with none of the rows from the first
        // load mixed in.
        FinalContentActivity activity = searchWhileTheFirstLoadRuns(FinalContentActivity.class, "karim", MODEL_THANA);

        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void listsTheContactsOfItsCategory() {
        FinalContentActivity activity = launch(FinalContentActivity.class, MODEL_THANA);

        assertEquals("Hillview Model Thana", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        RecyclerView list = list(activity);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Nadia Islam", rowTitle(activity, 0));
        // Both numbers are shown with a label prefix, "Mob : " and "Tel : ", in front of the
        // stored value.
        assertEquals("Mob : 01700-000034", text(list, 0, R.id.finalDemo));
        assertEquals("Tel : 02-0000034", text(list, 0, R.id.finalExtra));
        // a contact with a description shows it
        assertEquals("Hillview Model Thana", text(list, 0, R.id.finalDescription));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.finalDescription).getVisibility());
    }

    @Test
    public void anAdMobAdAmongTheContactsShowsItsCallToAction() {
        FinalContentActivity activity = launch(FinalContentActivity.class, MODEL_THANA);
        // The test adds a loaded ad directly and then calls the static insert, with no network ad
        // request. The count goes from six contacts to seven rows.
        activity.admobAds.add(new LoadedAd());
        FinalContentActivity.insertAdmobAds(activity);

        // the ad follows the fifth contact
        RecyclerView list = list(activity);
        assertEquals(7, list.getAdapter().getItemCount());
        Button action = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.ad_call_to_action);
        assertEquals("Install", action.getText().toString());
        assertEquals(View.VISIBLE, action.getVisibility());
    }

    @Test
    public void loadsTheNextFiftyWhenTheLastRowIsReached() {
        // 54 more contacts in the category: 60 in all
        Context context = RuntimeEnvironment.getApplication();
        // Writes straight into the installed database file before the activity opens it. The loop
        // inserts Officer 7 to Officer 60 with final_id values 107 to 160.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("database.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (int i = 7; i <= 60; i++) {
            ContentValues row = new ContentValues();
            String[] columns = {"final_id", String.valueOf(100 + i), "final_manual_id", String.valueOf(i), "main_id", "3", "sub_id", "5", "sub_id_2", "3", "sub_id_3", "2", "sub_id_4", "1", "sub_id_5", "1",
                    "final_title", "Officer " + i, "final_title_bangla", "অফিসার " + i, "final_header", "", "final_header_bangla", "", "final_image", "police_officer",
                    "final_description", "", "final_demo", "01700-100" + i, "final_extra", "", "final_data", "", "final_status", "", "favorite", "0"};
            // The columns array alternates name and value, so the loop steps by two.
            for (int c = 0; c < columns.length; c += 2) {
                row.put(columns[c], columns[c + 1]);
            }
            db.insert("final_data", null, row);
        }
        // The database is closed before the launch, so the activity opens a file that already
        // holds every new row.
        db.close();
        FinalContentActivity activity = launch(FinalContentActivity.class, MODEL_THANA);
        RecyclerView list = list(activity);
        // Only the first fifty of the sixty rows are loaded at start.
        assertEquals(50, list.getAdapter().getItemCount());

        // Scrolling to the last loaded row starts the next page. One second of idle time lets the
        // scroll and the load finish.
        list.smoothScrollToPosition(49);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(60, list.getAdapter().getItemCount());
        // The offset has moved past the first page. The last added contact, at index 59, shows
        // that the ten rows after the first fifty were appended.
        assertEquals(50, activity.offset);
        assertEquals("Officer 60", ((ContentItem3) activity.items.get(59)).titleEnglish);
    }

    @Test
    public void typingSearchesTheCategoryAfterASecond() {
        FinalContentActivity activity = launch(FinalContentActivity.class, MODEL_THANA);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).expandActionView();
        shadowOf(Looper.getMainLooper()).idle();

        // The query is set without submitting, so only the delayed search can update the list. An
        // idle of 1100 ms goes past its one-second delay.
        activity.searchView.setQuery("Karim", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("Karim Sarkar", rowTitle(activity, 0));

        // A query in Bangla script also finds a contact, here by the Bangla form of her name.
        activity.searchView.setQuery("নাদিয়া", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("Nadia Islam", rowTitle(activity, 0));
    }

    @Test
    public void theContactDialogDialsSharesMapsAndSaysWhenANumberIsMissing() {
        FinalContentActivity activity = launch(FinalContentActivity.class, MODEL_THANA);

        dialogAction(activity, 0, 0);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI keeps a space after "tel:", exactly as the activity builds it.
        assertEquals("tel: 01700-000034", dial.getDataString());

        // Ruma Rahman has no telephone
        dialogAction(activity, 2, 1);
        assertEquals("Telephone Number Not Found", ShadowToast.getTextOfLatestToast());
        // When the number is missing, only the toast appears and no dialer is started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        dialogAction(activity, 0, 5);
        // The started activity is a chooser, and the share intent itself sits in its EXTRA_INTENT
        // extra.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Name: Nadia Islam\nMob: 01700-000034\nTel: 02-0000034\nEmail: nadia.islam@police.example", share.getStringExtra(Intent.EXTRA_TEXT));

        dialogAction(activity, 0, 6);
        // Action 6 builds a map query from the contact's description, with spaces URL-encoded as
        // %20.
        assertEquals("geo:0,0?q=Hillview%20Model%20Thana", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theStarMarksAndUnmarksAFavourite() {
        FinalContentActivity activity = launch(FinalContentActivity.class, MODEL_THANA);
        AppDatabase db = AppDatabase.getInstance(activity);

        // Tapping the star on row 1 marks the contact whose id is 35 in both places the test
        // checks.
        list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.favorite).performClick();
        assertTrue(db.isFavorite("35"));
        // An empty filter returns every favourite, and only the one just marked is stored. Column
        // 8 holds its English title and column 20 holds a Bangla main title.
        Cursor favourites = AdManager.getInstance(activity).getFavorites("");
        assertEquals(1, favourites.getCount());
        favourites.moveToFirst();
        assertEquals("Imran Hossain", favourites.getString(8));
        assertEquals("রেঞ্জ পুলিশ", favourites.getString(20));

        // A second tap on the same star unmarks it and removes the row from the favourites again.
        list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.favorite).performClick();
        assertFalse(db.isFavorite("35"));
        assertEquals(0, AdManager.getInstance(activity).getFavorites("").getCount());
    }
}
