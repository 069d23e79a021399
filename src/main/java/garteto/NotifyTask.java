/*
 * When run, passes the result held in the task state to the callback. The result is read at run
 * time, not at construction.
 */
package garteto;

public final class NotifyTask implements Runnable {
    public final TaskState state;
    public final Callback callback;

    @Override
    public final void run() {
        TaskState state = this.state;
        Callback callback = this.callback;
        callback.onNotify(state.result);
    }

    public NotifyTask(TaskState state, Callback callback) {
        this.state = state;
        this.callback = callback;
    }
}
