/*
 * Wraps one writable SQLite connection. getInstance lazily creates a single AppDatabase whose
 * helper opens the file only when openDatabase runs, so openDatabase must come before any query or
 * update; until then the database field is null and every method except close dereferences it.
 * Most single-value getters read one column from the row keyed 1 in more_info or ad_unit, and the
 * two update methods overwrite that same row. The listing methods return live Cursors over a
 * category tree (main_category, sub_category through sub_category_5, final_data), each with an
 * unfiltered form for an empty search string and a LIKE-filtered form otherwise; callers own and
 * must close these cursors.
 */
package garteto;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabase {

    /**
     * Built once in the constructor; getWritableDatabase on it supplies the connection kept in
     * database.
     */
    public SQLiteOpenHelper helper;
    /**
     * Stays null until openDatabase is called; every query and update reads through this field.
     */
    public SQLiteDatabase database;
    public static AppDatabase instance;

    /**
     * Creates the instance on the first call only; later calls return the same object and ignore
     * their context argument.
     */
    public static AppDatabase getInstance(Context context){
        if(instance == null){
            instance = new AppDatabase(context);
        }
        return instance;
    }

    /**
     * Being public, this also allows separate instances, each with its own helper and connection,
     * outside getInstance.
     */
    public AppDatabase(Context context){
        helper = new DatabaseHelper(context);
    }

    /**
     * SQLiteOpenHelper keeps the opened database, so repeated calls return the same connection
     * while it is open, and reopen it after close.
     */
    public void openDatabase(){
        database = helper.getWritableDatabase();
    }

    // ads_app_extra
    public String getAdsAppExtra() {
        String ads_app_extra = null;
        // All settings live in a single row with id 1; if that row is missing, moveToFirst fails
        // and getString throws.
        Cursor cursor = database.rawQuery("SELECT ads_app_extra FROM more_info WHERE info_id=?",new String[]{"1"});
        cursor.moveToFirst();
        // Index 0 is the single column named in the SELECT.
        int index = 0;
        ads_app_extra = cursor.getString(index);
        cursor.close();
        return ads_app_extra;
    }

    // admob_status
    public boolean isAdmobEnabled(){
        String status;
        Cursor cursor = database.rawQuery("SELECT admob_status FROM ad_unit WHERE ad_id = ?", new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        status = cursor.getString(index);
        cursor.close();

        // Only the exact text "1" gives true; "0", " 1" or any other value gives false, while a
        // NULL column makes equals throw a NullPointerException.
        if (status.equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    // admob banner ad id
    public String getAdmobBanner() {
        String admob_banner = null;
        // Same single-row read as the other getters; a NULL column comes back as null.
        Cursor cursor = database.rawQuery("SELECT admob_banner FROM ad_unit WHERE ad_id = ?", new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        admob_banner = cursor.getString(index);
        cursor.close();
        return admob_banner;
    }

    // admob interstitial ad id
    public String getAdmobInterstitial() {
        String admob_interstitial = null;
        Cursor cursor = database.rawQuery("SELECT admob_interstitial FROM ad_unit WHERE ad_id = ?", new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        admob_interstitial = cursor.getString(index);
        cursor.close();
        return admob_interstitial;
    }

    // admob native ad id
    public String getAdmobNative() {
        String admob_native = null;
        Cursor cursor = database.rawQuery("SELECT admob_native FROM ad_unit WHERE ad_id = ?", new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        admob_native = cursor.getString(index);
        cursor.close();
        return admob_native;
    }

    // admob reward ad id
    public String getAdmobReward() {
        String admob_reward = null;
        Cursor cursor = database.rawQuery("SELECT admob_reward FROM ad_unit WHERE ad_id = ?", new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        admob_reward = cursor.getString(index);
        cursor.close();
        return admob_reward;
    }

    // ads click count
    public int getAdsClickCount() {
        int ads_click_count = 0;
        Cursor cursor = database.rawQuery("SELECT ads_click_count FROM ad_unit WHERE ad_id = ?", new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        // Returns whatever count updateAdUnit last stored in ads_click_count.
        ads_click_count = cursor.getInt(index);
        cursor.close();
        return ads_click_count;
    }

    // fb_status
    public boolean isFbEnabled(){
        String status;
        Cursor cursor = database.rawQuery("SELECT fb_status FROM ad_unit WHERE ad_id = ?",new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        status = cursor.getString(index);
        cursor.close();

        // Same rule as isAdmobEnabled: only the exact text "1" enables it, and NULL throws.
        if (status.equals("1")) {
            return true;
        }else {
            return false;
        }
    }

    // fb_banner
    public String getFbBanner() {
        String fb_banner = null;
        Cursor cursor = database.rawQuery("SELECT fb_banner FROM ad_unit WHERE ad_id = ?", new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        fb_banner = cursor.getString(index);
        cursor.close();
        return fb_banner;
    }

    // fb_interstitial
    public String getFbInterstitial() {
        String fb_interstitial = null;
        Cursor cursor = database.rawQuery("SELECT fb_interstitial FROM ad_unit WHERE ad_id = ?", new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        fb_interstitial = cursor.getString(index);
        cursor.close();
        return fb_interstitial;
    }

    // fb_native
    public String getFbNative() {
        String fb_native = null;
        Cursor cursor = database.rawQuery("SELECT fb_native FROM ad_unit WHERE ad_id = ?", new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        fb_native = cursor.getString(index);
        cursor.close();
        return fb_native;
    }

    // fb_reward
    public String getFbReward() {
        String fb_reward = null;
        Cursor cursor = database.rawQuery("SELECT fb_reward FROM ad_unit WHERE ad_id = ?", new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        fb_reward = cursor.getString(index);
        cursor.close();
        return fb_reward;
    }

    // developer name
    public String getDeveloperName() {
        String developer_name = null;
        Cursor cursor = database.rawQuery("SELECT developer_name FROM more_info WHERE info_id=?",new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        developer_name = cursor.getString(index);
        cursor.close();
        return developer_name;
    }

    // developer status
    public String getDeveloperStatus() {
        String developer_status = null;
        // SQLite column names are case-insensitive, so developer_Status matches the
        // developer_status column that updateMoreInfo writes.
        Cursor cursor = database.rawQuery("SELECT developer_Status FROM more_info WHERE info_id=?",new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        developer_status = cursor.getString(index);
        cursor.close();
        return developer_status;
    }

    // version name
    public String getDbVersionName(){
        String db_version_name = null;
        // Reads the row keyed 1 of update_menu; no method in this class writes that table.
        Cursor cursor = database.rawQuery("SELECT db_version_name FROM update_menu WHERE version_id = ?",new String[]{"1"});
        cursor.moveToFirst();
        int index = 0;
        db_version_name = cursor.getString(index);
        cursor.close();
        return db_version_name;
    }

    // insert more apps
    public void insertMoreApp(AppItem item){
        // Column names here must match the more_apps schema; each call adds a new row.
        ContentValues values = new ContentValues();
        values.put("app_id",item.getAppId());
        values.put("app_id_manual",item.getAppIdManual());
        values.put("app_title",item.getAppTitle());
        values.put("app_description",item.getAppDescription());
        values.put("app_image",item.getAppImage());
        values.put("app_link",item.getAppLink());
        values.put("app_extra",item.getAppExtra());
        values.put("app_demo",item.getAppDemo());

        // SQLiteDatabase.insert reports failure by returning -1 instead of throwing, and that
        // value is discarded, so the caller cannot tell whether the row was stored.
        database.insert("more_apps",null,values);
    }

    // get more apps
    public Cursor getMoreApps(){
        // Returns every more_apps row in storage order; the caller must close the cursor.
        return database.rawQuery("SELECT * FROM more_apps", null);
    }

    // get final data search
    public Cursor searchFinalData(String search){
        // A null search throws here. The inner join leaves out final_data rows whose main_id has
        // no main_category row, and results are ordered by category first, then by final_id.
        if(search.equals("")){
            return database.rawQuery("SELECT final_data.*, main_category.main_title, main_category.main_title_bangla, main_category.main_manual_id, main_category.main_image " +
                    "FROM final_data " +
                    "INNER JOIN main_category " +
                    "ON final_data.main_id = main_category.main_id " +
                    "ORDER BY main_category.main_id, final_data.final_id ASC", null);
        }else{
            // The same pattern is bound to all nine LIKE placeholders, so a row matches when any
            // of the nine columns contains the text; for example "cat" becomes "%cat%". SQLite
            // LIKE ignores case only for ASCII letters, and % or _ typed by the user act as
            // wildcards.
            return database.rawQuery("SELECT final_data.*, main_category.main_title, main_category.main_title_bangla, main_category.main_manual_id, main_category.main_image " +
                    "FROM final_data " +
                    "INNER JOIN main_category " +
                    "ON final_data.main_id = main_category.main_id " +
                    "WHERE final_data.final_title LIKE ? OR final_data.final_title_bangla LIKE ? OR final_data.final_description LIKE ? OR " +
                    "final_data.final_header LIKE ? OR final_data.final_header_bangla LIKE ? OR final_data.final_demo LIKE ? OR final_data.final_extra LIKE ? OR " +
                    "final_data.final_data LIKE ? OR final_data.final_status LIKE ? " +
                    "ORDER BY main_category.main_id, final_data.final_id ASC", new String[]{"%"+search+"%","%"+search+"%","%"+search+"%",
                    "%"+search+"%","%"+search+"%","%"+search+"%","%"+search+"%",
                    "%"+search+"%","%"+search+"%"});
        }
    }

    // get final data page
    public Cursor getFinalDataPage(int position, int limit, String search){
        // SQLite reads "limit ?, ?" as offset then count, so position is the number of rows
        // skipped and limit the page size; position 20 with limit 10 returns rows 21 to 30 of the
        // ordered join.
        if(search.equals("")) {
            return database.rawQuery("SELECT final_data.*, main_category.main_title, main_category.main_title_bangla FROM final_data " +
                            "INNER JOIN main_category " +
                            "ON final_data.main_id = main_category.main_id " +
                            "ORDER BY main_category.main_id, final_data.final_id ASC limit ? , ?",
                    new String[]{String.valueOf(position), String.valueOf(limit)});
        }else {
            // Eleven bound values: the nine search patterns, then offset and count, in placeholder
            // order.
            return database.rawQuery("SELECT final_data.*, main_category.main_title, main_category.main_title_bangla FROM final_data " +
                            "INNER JOIN main_category " +
                            "ON final_data.main_id = main_category.main_id " +
                            "where final_data.final_title LIKE ? OR final_data.final_title_bangla LIKE ? OR final_data.final_description LIKE ? OR " +
                            "final_data.final_header LIKE ? OR final_data.final_header_bangla LIKE ? OR final_data.final_demo LIKE ? OR final_data.final_extra LIKE ? OR " +
                            "final_data.final_data LIKE ? OR final_data.final_status LIKE ? " +
                            "ORDER BY main_category.main_id, final_data.final_id ASC limit ? , ?",
                    new String[]{"%" + search + "%", "%" + search + "%", "%" + search + "%",
                            "%" + search + "%", "%" + search + "%", "%" + search + "%", "%" + search + "%",
                            "%" + search + "%", "%" + search + "%", String.valueOf(position), String.valueOf(limit)});
        }
    }

    // get final data by sub category
    public Cursor getFinalDataByCategory(String main_id, String sub_id, String sub_id_2, String sub_id_3, String sub_id_4, String sub_id_5, int position, int limit, String search){
        // Every one of the six level ids must equal its column exactly; no argument acts as a
        // wildcard, so a shallow item is found only by passing the exact value stored in its
        // deeper id columns. Results are ordered by final_manual_id, with offset and count as in
        // getFinalDataPage.
        if(search.equals("")){
            return database.rawQuery("SELECT * FROM final_data where " +
                            "main_id=? " +
                            "AND sub_id=? AND sub_id_2=? AND sub_id_3=? AND sub_id_4=? AND sub_id_5=? ORDER BY final_manual_id ASC limit ? , ?", new String[] {
                            main_id,
                            sub_id,
                            sub_id_2,
                            sub_id_3,
                            sub_id_4,
                            sub_id_5,
                            String.valueOf(position),
                            String.valueOf(limit)
            });
        }else {
            // The parentheses around the OR chain make the six id filters apply to every search
            // hit; without them AND would bind tighter than OR and any row matching a later LIKE
            // column would be returned from any category.
            return database.rawQuery("SELECT * FROM final_data where " +
                            "(main_id=?) " +
                            "AND (sub_id=?) " +
                            "AND (sub_id_2=?) " +
                            "AND (sub_id_3=?) " +
                            "AND (sub_id_4=?) " +
                            "AND (sub_id_5=?) " +
                            "AND (final_title LIKE ? OR final_title_bangla LIKE ? OR final_description LIKE ? OR final_header LIKE ? OR final_header_bangla LIKE ? OR final_demo LIKE ? OR final_extra LIKE ? OR final_data LIKE ? OR " +
                            "final_status LIKE ?) " +
                            "ORDER BY final_manual_id ASC limit ? , ?",
                    new String[]{main_id, sub_id, sub_id_2, sub_id_3, sub_id_4, sub_id_5, "%" + search + "%", "%" + search + "%", "%" + search + "%",
                            "%" + search + "%", "%" + search + "%", "%" + search + "%", "%" + search + "%",
                            "%" + search + "%", "%" + search + "%", String.valueOf(position), String.valueOf(limit)});
        }
    }

    // update more info table
    public void updateMoreInfo(MoreInfoConfig moreInfo){
        // Overwrites nine columns of the row keyed 1; if that row does not exist, update changes
        // nothing and no row is inserted.
        ContentValues values = new ContentValues();
        values.put("developer_name",moreInfo.getDeveloperName());
        values.put("developer_status",moreInfo.getDeveloperStatus());
        values.put("welcome_message",moreInfo.getWelcomeMessage());
        values.put("info_extra",moreInfo.getInfoExtra());
        values.put("info_demo",moreInfo.getInfoDemo());
        values.put("ads_app_name",moreInfo.getAdsAppName());
        values.put("ads_app_link",moreInfo.getAdsAppLink());
        values.put("ads_app_description",moreInfo.getAdsAppDescription());
        values.put("ads_app_extra",moreInfo.getAdsAppExtra());

        database.update("more_info",values,"info_id=?",new String[]{"1"});
    }

    // update ad unit table
    public void updateAdUnit(AdUnitConfig config){
        // Writes twelve columns into the row keyed 1. The status values written here are what
        // isAdmobEnabled and isFbEnabled compare with "1", and admob_app_id is stored though no
        // getter in this class reads it.
        ContentValues values = new ContentValues();
        values.put("admob_status",config.getAdmobStatus());
        values.put("fb_status",config.getFbStatus());
        values.put("ads_click_count",config.getAdsClickCount());
        values.put("admob_app_id",config.getAdmobAppId());
        values.put("admob_banner",config.getAdmobBanner());
        values.put("admob_interstitial",config.getAdmobInterstitial());
        values.put("admob_native",config.getAdmobNative());
        values.put("admob_reward",config.getAdmobReward());
        values.put("fb_banner",config.getFbBanner());
        values.put("fb_interstitial",config.getFbInterstitial());
        values.put("fb_native",config.getFbNative());
        values.put("fb_reward",config.getFbReward());

        database.update("ad_unit",values,"ad_id=?", new String[]{"1"});
    }

    // check favorite
    public boolean isFavorite(String final_id){
        // A final_id with no row makes getString throw, and a NULL favorite makes trim throw; the
        // value is trimmed so stored " 1 " still counts as a favorite.
        Cursor cursor = database.rawQuery("SELECT favorite FROM final_data where final_id=?", new String[] {final_id});
        cursor.moveToFirst();
        int index = 0;
        String isFavorite = cursor.getString(index);
        cursor.close();
        isFavorite = isFavorite.trim();
        if(isFavorite.equals("1")){
            return true;
        }else {
            return false;
        }
    }

    // set favorite
    public void setFavorite(String isFav, String final_id){
        // Stores isFav as given; isFavorite treats only "1", after trimming, as true, so any other
        // value reads back as not a favorite.
        database.execSQL("UPDATE final_data SET favorite=? WHERE final_id=?", new String[] {
                isFav,
                final_id
        });
    }

    // get main category
    public Cursor getMainCategory(){
        // Ordered by main_manual_id, whereas the final_data searches order by main_id, so category
        // order can differ between the two lists.
        return database.rawQuery("SELECT main_id, main_title, main_title_bangla, main_image, main_header, main_header_bangla, main_description " +
                "FROM main_category ORDER BY main_manual_id ASC", null);
    }

    // get final data
    public Cursor getFinalData(String final_id){
        // Returns an empty cursor when final_id matches no row.
        return database.rawQuery("SELECT * FROM final_data WHERE final_id = ?", new String[] {final_id});
    }

    // get sub category
    public Cursor getSubCategory(String main_id, String search){
        // One main_id plus five copies of the pattern, matching the placeholders in order.
        if(search.equals("")){
            return database.rawQuery("SELECT * FROM sub_category where " +
                    "main_id=? " +
                    "ORDER BY sub_manual_id ASC ", new String[] {
                    main_id,
            });
        }else {
            return database.rawQuery("SELECT * FROM sub_category where " +
                            "(main_id=?) " +
                            "AND (sub_title LIKE ? OR sub_title_bangla LIKE ? OR sub_description LIKE ? OR sub_header LIKE ? OR sub_header_bangla LIKE ?) " +
                            "ORDER BY sub_manual_id ASC",
                    new String[]{main_id, "%" + search + "%", "%" + search + "%", "%" + search + "%", "%" + search + "%", "%" + search + "%"});
        }
    }

    // get sub category 2
    public Cursor getSubCategory2(String main_id, String sub_id, String search){
        // Each deeper level narrows by all parent ids and sorts by its own manual id column; the
        // search form adds the same five-column LIKE group inside parentheses.
        if(search.equals("")){
            return database.rawQuery("SELECT * FROM sub_category_2 where " +
                    "main_id=? " +
                    "AND sub_id=? " +
                    "ORDER BY sub_manual_id_2 ASC ", new String[] {
                    main_id,
                    sub_id
            });
        }else {
            return database.rawQuery("SELECT * FROM sub_category_2 where " +
                            "(main_id=?) " +
                            "AND (sub_id=?) " +
                            "AND (sub_title_2 LIKE ? OR sub_title_bangla_2 LIKE ? OR sub_description_2 LIKE ? OR sub_header_2 LIKE ? OR sub_header_bangla_2 LIKE ?) " +
                            "ORDER BY sub_manual_id_2 ASC",
                    new String[]{main_id, sub_id, "%" + search + "%", "%" + search + "%", "%" + search + "%", "%" + search + "%", "%" + search + "%"});
        }
    }

    // get sub category 3
    public Cursor getSubCategory3(String main_id, String sub_id, String sub_id_2, String search){
        // Third level: three parent ids, then five patterns in the search form.
        if(search.equals("")){
            return database.rawQuery("SELECT * FROM sub_category_3 where " +
                    "main_id=? " +
                    "AND sub_id=? " +
                    "AND sub_id_2=? ORDER BY sub_manual_id_3 ASC ", new String[] {
                    main_id,
                    sub_id,
                    sub_id_2
            });
        }else {
            return database.rawQuery("SELECT * FROM sub_category_3 where " +
                            "(main_id=?) " +
                            "AND (sub_id=?) " +
                            "AND (sub_id_2=?) " +
                            "AND (sub_title_3 LIKE ? OR sub_title_bangla_3 LIKE ? OR sub_description_3 LIKE ? OR sub_header_3 LIKE ? OR sub_header_bangla_3 LIKE ?) " +
                            "ORDER BY sub_manual_id_3 ASC",
                    new String[]{main_id, sub_id, sub_id_2, "%" + search + "%", "%" + search + "%", "%" + search + "%", "%" + search + "%", "%" + search + "%"});
        }
    }

    // get sub category 4
    public Cursor getSubCategory4(String main_id, String sub_id, String sub_id_2, String sub_id_3, String search){
        // Fourth level: four parent ids, then five patterns in the search form.
        if(search.equals("")){
            return database.rawQuery("SELECT * FROM sub_category_4 where " +
                    "main_id=? " +
                    "AND sub_id=? " +
                    "AND sub_id_2=? " +
                    "AND sub_id_3=? ORDER BY sub_manual_id_4 ASC ", new String[] {
                    main_id,
                    sub_id,
                    sub_id_2,
                    sub_id_3
            });
        }else {
            return database.rawQuery("SELECT * FROM sub_category_4 where " +
                            "(main_id=?) " +
                            "AND (sub_id=?) " +
                            "AND (sub_id_2=?) " +
                            "AND (sub_id_3=?) " +
                            "AND (sub_title_4 LIKE ? OR sub_title_bangla_4 LIKE ? OR sub_description_4 LIKE ? OR sub_header_4 LIKE ? OR sub_header_bangla_4 LIKE ?) " +
                            "ORDER BY sub_manual_id_4 ASC",
                    new String[]{main_id, sub_id, sub_id_2, sub_id_3, "%" + search + "%", "%" + search + "%", "%" + search + "%", "%" + search + "%", "%" + search + "%"});
        }
    }

    // get sub category 5
    public Cursor getSubCategory5(String main_id, String sub_id, String sub_id_2, String sub_id_3, String sub_id_4, String search){
        // Fifth level: five parent ids, then five patterns in the search form.
        if(search.equals("")){
            return database.rawQuery("SELECT * FROM sub_category_5 where " +
                    "main_id=? " +
                    "AND sub_id=? " +
                    "AND sub_id_2=? " +
                    "AND sub_id_3=? " +
                    "AND sub_id_4=? ORDER BY sub_manual_id_5 ASC ", new String[] {
                    main_id,
                    sub_id,
                    sub_id_2,
                    sub_id_3,
                    sub_id_4
            });
        }else {
            return database.rawQuery("SELECT * FROM sub_category_5 where " +
                            "(main_id=?) " +
                            "AND (sub_id=?) " +
                            "AND (sub_id_2=?) " +
                            "AND (sub_id_3=?) " +
                            "AND (sub_id_4=?) " +
                            "AND (sub_title_5 LIKE ? OR sub_title_bangla_5 LIKE ? OR sub_description_5 LIKE ? OR sub_header_5 LIKE ? OR sub_header_bangla_5 LIKE ?) " +
                            "ORDER BY sub_manual_id_5 ASC",
                    new String[]{main_id, sub_id, sub_id_2, sub_id_3, sub_id_4, "%" + search + "%", "%" + search + "%", "%" + search + "%", "%" + search + "%", "%" + search + "%"});
        }
    }

    // close method
    public void close(){
        // Guards the case where openDatabase was never called. The singleton keeps this instance,
        // so later use needs openDatabase again to reopen the connection.
        if(database != null) {
            database.close();
        }
    }
}
