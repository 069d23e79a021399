/*
 * Feeds each touch event to a GestureDetector whose fling handler classifies the gesture.
 * Subclasses override onSwipeRight and onSwipeLeft, which do nothing here.
 */
package garteto;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that reports horizontal flings as swipes to the right or to the left.
 */
public class OnSwipeListener implements View.OnTouchListener {
    /**
     * Minimum horizontal travel, in pixels, between the fling's first and last events.
     */
    public static final int SWIPE_DISTANCE = 100;
    /**
     * Minimum horizontal fling speed, in pixels per second.
     */
    public static final int SWIPE_VELOCITY = 100;
    public final GestureDetector gestureDetector;

    public OnSwipeListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // GestureDetector only follows a gesture whose down event was accepted. Returning
                // false here would mean onFling is never called.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float distanceX = e2.getX() - e1.getX();
                // For example, a fling from x=50,y=200 to x=250,y=240 at 800 px/s moves 200 across
                // and 40 down. That passes all three tests, and the positive distance calls
                // onSwipeRight.
                if (Math.abs(distanceX) > Math.abs(e2.getY() - e1.getY())
                        && Math.abs(distanceX) > SWIPE_DISTANCE && Math.abs(velocityX) > SWIPE_VELOCITY) {
                    if (distanceX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Because onDown returns true, the down event is consumed, and the view's own
        // onTouchEvent, including its click handling, does not run for these touches.
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }
}
