/*
 * Marks an ad result destroyed and hands its view's destroy call to the main executor. The status
 * check and the mark run under the owner's lock, so they happen as one step. Results with status
 * -1 or 1 are left untouched.
 */
package garteto;

public final class DestroyRunnable implements Runnable {
    public final AdHolder owner;
    public final AdResult result;
    public final AdViewHandle adView;

    public DestroyRunnable(final AdHolder owner, final AdResult result, final AdViewHandle adView) {
        this.owner = owner;
        this.result = result;
        this.adView = adView;
    }

    @Override
    public final void run() {
        final AdHolder owner = this.owner;
        final AdResult result = this.result;
        final AdViewHandle adView = this.adView;
        synchronized (owner.lock) {
            if (result.getStatus() == -1 || result.getStatus() == 1) {
                return;
            }
            result.markDestroyed();
            Executors2.mainExecutor.execute(adView::destroy);
            Logger4.logError();
        }
    }
}
