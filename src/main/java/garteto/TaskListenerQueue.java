/*
 * Holds completion listeners and hands one task to each of them once. enqueue adds under the lock,
 * creating the queue on first use; dispatch drains it in FIFO order, taking each listener under
 * the lock but calling it outside, so a listener can enqueue more without deadlock. Only one
 * dispatch loop runs at a time; a concurrent call returns at once and the running loop picks up
 * anything added meanwhile.
 */
package garteto;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class TaskListenerQueue<TResult> {
    @GuardedBy("mLock")
    public Queue<TaskCompletionListener<TResult>> pendingListeners;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public boolean isDispatching;

    public final void enqueue(TaskCompletionListener<TResult> listener) {
        synchronized (this.lock) {
            if (this.pendingListeners == null) {
                this.pendingListeners = new ArrayDeque<>();
            }
            this.pendingListeners.add(listener);
        }
    }

    public final void dispatch(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.pendingListeners == null || this.isDispatching) {
                return;
            }
            this.isDispatching = true;
        }
        while (true) {
            TaskCompletionListener<TResult> listener;
            synchronized (this.lock) {
                listener = this.pendingListeners.poll();
                if (listener == null) {
                    this.isDispatching = false;
                    return;
                }
            }
            // Called without holding the lock; a listener added meanwhile is polled on a later
            // pass of this loop.
            listener.onComplete(task);
        }
    }
}
