/*
 * Carries a View and a map of weakly held views as binder-wrapped objects. The constructor unwraps
 * the two IBinders into the fields. writeToParcel wraps them again and writes them as fields 1 and
 * 2 of a header-framed block.
 */
package garteto;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A wrapper object that can hold a view and a map to pass between processes.
 */
@ParametersAreNonnullByDefault
public final class ViewMapHolder extends AbstractSafeParcelable {
    /**
     * Parcelable needs this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ViewMapHolder> CREATOR = new ViewMapCreator();
    public final View view;
    public final Map<String, WeakReference<View>> viewMap;

    public ViewMapHolder(IBinder view,
                         IBinder map) {
        // The unchecked casts throw ClassCastException if the wrapped objects are not a View and a
        // Map.
        this.view = (View)ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(view));
        this.viewMap = (Map)ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(map));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is kept so that finishHeader can close the same block after both
        // fields are written.
        int beginHeader = ParcelUtils.beginHeader(parcel, 20293);
        ParcelUtils.writeWrapper(parcel, 1, ObjectWrapper.wrap(view), false);
        ParcelUtils.writeWrapper(parcel, 2, ObjectWrapper.wrap(viewMap), false);
        ParcelUtils.finishHeader(parcel, beginHeader);
    }
}
