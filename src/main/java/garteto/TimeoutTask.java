/*
 * Runs when a TimeoutFuture's timer fires. If the watched delegate has already finished, its
 * outcome is copied into the outer future. Otherwise the outer future fails with a TimeoutFailure
 * and the delegate is cancelled with interruption. The future field is cleared on the first run
 * that finds a delegate, so later runs return at once.
 */
package garteto;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class TimeoutTask<V> implements Runnable {

    // fields -------------------------------------------------------------------------------------

    @NullableDecl public TimeoutFuture<V> future;

    // constructors -------------------------------------------------------------------------------

    public TimeoutTask(TimeoutFuture<V> future) {
        this.future = future;
    }

    // methods ------------------------------------------------------------------------------------

    @Override
    public final void run() {
        TimeoutFuture<V> future = this.future;
        // Null once an earlier run has handled this future.
        if (future == null) {
            return;
        }
        @NullableDecl ListenableFuture<V> delegate = future.delegate;

        if (delegate == null) {
            return;
        }
        this.future = null;

        if (delegate.isDone()) {
            future.setFuture(delegate);
            return;
        }
        try {
            ScheduledFuture<?> timer = future.timer;
            future.timer = null;

            String message = "Timed out";

            try {
                if (timer != null) {
                    long delay = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                    // Lateness of more than 10 ms is noted. For example, a timer 25 ms overdue
                    // gives "Timed out (timeout delayed by 25 ms after scheduled time): " followed
                    // by the delegate's string form.
                    if (delay > 10L) {
                        message = message + " (timeout delayed by " + delay + " ms after scheduled time)";
                    }
                }
                message = message + ": " + delegate;
            } catch (Throwable e) {
                future.setException(new TimeoutFailure(message, null));
                throw e;
            }
            future.setException(new TimeoutFailure(message, null));
        } finally {
            // Runs on every path past the done check, interrupting the delegate if it is still
            // running.
            delegate.cancel(true);
        }
    }
}
