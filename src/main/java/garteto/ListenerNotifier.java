package garteto;

/**
 * {@link Runnable} that, when the tracker is both in the foreground and paused,
 * clears its foreground flag and notifies its {@link ForegroundListener}s.
 */
public final class ListenerNotifier implements Runnable {
    public final ActivityStateTracker tracker;

    public ListenerNotifier(ActivityStateTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        // The check and the flag change happen under the tracker's lock, so concurrent runs clear
        // the flag and notify only once.
        synchronized (this.tracker.lock) {
            ActivityStateTracker stateTracker = this.tracker;
            if (stateTracker.foreground && stateTracker.paused) {
                stateTracker.foreground = false;
                for (ForegroundListener listener : this.tracker.listeners) {
                    // Exceptions from a listener are swallowed so the remaining listeners are
                    // still notified.
                    try {
                        listener.onForegroundChanged(false);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
