/*
 * Walks the launch chain the way the activities hand over to each other: each next activity is
 * built from the intent its predecessor started, and the main looper is advanced so timed steps
 * fire. The first MainActivity starts a fresh MainActivity, and only that second instance is read,
 * printed and drawn. Output goes to standard output and to a PNG file.
 */
package kotlin.sequences;

import static org.robolectric.Shadows.shadowOf;

import amar.police.phonebook.AppTestRunner;
import amar.police.phonebook.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

import backend.BackendServer;
import testsupport.SampleData;

/**
 * The start command (README): starts the backend stand-in (on the port of phonebook.api.url when it is
 * set, else on a free one), opens the app from PermissionActivity through the splash to the home screen,
 * which downloads its database, and prints and draws what the home screen shows
 * (target/home-screen.png). Not part of the default test run.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // If the property is set, a backend is started on that URL's port; otherwise SampleData
        // supplies the URL.
        String url = System.getProperty("phonebook.api.url");
        if (url == null) {
            url = SampleData.backendUrl();
        } else {
            BackendServer.start(URI.create(url).getPort());
        }
        System.out.println("Backend stand-in: " + url);
        // With these permissions already granted, PermissionActivity goes straight to the splash,
        // as StartChainTest checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StartChainTest.PERMISSIONS);

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(permission).getNextStartedActivity()).setup().get();
        System.out.println("Splash: " + ((TextView) splash.findViewById(R.id.VersionTxt)).getText());
        // The splash starts the home screen only after three seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        MainActivity first = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Waits until the first home instance has started another activity, then builds the home
        // screen from that intent.
        MainActivityTest.waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent restart = shadowOf(first).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The home is treated as ready once its adapter exists and its wait dialog is closed. The
        // extra half second lets posted work and layout settle.
        MainActivityTest.waitFor(() -> home.adapter != null && !home.waitDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        System.out.println("Home: " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        print("Category", home.categoryView);
        print("Contact", home.recyclerView);

        View screen = home.getWindow().getDecorView();
        // NATIVE graphics mode makes drawing the decor view into an ARGB_8888 bitmap produce real
        // pixels. PNG is lossless, so the quality value of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the home screen: " + png.getAbsolutePath());
    }

    /**
     * Prints at most the first four laid-out rows; a row without a finalDemo view prints only its
     * title.
     */
    static void print(String label, RecyclerView list) {
        for (int i = 0; i < Math.min(4, list.getChildCount()); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.title);
            TextView mobile = row.findViewById(R.id.finalDemo);
            System.out.println(label + " " + (i + 1) + ": " + title.getText() + (mobile == null ? "" : "  " + mobile.getText()));
        }
    }
}
