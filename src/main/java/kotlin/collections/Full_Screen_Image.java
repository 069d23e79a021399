/*
 * Shows a list of image URLs from the launching intent as a full-screen slideshow in landscape. A
 * Handler runnable moves the shared currentImageIndex forward on a timer and posts itself again.
 * Left and right swipes move the same index forward or back and push the next automatic step back
 * by one full interval. Every step wraps the index and loads the chosen URL with Picasso. onCreate
 * sets imageUrls and the handler before the first tick is posted, and onDestroy cancels the
 * pending tick.
 */
package kotlin.collections;

import amar.police.phonebook.R;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import garteto.OnSwipeListener;

public class Full_Screen_Image extends AppCompatActivity {
    public ImageView imageView;
    public Activity activity;
    public Handler slideshowHandler;
    public String[] imageUrls;
    public Runnable slideshowRunnable;
    public int slideshowSeconds = 2;

    /**
     * Index into imageUrls; -1 until the first tick shows image 0, then every path wraps it so it
     * stays within 0 to length-1.
     */
    public int currentImageIndex = -1;

    // Restarts the countdown to the next automatic slide after a manual swipe.
    public void restartSlideshowTimer() {
        slideshowHandler.removeCallbacks(slideshowRunnable);
        slideshowHandler.postDelayed(slideshowRunnable, (slideshowSeconds * 1000));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity_full_screen);

        activity = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        imageView = findViewById(R.id.image);
        // Swipe right steps back and swipe left steps forward. For example, with four URLs at
        // index 0, a right swipe wraps the index to 3.
        imageView.setOnTouchListener(new OnSwipeListener(Full_Screen_Image.this) {
            @Override
            public void onSwipeRight() {
                currentImageIndex--;
                if (currentImageIndex < 0) {
                    currentImageIndex = imageUrls.length - 1;
                }
                // fit() sizes the image to the view's bounds, and the loading drawable shows until
                // the download finishes. The null callback means no success or error handling is
                // done.
                RequestCreator req = Picasso.with(activity).load(imageUrls[currentImageIndex]);
                req.fit();
                req.placeholder(R.drawable.loading);
                req.into(imageView, null);

                restartSlideshowTimer();
            }

            @Override
            public void onSwipeLeft() {
                currentImageIndex++;
                if (currentImageIndex >= imageUrls.length) {
                    currentImageIndex = 0;
                }
                RequestCreator req = Picasso.with(activity).load(imageUrls[currentImageIndex]);
                req.fit();
                req.placeholder(R.drawable.loading);
                req.into(imageView, null);

                restartSlideshowTimer();
            }
        });

        Bundle extras = getIntent().getExtras();
        imageUrls = extras.getStringArray("imageUrl");
        // Bundle.getInt returns 0 when the key is absent, which replaces the field's default of 2.
        slideshowSeconds = extras.getInt("slideshow_seconds");

        slideshowRunnable = new Runnable() {
            @Override
            public void run() {
                currentImageIndex++;
                if (currentImageIndex >= imageUrls.length) {
                    currentImageIndex = 0;
                }
                RequestCreator req = Picasso.with(activity).load(imageUrls[currentImageIndex]);
                req.fit();
                req.placeholder(R.drawable.loading);
                req.into(imageView, null);
                // The interval is in seconds, so 3 becomes 3000 ms, and each tick schedules the
                // next one.
                slideshowHandler.postDelayed(this, (slideshowSeconds * 1000));
            }
        };
        // A Handler made with no arguments uses the current thread's looper, which is the main
        // thread here. So the runnable may touch imageView.
        slideshowHandler = new Handler();
        // A zero delay shows the first image at once; the runnable's increment starts it at index
        // 0.
        slideshowHandler.postDelayed(slideshowRunnable, 0);
    }

    @Override
    public void onDestroy() {
        // The runnable reposts itself, so it is removed here or it keeps loading into the closed
        // viewer.
        slideshowHandler.removeCallbacks(slideshowRunnable);
        super.onDestroy();
    }

}
