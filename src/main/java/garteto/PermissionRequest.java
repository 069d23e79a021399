/*
 * Stub task bound to a PermissionHost. When executed, it asks the host's permission service to
 * request a permission for an activity, ad unit id and placement. The activity is wrapped in an
 * ActivityWrapper for the call. Any RemoteException from the service passes on to the caller.
 */
package garteto;

import android.app.Activity;
import android.os.RemoteException;

public final class PermissionRequest extends PermissionHost.Stub {

    // fields -------------------------------------------------------------------------------------

    public final PermissionHost owner;
    public final Activity activity;
    public final String adUnitId;
    public final String placement;

    // constructors -------------------------------------------------------------------------------

    public PermissionRequest(PermissionHost owner, Activity activity, String adUnitId, String placement) {
        // The qualified super call creates this inner Stub tied to the given host instance,
        // passing true to the Stub constructor.
        owner.super(true);
        this.owner = owner;
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.placement = placement;
    }

    // methods ------------------------------------------------------------------------------------

    @Override
    public final void execute() throws RemoteException {
        PermissionHost owner = this.owner;
        PermissionService service = owner.service;

        Activity activity = this.activity;
        ActivityWrapper wrapper = new ActivityWrapper<>(activity);
        String adUnitId = this.adUnitId;
        String placement = this.placement;

        service.requestPermission(wrapper, adUnitId, placement, timestamp);
    }
}
