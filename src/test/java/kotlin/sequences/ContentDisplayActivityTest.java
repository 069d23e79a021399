/*
 * Tests the two readers. ContentDisplayActivity is opened with an ACTIVITY mode, a FILTER_DATA
 * search and a start position, and its counter, next, previous, copy and star buttons are
 * exercised. SingleContentDisplayActivity is opened for one FINAL_ID, and its next button is
 * checked on an ad turn with no ad to show and when the id matches no row.
 */
package kotlin.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amar.police.phonebook.AppTestRunner;
import amar.police.phonebook.R;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import garteto.AdManager;
import garteto.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import testsupport.SampleData;

@RunWith(AppTestRunner.class)
public class ContentDisplayActivityTest {
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Each test gets a freshly installed sample database.
        SampleData.install(context);
        // AsyncTasks run at once on the calling thread, so the reader's loads have finished by the
        // time setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Opens a reader at position 0 and idles the main looper so the content has been shown.
     */
    ContentDisplayActivity open(String activity, String filter) {
        Intent intent = new Intent(context, ContentDisplayActivity.class).putExtra("ACTIVITY", activity)
                .putExtra("FILTER_DATA", filter).putExtra("CURRENT_POSITION", 0);
        ContentDisplayActivity reader = Robolectric.buildActivity(ContentDisplayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }

    /**
     * Reads the counter as "index / total", for example "1 / 56".
     */
    String counter(ContentDisplayActivity reader) {
        return ((TextView) reader.findViewById(R.id.countData)).getText() + " / " + ((TextView) reader.findViewById(R.id.countDataTotal)).getText();
    }

    @Test
    public void theReaderStepsToTheNextItemAndCopiesItsText() {
        ContentDisplayActivity reader = open("SEARCH_ALL", "");
        // SEARCH_ALL with an empty filter lists all 56 sample contacts.
        assertEquals("1 / 56", counter(reader));

        reader.findViewById(R.id.nextBtn).performClick();
        reader.findViewById(R.id.copyToClipBoard).performClick();

        assertEquals("2 / 56", counter(reader));
        // The web view's last loaded HTML holds the second contact.
        assertTrue(shadowOf((WebView) reader.findViewById(R.id.contentView)).getLastLoadDataWithBaseURL().data.contains("Salma Khan"));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text starts with the contact's name, and a toast confirms the copy.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Salma Khan"));
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void previousStopsAtTheFirstItemAndTheStarTogglesTheFavourite() {
        // SEARCH_ALL1 with filter "Khan" narrows the list to 8 contacts. Previous on the first
        // item leaves the counter at 1.
        ContentDisplayActivity reader = open("SEARCH_ALL1", "Khan");
        reader.findViewById(R.id.previousBtn).performClick();
        assertEquals("1 / 8", counter(reader));

        reader.findViewById(R.id.favorite).performClick();
        // The first matched contact, id 2, is flagged in AppDatabase, and a copy appears in
        // AdManager's favourites.
        assertTrue(AppDatabase.getInstance(context).isFavorite("2"));
        assertEquals(1, AdManager.getInstance(context).getFavorites("").getCount());

        // A second tap clears the favourite and removes the store copy.
        reader.findViewById(R.id.favorite).performClick();
        assertEquals(0, AdManager.getInstance(context).getFavorites("").getCount());
    }

    @Test
    public void theSingleReadersNextStepsOnOnItsAdTurnWhenNoAdShows() {
        Intent intent = new Intent(context, SingleContentDisplayActivity.class)
                .putExtra("FINAL_ID", "1").putExtra("MAIN_TITLE", "").putExtra("ACTIVITY", "SEARCH_ALL");
        SingleContentDisplayActivity reader = Robolectric.buildActivity(SingleContentDisplayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Appends one more item with blank English and Bangla titles, so there is a next item to
        // step to.
        reader.contentItems.add(reader.contentItems.get(0));
        reader.titles.add("");
        reader.titlesBangla.add("");
        // Sets the click count so the next click falls on an ad turn. With no ad loaded, the
        // reader still moves on.
        reader.clickCount = 2 + reader.databaseManager.getAdsClickCount();

        reader.findViewById(R.id.nextBtn).performClick();

        // Index 1 is shown as "2" because the counter is one-based.
        assertEquals(1, reader.currentIndex);
        assertEquals("2", ((TextView) reader.findViewById(R.id.countData)).getText().toString());
    }

    @Test
    public void theSingleReadersNextStaysPutWhenNoRowHasTheId() {
        Intent intent = new Intent(context, SingleContentDisplayActivity.class)
                .putExtra("FINAL_ID", "999").putExtra("MAIN_TITLE", "").putExtra("ACTIVITY", "FAVORITE");
        SingleContentDisplayActivity reader = Robolectric.buildActivity(SingleContentDisplayActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        reader.findViewById(R.id.nextBtn).performClick();

        // No row has id 999, so there is no item to move to and the index stays 0.
        assertEquals(0, reader.currentIndex);
    }
}
