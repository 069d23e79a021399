/*
 * Treats a dialog button press as a dismissal. It marks the event dismissed in the tracker, logs a
 * dialog_click event with action dismiss when ad info is present, and then notifies the optional
 * callback.
 */
package garteto;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.HashMap;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    public final Analytics2 tracker;
    public final String eventName;
    public final AdInfo info;
    public final Activity activity;
    public final Settings analytics;
    public final Listener callback;
    
    public DialogClickListener(final Analytics2 tracker, final String eventName, final AdInfo info, final Activity activity, final Settings analytics, final Listener callback) {
        this.tracker = tracker;
        this.eventName = eventName;
        this.info = info;
        this.activity = activity;
        this.analytics = analytics;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // Fields are copied to locals; the button index argument is never read, so every button is
        // handled as a dismiss.
        final Analytics2 tracker = this.tracker;
        final String eventName = this.eventName;
        final AdInfo info = this.info;
        final Activity activity = this.activity;
        final Settings analytics = this.analytics;
        final Listener callback = this.callback;
        // Runs before the info null check, so the dismissal is recorded even when there is no ad
        // info.
        tracker.markDismissed(eventName);
        if (info != null) {
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("dialog_action", "dismiss");
            Logger3.logEvent(activity, info, analytics, tracker, eventName, "dialog_click", hashMap);
        }
        // The callback runs last, after tracking and logging; a null callback is skipped.
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
