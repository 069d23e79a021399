/*
 * Responds to any toggle by reapplying the owner's current state value.
 */
package garteto;

public final class StateReapplyListener implements ToggleListener {

    // fields -------------------------------------------------------------------------------------

    public final ToggleOwner owner;

    // constructors -------------------------------------------------------------------------------

    public StateReapplyListener(ToggleOwner owner) {
        this.owner = owner;
    }

    // methods ------------------------------------------------------------------------------------

    @Override
    public final void onToggle(boolean enabled) {
        ToggleOwner owner = this.owner;
        // The state is read at toggle time, so the latest value is applied. The enabled flag is
        // ignored, so turning on and turning off make the same call.
        int state = owner.state;

        owner.applyState(state);
    }
}
