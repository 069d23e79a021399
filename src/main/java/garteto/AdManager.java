/*
 * getInstance keeps a single helper per process. open stores its writable database in the database
 * field, and the query and update methods all use that field. getFavorites reads rows.
 * addFavorite, removeFavorite and updateFavorite write rows matched by final_id. onUpgrade is
 * empty, so the schema of version 1 is the only one ever built.
 */
package garteto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites store: its own database file with the table favorite, a copy of each favourite
 * contact (final_data's 19 columns, then main_title and main_title_bangla). It outlives a new
 * download of database.db. Call open before the other methods.
 */
public class AdManager extends SQLiteOpenHelper {

    /**
     * Created by the first getInstance call. Contexts passed in later calls are ignored.
     */
    public static AdManager instance;
    /**
     * Stays null until open runs. Calling getFavorites or any of the write methods before that
     * throws a NullPointerException.
     */
    public SQLiteDatabase database;

    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    public AdManager(Context context) {
        // The database file is favorite.db at version 1. Raising the version would call the empty
        // onUpgrade, which leaves the existing table unchanged.
        super(context, "favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when favorite.db does not exist yet. The table has no primary key, so adding
        // the same contact twice stores two rows.
        db.execSQL("CREATE TABLE favorite (final_id INTEGER, final_manual_id INTEGER, main_id INTEGER, sub_id INTEGER, sub_id_2 INTEGER, " +
                "sub_id_3 INTEGER, sub_id_4 INTEGER, sub_id_5 INTEGER, final_title TEXT, final_title_bangla TEXT, final_header TEXT, " +
                "final_header_bangla TEXT, final_image TEXT, final_description TEXT, final_demo TEXT, final_extra TEXT, " +
                "final_data TEXT, final_status TEXT, favorite TEXT, main_title TEXT, main_title_bangla TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    // favourites, grouped by main category; a non-empty filter matches the same nine columns as
    // the contact search
    public Cursor getFavorites(String filter) {
        // The filter must not be null, because calling equals on null throws. An empty filter
        // returns every favourite.
        if (filter.equals("")) {
            return database.rawQuery("SELECT * FROM favorite ORDER BY main_id, final_id ASC", null);
        }
        // Wrapping the filter gives a substring match; for example, "thana" becomes "%thana%". The
        // value is bound once for each of the nine placeholders, so quotes in the filter cannot
        // change the SQL.
        String like = "%" + filter + "%";
        return database.rawQuery("SELECT * FROM favorite WHERE final_title LIKE ? OR final_title_bangla LIKE ? OR final_description LIKE ? OR " +
                        "final_header LIKE ? OR final_header_bangla LIKE ? OR final_demo LIKE ? OR final_extra LIKE ? OR " +
                        "final_data LIKE ? OR final_status LIKE ? ORDER BY main_id, final_id ASC",
                new String[]{like, like, like, like, like, like, like, like, like});
    }

    public void addFavorite(ContentItem3 item, String mainTitle, String mainTitleBangla) {
        ContentValues values = new ContentValues();
        values.put("final_id", item.id);
        values.put("final_manual_id", item.manualId);
        values.put("main_id", item.mainId);
        values.put("sub_id", item.subId);
        values.put("sub_id_2", item.subId2);
        values.put("sub_id_3", item.subId3);
        values.put("sub_id_4", item.subId4);
        values.put("sub_id_5", item.subId5);
        values.put("final_title", item.titleEnglish);
        values.put("final_title_bangla", item.titleLocal);
        values.put("final_header", item.headerEnglish);
        values.put("final_header_bangla", item.headerLocal);
        values.put("final_image", item.imageName);
        values.put("final_description", item.description);
        // The columns final_demo, final_extra, final_data and final_status hold the mobile,
        // telephone, fax and email values in that order.
        values.put("final_demo", item.mobile);
        values.put("final_extra", item.telephone);
        values.put("final_data", item.fax);
        values.put("final_status", item.email);
        // Every new row starts with the favourite flag set to "1"; updateFavorite can change it
        // later.
        values.put("favorite", "1");
        values.put("main_title", mainTitle);
        values.put("main_title_bangla", mainTitleBangla);
        database.insert("favorite", null, values);
    }

    public void removeFavorite(String finalId) {
        // Deletes every row with this final_id, including duplicates.
        database.delete("favorite", "final_id = ?", new String[]{finalId});
    }

    public void updateFavorite(String finalId, String status) {
        ContentValues values = new ContentValues();
        values.put("favorite", status);
        // Changes only the flag of the matching rows and keeps the rows themselves.
        database.update("favorite", values, "final_id = ?", new String[]{finalId});
    }
}
