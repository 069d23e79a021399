/*
 * Exercises AppDatabase against the installed sample database. It covers paging and search over
 * the contact table, and the category levels from main category down to the contacts filed under a
 * path. It also covers favourites, which are flagged on the contact row and copied with their
 * category titles into AdManager's store, where they are searched, re-flagged and removed.
 */
package garteto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import testsupport.SampleData;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private Context context;
    private AppDatabase db;

    /**
     * Each test starts from a freshly installed sample database, opened through the shared
     * AppDatabase instance.
     */
    @Before
    public void installSampleDatabase() throws Exception {
        context = RuntimeEnvironment.getApplication();
        SampleData.install(context);
        db = AppDatabase.getInstance(context);
        db.openDatabase();
    }

    /**
     * Reads one column of every row as strings and closes the cursor, so tests compare plain
     * lists. The cursor must start before its first row.
     */
    private static List<String> column(Cursor cursor, int index) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(index));
        }
        cursor.close();
        return values;
    }

    @Test
    public void contactPagesFollowOffsetAndCountAndSearchMatchesBothLanguages() {
        // Offsets 0 and 50 with count 50 split the 56 sample rows into pages of 50 and 6. First
        // ids of 1 and 51 show that rows come in id order.
        List<String> first = column(db.getFinalDataPage(0, 50, ""), 0);
        List<String> second = column(db.getFinalDataPage(50, 50, ""), 0);
        assertEquals(50, first.size());
        assertEquals(6, second.size());
        assertEquals("1", first.get(0));
        assertEquals("51", second.get(0));
        Cursor page = db.getFinalDataPage(0, 1, "");
        page.moveToFirst();
        // A page row has 21 columns, and column 19 holds the main category's English title.
        assertEquals(21, page.getColumnCount());
        assertEquals("Police Headquarters", page.getString(19));

        // English and Bangla names and mobile numbers all go through the nine-column LIKE
        List<String> english = column(db.getFinalDataPage(0, 50, "rahman"), 0);
        // The same ids match an English and a Bangla spelling of one name, and searchFinalData
        // returns the same ids as a page search.
        assertEquals(english, column(db.getFinalDataPage(0, 50, "রহমান"), 0));
        assertFalse(english.isEmpty());
        assertEquals(english, column(db.searchFinalData("rahman"), 0));
        // A full mobile number, dash included, matches only contact 17.
        assertEquals(List.of("17"), column(db.getFinalDataPage(0, 50, "01700-000017"), 0));
        assertEquals(0, db.getFinalDataPage(0, 50, "nobody").getCount());
    }

    @Test
    public void categoryLevelsLeadToTheirContacts() {
        // Column 1 of the main category rows is the English title, listed in this order.
        assertEquals(List.of("Police Headquarters", "Metropolitan Police", "Range Police", "Special Units"),
                column(db.getMainCategory(), 1));
        // Ids are passed from the outer level inward, followed by a search string. A non-empty
        // Bangla term narrows the result to a single sub-category.
        assertEquals(List.of("3", "4"), column(db.getSubCategory("2", ""), 0));
        assertEquals(List.of("7"), column(db.getSubCategory("4", "নৌ"), 0));
        assertEquals(List.of("1", "2"), column(db.getSubCategory2("2", "3", ""), 0));
        assertEquals(List.of("2"), column(db.getSubCategory3("3", "5", "3", ""), 0));
        assertEquals(List.of("1", "2"), column(db.getSubCategory4("3", "5", "3", "2", ""), 0));
        assertEquals(List.of("1", "2"), column(db.getSubCategory5("3", "5", "3", "2", "1", ""), 0));
        // a leaf at level 1 has no rows below it; its contacts carry "1" for the deeper ids
        assertEquals(0, db.getSubCategory2("1", "1", "").getCount());
        // A path of all ones reaches six contacts, even though the level below it is empty.
        assertEquals(6, db.getFinalDataByCategory("1", "1", "1", "1", "1", "1", 0, 50, "").getCount());
        assertEquals(6, db.getFinalDataByCategory("3", "5", "3", "2", "1", "2", 0, 50, "").getCount());
        // Offset 2 with count 2 returns two of that path's six rows.
        assertEquals(2, db.getFinalDataByCategory("3", "5", "3", "2", "1", "2", 2, 2, "").getCount());
        // A search term that matches no contact on this path gives an empty cursor.
        assertEquals(0, db.getFinalDataByCategory("3", "5", "3", "2", "1", "2", 0, 50, "River").getCount());
    }

    @Test
    public void favouriteIsStoredOnTheContactAndCopiedToTheStore() {
        // The flag "1" is passed before the contact id, and only contact 7 reads as favourite
        // afterwards.
        db.setFavorite("1", "7");
        assertTrue(db.isFavorite("7"));
        assertFalse(db.isFavorite("1"));

        AdManager store = AdManager.getInstance(context);
        store.open();
        Cursor row = db.getFinalData("7");
        row.moveToFirst();
        // The first 19 columns of the contact row go into a ContentItem3. The store adds the
        // English and Bangla main-category titles, for 21 columns in all.
        String[] values = new String[19];
        for (int i = 0; i < 19; i++) {
            values[i] = row.getString(i);
        }
        store.addFavorite(new ContentItem3(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7],
                values[8], values[9], values[10], values[11], values[12], values[13], values[14], values[15], values[16],
                values[17], values[18]), "Police Headquarters", "পুলিশ সদর দপ্তর");
        Cursor favorites = store.getFavorites("");
        favorites.moveToFirst();
        assertEquals(1, favorites.getCount());
        assertEquals(21, favorites.getColumnCount());
        assertEquals(values[8], favorites.getString(8));
        // Column 18 holds the favourite flag and column 20 the Bangla title.
        assertEquals("1", favorites.getString(18));
        assertEquals("পুলিশ সদর দপ্তর", favorites.getString(20));
        // A search on column 9's value finds the stored row, while an unmatched term finds none.
        assertEquals(1, store.getFavorites(values[9]).getCount());
        assertEquals(0, store.getFavorites("nobody").getCount());

        // updateFavorite rewrites the flag in place, and the row stays until removeFavorite
        // deletes it by contact id.
        store.updateFavorite("7", "0");
        favorites = store.getFavorites("");
        favorites.moveToFirst();
        assertEquals("0", favorites.getString(18));
        store.removeFavorite("7");
        assertEquals(0, store.getFavorites("").getCount());
    }
}
