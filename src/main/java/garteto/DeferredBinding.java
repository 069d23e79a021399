/*
 * Callback that, when a result arrives, casts it to BindingTarget and binds it with the owner and
 * the two strings captured at construction.
 */
package garteto;

public final class DeferredBinding implements ObjectCallback {
    public final AdOwner owner;
    public final String firstArg;
    public final String secondArg;

    public DeferredBinding(AdOwner owner, String firstArg, String secondArg) {
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onResult(Object obj) {
        ((BindingTarget) obj).bind(this.owner, this.firstArg, this.secondArg);
    }
}
