/*
 * Reads the passively cached location and passes it to the caller's listener with the fromCache
 * flag set; requestLocation never starts location updates.
 */
package garteto;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Hands the last known location to a listener (it needs a location permission).
 */
public class LocationHelper {
    public final Context context;

    public LocationHelper(Context context) {
        this.context = context;
    }

    @SuppressWarnings("MissingPermission")
    public void requestLocation(LocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        // With no cached fix the listener is not called at all, so callers receive no signal that
        // no location was found.
        if (location != null) {
            listener.onLocation(location, true);
        }
    }

    public interface Callback {
        void startListening();

        void stopListening();
    }

    public interface LocationListener {
        void onLocation(Location location, boolean fromCache);
    }
}
