/*
 * Delivers the stored Context to a target by casting it to EventListener and calling
 * onContextAvailable; a target of any other type throws ClassCastException.
 */
package garteto;

import android.content.Context;

public final class ContextCallback implements ObjectCallback {
    public final Context context;

    public ContextCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onResult(Object target) {
        ((EventListener) target).onContextAvailable(context);
    }
}
