/*
 * Runs work on the given looper: message 1 executes a MessageTask under the owner's lock, message
 * 2 rethrows its RuntimeException on this thread, and other codes are ignored.
 */
package garteto;

import android.os.Looper;
import android.os.Message;

public final class LockedMessageHandler extends BaseHandler
{
    public final ConnectionLock owner;
    
    public LockedMessageHandler(final ConnectionLock owner, final Looper looper) {
        super(looper);
        this.owner = owner;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        final int what = message.what;
        if (what == 1) {
            final MessageTask messageTask = (MessageTask)message.obj;
            // Holding the lock across the state check and execute keeps the state from changing in
            // between; finally unlocks even if the task throws.
            this.owner.lock.lock();
            try {
                // Run the task only if the owner is still in the state it was posted for.
                if (this.owner.currentState == messageTask.expectedState) {
                    messageTask.execute();
                }
                return;
            }
            finally {
                this.owner.lock.unlock();
            }
        }
        if (what != 2) {
            return;
        }
        throw (RuntimeException)message.obj;
    }
}
