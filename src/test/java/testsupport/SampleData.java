package testsupport;

import android.content.Context;

import androidx.annotation.MyApplication;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import backend.BackendServer;
import garteto.AdManager;
import garteto.ApiClient;
import garteto.AppDatabase;
import garteto.ZipExtractor;

/**
 * Test support: starts the backend stand-in once (and points the app's API setting at it), and
 * installs its sample database.db where the app reads it, with the downloaded flag set.
 */
public final class SampleData {

    private static HttpServer server;

    /** The running stand-in's base URL, as the app's setting phonebook.api.url now holds it. */
    public static synchronized String backendUrl() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            pointAppAt("http://localhost:" + server.getAddress().getPort() + "/");
        }
        // Reads the property, not the server, so after pointAppAt(other) this returns other.
        return System.getProperty("phonebook.api.url");
    }

    /** Sets the app's setting phonebook.api.url to url; the app's next call builds its client for it. */
    public static void pointAppAt(String url) {
        System.setProperty("phonebook.api.url", url);
        // Dropping the cached Retrofit makes the app's next call build a new one for this URL.
        ApiClient.retrofit = null;
    }

    /** Downloads database.zip from the stand-in, unzips it into the app's database folder, forgets
     *  the app's open databases and sets the downloaded flag. */
    public static void install(Context context) throws Exception {
        File dir = context.getDatabasePath("database.db").getParentFile();
        dir.mkdirs();
        File zip = new File(dir, "database.zip");
        try (InputStream in = new URL(backendUrl() + "database.zip").openStream()) {
            Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        new ZipExtractor().extract(zip.getPath(), dir.getPath() + "/", "");
        zip.delete();
        AppDatabase.instance = null;
        AdManager.instance = null;
        ((MyApplication) context.getApplicationContext()).setDatabaseDownloaded(true);
    }
}
