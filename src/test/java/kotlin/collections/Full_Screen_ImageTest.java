/*
 * Drives Full_Screen_Image on the paused main looper, with three image URLs and a two-second
 * interval. The test advances the clock to watch the slideshow step and wrap, then swipes in both
 * directions. It checks that a swipe restarts the timer and that destroying the activity stops it.
 */
package kotlin.collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import amar.police.phonebook.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(AppTestRunner.class)
public class Full_Screen_ImageTest {

    @Test
    public void slideshowStartsAtTheFirstImageAdvancesEveryIntervalAndStopsWhenClosed() {
        // imageUrl is passed as a String array and slideshow_seconds as an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Full_Screen_Image.class)
                .putExtra("imageUrl", new String[]{"file:///a.png", "file:///b.png", "file:///c.png"})
                .putExtra("slideshow_seconds", 2);
        ActivityController<Full_Screen_Image> viewer = Robolectric.buildActivity(Full_Screen_Image.class, intent).setup();
        Full_Screen_Image activity = viewer.get();
        // Runs the tasks already posted during setup, including the first slideshow tick.
        shadowOf(Looper.getMainLooper()).idle();
        // The first tick runs at once and shows the first image.
        assertEquals(0, activity.currentImageIndex);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, activity.currentImageIndex);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, activity.currentImageIndex);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Three images wrap the third tick back to 0, since (2 + 1) mod 3 = 0.
        assertEquals(0, activity.currentImageIndex);

        // A swipe to the right from the first image wraps to the last one.
        fling(activity, 100, 600);
        assertEquals(2, activity.currentImageIndex);
        // The opposite swipe steps forward, wrapping from 2 back to 0.
        fling(activity, 600, 100);
        assertEquals(0, activity.currentImageIndex);
        // The swipe restarted the timer: one second later nothing has moved yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, activity.currentImageIndex);

        // Once the viewer is closed the slideshow no longer advances.
        viewer.destroy();
        // If the timer were still running, four seconds would be two more ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, activity.currentImageIndex);
    }

    /**
     * Builds a one-finger swipe on the image view: down at fromX, a move halfway, and up at toX,
     * 10 ms apart and all at y 100. Every event shares downTime t, so they form one gesture.
     */
    private static void fling(Full_Screen_Image activity, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        activity.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        activity.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        activity.imageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }
}
