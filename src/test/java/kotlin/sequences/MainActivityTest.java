/*
 * Robolectric tests for MainActivity, the home screen, talking to a local HTTP backend. They cover
 * the first download of the database, the update prompt, offline start, paging through fifty
 * contacts at a time, search, ad rows, a resumed download, the contact dialog, favourites,
 * category and menu navigation, the language switch, and the app-promotion dialogs across six
 * starts. Work posted to the main looper is pumped by waitFor until a condition holds. Before each
 * test the AppDatabase and AdManager singletons are cleared, so each activity opens the database
 * afresh.
 */
package kotlin.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import amar.police.phonebook.AppTestRunner;
import amar.police.phonebook.R;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.facebook.ads.NativeAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import garteto.AdManager;
import garteto.AppDatabase;
import garteto.ContactRecord;
import garteto.FbNativeAdListener;
import testsupport.SampleData;

@RunWith(AppTestRunner.class)
public class MainActivityTest {

    private Application app;

    /** Runs what the background tasks and the API calls post back until done holds (10 s at most). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of idle plus a 10 ms sleep, about ten seconds. The sleep lets
        // background threads and HTTP calls move forward between idles, and the loop stops as soon
        // as the condition holds.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs anything posted after the final check. The assertion then fails the
        // test if the condition never held.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Lays the list out with the row at position in view and returns that row. */
    static View row(RecyclerView list, int position) {
        // Scrolling alone does not bind rows under Robolectric. An exact 1080 by 2000 measure and
        // layout creates the view holder for the position, which would otherwise be null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private MainActivity openHome() throws Exception {
        SampleData.install(app);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the adapter to be set and for the wait dialog to close marks the point where
        // the first page is shown.
        waitFor(() -> home.adapter != null && !home.waitDialog.isShowing());
        return home;
    }

    @Before
    public void forgetOpenDatabases() throws Exception {
        app = RuntimeEnvironment.getApplication();
        SampleData.backendUrl();
        // Clearing both singletons stops a database opened by an earlier test from being reused
        // after its file was replaced.
        AppDatabase.instance = null;
        AdManager.instance = null;
    }

    @Test
    public void withoutDatabaseDownloadsItFromTheBackendAndRestartsIntoTheList() throws Exception {
        // Without SampleData.install there is no local database, so start-up must download it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The download ends by restarting MainActivity and finishing this one. The test checks the
        // new activity, the toast, the downloaded flag and the database file.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Database Download Successful.", ShadowToast.getTextOfLatestToast());
        assertTrue(home.application.isDatabaseDownloaded());
        assertTrue(app.getDatabasePath("database.db").exists());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNewerDatabaseOnTheBackendShowsTheUpdatePromptWhoseYesDownloadsIt() throws Exception {
        SampleData.install(app);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("database.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Setting the local db_version_name to '0' makes the backend's database the newer one, so
        // the update prompt is shown.
        db.execSQL("UPDATE update_menu SET db_version_name = '0'");
        db.close();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor(() -> home.findViewById(R.id.Update_Database).getVisibility() == View.VISIBLE);
        // the update is refused while the promoted apps are still being stored
        waitFor(() -> home.saveAppsTask.getStatus() == AsyncTask.Status.FINISHED);
        // Taps Yes in the latest dialog, which is the update prompt. The update then ends with its
        // own restart and toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.BtnYes).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("Database Update Successful.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsTheDownloadButtonAndTheNoInternetDialog() {
        // With no active network, the activity shows the download button and the no-internet
        // dialog instead of downloading.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(View.VISIBLE, home.downloadButton.getVisibility());
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Open_Internet opens system Settings, and Close_App dismisses the dialog.
        dialog.findViewById(R.id.Open_Internet).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        dialog.findViewById(R.id.Close_App).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void listsFiftyContactsAPageAndLoadsTheRestAtTheEnd() throws Exception {
        MainActivity home = openHome();
        // The sample holds 56 contacts, so the first page stops at 50.
        assertEquals(50, home.items.size());
        assertEquals("Karim Rahman", ((ContactRecord) home.items.get(0)).finalTitle);

        // Row 49 is laid out before the fling, so the scroll reaches the end and loads the last
        // six contacts.
        row(home.recyclerView, 49);
        home.recyclerView.fling(0, 2000);
        waitFor(() -> home.items.size() == 56);
        assertEquals(56, home.adapter.getItemCount());
    }

    @Test
    public void searchFiltersOnSubmitToastsWhenNothingMatchesAndResetsOnClose() throws Exception {
        MainActivity home = openHome();

        // Calls the submit handler directly rather than going through a SearchView.
        home.onQueryTextSubmit("Salma Khan");
        waitFor(() -> home.items.size() == 1);
        assertEquals("Salma Khan", ((ContactRecord) home.items.get(0)).finalTitle);

        home.onQueryTextSubmit("nobody by this name");
        // A search with no matches empties the list and reports it with a toast.
        waitFor(() -> "Sorry! No data found.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, home.items.size());

        MenuItem search = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // Collapsing the search action brings back the unfiltered first page of fifty.
        search.expandActionView();
        shadowOf(Looper.getMainLooper()).idle();
        search.collapseActionView();
        waitFor(() -> home.items.size() == 50);
    }

    @Test
    public void closingTheSearchAfterAdsWereInsertedStillLoadsTheNextPage() throws Exception {
        MainActivity home = openHome();
        // Handing the listener a loaded NativeAd inserts ad rows, so the list grows past fifty.
        new FbNativeAdListener(home).onAdLoaded(new NativeAd(home, "000000000000000_000000000000003"));
        assertTrue(home.items.size() > 50);

        MenuItem search = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        search.expandActionView();
        shadowOf(Looper.getMainLooper()).idle();
        search.collapseActionView();
        // Collapsing the search drops the ad rows and returns exactly fifty contacts. The next
        // page must then still bring the total to 56.
        waitFor(() -> home.items.size() == 50);

        row(home.recyclerView, 49);
        home.recyclerView.fling(0, 2000);
        waitFor(() -> home.items.size() == 56);
    }

    @Test
    public void twoSearchesThatOverlapListOnlyTheLatestRows() throws Exception {
        MainActivity home = openHome();
        List<Runnable> worker = new ArrayList<>();
        // The executor only collects tasks, so both searches are queued before either one runs.
        ShadowPausedAsyncTask.overrideExecutor(worker::add);

        home.onQueryTextSubmit("karim");
        home.onQueryTextSubmit("Salma Khan");
        // Both searches run in the order they were submitted. Only the later search, for Salma
        // Khan, may fill the list; rows from the "karim" search must not be added to it.
        worker.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, home.items.size());
    }

    @Test
    public void aResumedDownloadStartsOverWhenTheServerIgnoresTheRangeAndEndsWhenTheFileIsWhole() throws Exception {
        BackendServer backend = new BackendServer();
        backend.load(Paths.get(BackendServer.SQL_FILE));
        // While ranges is false, the server ignores any Range header. Once it is set, a range that
        // starts at the end of the file gets 416.
        AtomicBoolean ranges = new AtomicBoolean(false);
        HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
        // database.zip: the whole file (200) whatever the range, or with ranges 416 for one from the file's end
        server.createContext("/", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Every path except the zip, and the zip once ranges are on, is answered by the normal
            // backend.
            if (!exchange.getRequestURI().getPath().equals("/database.zip")) {
                backend.handle(exchange);
            } else if (!ranges.get()) {
                BackendServer.send(exchange, 200, "application/zip", backend.databaseZip);
            } else if (range != null && range.equals("bytes=" + backend.databaseZip.length + "-")) {
                BackendServer.send(exchange, 416, "text/plain", new byte[0]);
            } else {
                backend.handle(exchange);
            }
        });
        server.start();
        String sampleUrl = SampleData.backendUrl();
        // Points the app at this server's free port. The finally block restores the sample URL
        // afterwards.
        SampleData.pointAppAt("http://localhost:" + server.getAddress().getPort() + "/");
        try {
            Path zip = app.getDatabasePath("database.zip").toPath();
            Files.createDirectories(zip.getParent());
            // Half the zip is written as a partial download. The server answers 200 with the whole
            // file, and the download must start over rather than append, or the result would not
            // be a valid zip.
            Files.write(zip, Arrays.copyOf(backend.databaseZip, backend.databaseZip.length / 2));
            MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> !first.downloadDialog.isShowing() && ShadowToast.getLatestToast() != null);
            assertEquals("Database Download Successful.", ShadowToast.getTextOfLatestToast());

            ranges.set(true);
            // Now the whole zip is already on disk, and a request from its end gets 416. The
            // download must treat that as complete and still report success.
            Files.write(zip, backend.databaseZip);
            // Removing the database, clearing the flag and the singletons, and resetting the
            // toasts makes the second activity download again. The reset also ensures the awaited
            // toast comes from this second run.
            app.deleteDatabase("database.db");
            first.application.setDatabaseDownloaded(false);
            AppDatabase.instance = null;
            AdManager.instance = null;
            ShadowToast.reset();
            MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> !second.downloadDialog.isShowing() && ShadowToast.getLatestToast() != null);
            assertEquals("Database Download Successful.", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop(0);
            SampleData.pointAppAt(sampleUrl);
        }
    }

    @Test
    public void aRowTapOpensTheContactDialogWhoseItemsDialTextMailAndMap() throws Exception {
        MainActivity home = openHome();
        // Row 2 is a contact with no telephone and with an email address.
        row(home.recyclerView, 2).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView actions = dialog.findViewById(R.id.component_list);
        assertEquals(8, actions.getCount());
        actions.performItemClick(null, 0, 0);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // As in the final list, the dial URI has a space after "tel:".
        assertEquals("tel: 01700-000003", dial.getData().toString());
        actions.performItemClick(null, 1, 1);
        assertEquals("Telephone Number Not Found", ShadowToast.getTextOfLatestToast());
        actions.performItemClick(null, 3, 3);
        Intent mail = shadowOf(home).getNextStartedActivity();
        // Action 3 is mail, and the address is the first entry of EXTRA_EMAIL.
        assertEquals("nasrin.chowdhury@police.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        actions.performItemClick(null, 6, 6);
        // Spaces are encoded as %20 in the map query, while the apostrophe stays as it is.
        assertEquals("geo:0,0?q=Inspector%20General's%20Office", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void theStarWritesFinalDataAndTheFavouritesStore() throws Exception {
        MainActivity home = openHome();
        row(home.recyclerView, 0).findViewById(R.id.favorite).performClick();

        // One star tap writes two places: the flag that dbHelper reads and a row in the separate
        // favourite store, which is read here by raw SQL.
        assertTrue(home.dbHelper.isFavorite("1"));
        Cursor stored = home.favoriteDbHelper.database.rawQuery("SELECT final_title FROM favorite WHERE final_id = ?", new String[]{"1"});
        assertTrue(stored.moveToFirst());
        assertEquals("Karim Rahman", stored.getString(0));

        row(home.recyclerView, 0).findViewById(R.id.favorite).performClick();
        assertTrue(!home.dbHelper.isFavorite("1"));
    }

    @Test
    public void aCategoryRowOpensSubCategoryActivityWithItsIdAndTitle() throws Exception {
        MainActivity home = openHome();
        // Category row 1 carries MAIN_ID "2" and its title into SubCategoryActivity.
        row(home.categoryView, 1).performClick();

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SubCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("MAIN_ID"));
        assertEquals("Metropolitan Police", intent.getStringExtra("MAIN_TITLE"));
    }

    @Test
    public void theLanguageIconSwitchesToBanglaAndTheGrid() throws Exception {
        MainActivity home = openHome();
        // The button sets the language to BANGLA and restarts the activity. Building a new
        // activity from the restart intent shows the list as a two-column grid.
        home.changeViewButton.performClick();

        assertEquals("BANGLA", home.application.getLanguage());
        Intent restart = shadowOf(home).getNextStartedActivity();
        MainActivity bangla = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(2, ((GridLayoutManager) bangla.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void menuAndDrawerItemsOpenTheirScreens() throws Exception {
        MainActivity home = openHome();

        // RoboMenuItem lets the test call the handlers with a bare item id, without opening the
        // toolbar menu.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onOptionsItemSelected(new RoboMenuItem(R.id.favorite_menu));
        assertEquals(FavoriteActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        NavigationView drawer = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.search_all));
        assertEquals(SearchAllActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.more_application));
        assertEquals(MoreApplicationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.privacy_policy));
        // The privacy policy item opens a web URL rather than an activity.
        assertEquals("http://policy.example/privacy_policy.html", shadowOf(home).getNextStartedActivity().getDataString());
        // This button opens SearchAllActivity2, while the drawer's search_all item opens
        // SearchAllActivity.
        home.searchAllButton.performClick();
        assertEquals(SearchAllActivity2.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBackendsOtherAppIsOfferedAtTheThirdStartAndTheOwnAppAtTheSixth() throws Exception {
        // A temporary copy of the sample SQL has two literals changed. The 'Example Studio' row
        // gets '1', and the app row names com.example.other, so the backend offers a different
        // package.
        String sample = new String(Files.readAllBytes(Paths.get(BackendServer.SQL_FILE)), StandardCharsets.UTF_8);
        Path sql = Files.createTempFile("promoting", ".sql");
        Files.write(sql, sample.replace("'Example Studio', '0'", "'Example Studio', '1'")
                .replace("(1, '1', '1', 'amar.police.phonebook')", "(1, '1', '0', 'com.example.other')").getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system pick a free port. The app is then pointed at that port.
        HttpServer promoting = BackendServer.start(0, sql);
        String sampleUrl = SampleData.backendUrl();
        SampleData.pointAppAt("http://localhost:" + promoting.getAddress().getPort() + "/");
        try {
            SampleData.install(app);
            List<String> shown = new ArrayList<>();
            for (int start = 1; start <= 6; start++) {
                // The count of dialogs before each start lets the loop look only at the dialogs
                // that start opened.
                int before = ShadowDialog.getShownDialogs().size();
                MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
                // The test waits until Update_Database has a click listener before it looks at the
                // new dialogs.
                waitFor(() -> home.findViewById(R.id.Update_Database).hasOnClickListeners());
                for (Dialog dialog : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size())) {
                    // A dialog with Ads_AppName is the own-app promotion. One with BtnYes is the
                    // prompt for the other app, and its Yes opens that package's store page.
                    if (dialog.findViewById(R.id.Ads_AppName) != null) {
                        shown.add(start + " own app");
                    } else if (dialog.findViewById(R.id.BtnYes) != null) {
                        shown.add(start + " new app");
                        dialog.findViewById(R.id.BtnYes).performClick();
                        assertEquals("market://details?id=com.example.other", shadowOf(home).getNextStartedActivity().getDataString());
                    }
                }
            }
            // Across the six starts, only the third shows the other app and only the sixth shows
            // the own app.
            assertEquals(List.of("3 new app", "6 own app"), shown);
        } finally {
            promoting.stop(0);
            SampleData.pointAppAt(sampleUrl);
        }
    }
}
