package garteto;

import kotlin.sequences.MainActivity;

public class ActivityCallbackAdapter extends AdEventCallback {
    /**
     * Callback that ignores every event.
     */
    public ActivityCallbackAdapter(MainActivity mainActivity) {
    }

    @Override
    public void onEvent(AdEventInfo event) {
    }
}
