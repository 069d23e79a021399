/*
 * Runnable that cancels a fixed notification through the system NotificationManager, guarded by a
 * shared flag so that only one run ever does the work.
 */
package garteto;

import android.app.NotificationManager;
import android.content.Context;

public final class CancelNotificationRunner implements Runnable {
    public final NotificationCleanup owner;

    public CancelNotificationRunner(NotificationCleanup owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NotificationCleanup owner = this.owner;
        Context context = owner.context;
        // getAndSet returns false only for the first caller, so later runs from any instance skip
        // the cancel.
        if (!NotificationGuard.cancelled.getAndSet(true)) {
            try {
                NotificationManager manager = (NotificationManager) context.getSystemService("notification");
                if (manager != null) {
                    manager.cancel(10436);
                }
            } catch (SecurityException e) {
                // cancelling is best effort
            }
        }
    }
}
