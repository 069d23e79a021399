/*
 * Video lifecycle callback whose constructor ignores the activity and whose video-end handler does
 * nothing.
 */
package garteto;

import com.google.android.gms.ads.VideoController;

import kotlin.sequences.MainActivity;

public class ActivityListenerAdapter extends VideoController.VideoLifecycleCallbacks {
    public ActivityListenerAdapter(MainActivity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
