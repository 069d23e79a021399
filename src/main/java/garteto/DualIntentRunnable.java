/*
 * Runnable that hands two intents to one dispatcher in a fixed order: the first through dispatch,
 * then the second through dispatchDeferred, on whatever thread runs it.
 */
package garteto;

import android.content.Intent;

public final class DualIntentRunnable implements Runnable {
    public final IntentDispatcher owner;
    public final Intent first;
    public final Intent second;

    public DualIntentRunnable(IntentDispatcher intentDispatcher, Intent intent, Intent intent2) {
        this.owner = intentDispatcher;
        this.first = intent;
        this.second = intent2;
    }

    @Override
    public final void run() {
        this.owner.dispatch(this.first);
        this.owner.dispatchDeferred(this.second);
    }
}
