package garteto;

import kotlin.sequences.MainActivity2;

public class ActivityListenerAdapter extends AdController.Listener {
    /**
     * Listener that does nothing when ready.
     */
    public ActivityListenerAdapter(MainActivity2 mainActivity2) {
    }

    @Override
    public void onReady() {
    }
}
