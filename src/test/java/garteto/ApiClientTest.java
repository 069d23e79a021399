/*
 * Runs against the sample backend. It fetches the database URL list, downloads the archive into
 * the app's database folder, unzips it, opens it, and compares row count and version with the API
 * response. It then stores the ad settings, more-info rows and one promoted app, and reads them
 * back.
 */
package garteto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import testsupport.SampleData;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * One Cryptor instance is passed to every ApiService call in this test.
     */
    private final Cryptor cryptor = new Cryptor("PLACEHOLDER_KEY", "PLACEHOLDER_SALT");

    @Test
    public void databaseUrlGivesAZipThatUnzipsIntoTheDatabaseTheAppOpens() throws Exception {
        SampleData.backendUrl();
        Context context = RuntimeEnvironment.getApplication();
        ApiService api = ApiClient.getClient().create(ApiService.class);

        ApiResponse response = api.getDatabaseUrls(cryptor).blockingFirst();
        assertEquals("true", response.getStatus());
        AppItem2 item = response.getData().get(0);
        // The zip is saved in the database directory, and the extracted file lands beside it.
        File zip = context.getDatabasePath("database.zip");
        zip.getParentFile().mkdirs();
        try (InputStream in = new URL(item.getUrl()).openStream()) {
            Files.copy(in, zip.toPath());
        }
        // Prefix "" keeps entry names unchanged. The trailing slash only joins the directory to
        // those names.
        new ZipExtractor().extract(zip.getPath(), zip.getParent() + "/", "");

        // Clears the singleton so getInstance builds a new database object over the freshly
        // extracted file instead of reusing one from an earlier test.
        AppDatabase.instance = null;
        AppDatabase db = AppDatabase.getInstance(context);
        db.openDatabase();
        // 56 is the sample database's full contact count, read as one page of up to 100 rows with
        // an empty search.
        assertEquals(56, db.getFinalDataPage(0, 100, "").getCount());
        // Both versions are parsed as integers, so strings such as "3" and "03" compare equal.
        assertEquals(Integer.parseInt(item.getDatabaseVersion()), Integer.parseInt(db.getDbVersionName()));

        // the settings rows the API sends are the shapes updateAdUnit and updateMoreInfo store
        db.updateAdUnit(api.getAds(cryptor).blockingFirst());
        db.updateMoreInfo(api.getBannerList(cryptor).blockingFirst());
        // These values come from the ad and more-info rows the sample API sends.
        assertEquals(3, db.getAdsClickCount());
        assertEquals("0", db.getDeveloperStatus());
        assertEquals("Example Studio", db.getDeveloperName());

        // a promoted app of the API is stored as a more_apps row once its image is fetched
        List<AppItem> apps = api.getMoreAppsList(cryptor).blockingFirst();
        assertEquals(3, apps.size());
        // Uses the second native-ad item. Its image URL is fetched and stored as Base64 with
        // DEFAULT flags, which the decode with flag 0 below reverses.
        AppItem app = api.getNativeAdList(cryptor).blockingFirst().get(1);
        byte[] image;
        try (InputStream in = new URL(app.getImageUrl()).openStream()) {
            image = in.readAllBytes();
        }
        app.setAppImage(android.util.Base64.encodeToString(image, android.util.Base64.DEFAULT));
        // more_apps is emptied first so the only row read back is the one inserted.
        db.database.delete("more_apps", null, null);
        db.insertMoreApp(app);
        Cursor row = db.getMoreApps();
        row.moveToFirst();
        // Columns 2 and 5 hold the app's title and package. Column 4 holds the Base64 image, and a
        // decoded length over 8 bytes shows image bytes were stored.
        assertEquals("Traffic Guide", row.getString(2));
        assertEquals("com.example.trafficguide", row.getString(5));
        assertTrue(android.util.Base64.decode(row.getString(4), 0).length > 8);
    }
}
