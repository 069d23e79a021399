/*
 * Runnable that invokes the owner's pending callback if one is set when it runs; the field is read
 * at run time, not at construction.
 */
package garteto;

public final class PendingCallbackRunner implements Runnable {
    public final CallbackHost owner;

    @Override
    public final void run() {
        PendingCallback callback = this.owner.callback;
        if (callback != null) {
            ((PendingCallbackImpl) callback).invoke();
        }
    }

    public PendingCallbackRunner(CallbackHost owner) {
        this.owner = owner;
    }
}
