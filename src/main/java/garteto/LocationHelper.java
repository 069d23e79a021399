package garteto;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Hands the last known location to a listener; the callback is told when to start and stop.
 */
public class LocationHelper {
    public final Context context;
    public final Callback callback;

    public LocationHelper(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void start() {
        callback.startListening();
    }

    public void stop() {
        callback.stopListening();
    }

    @SuppressWarnings("MissingPermission")
    public void requestLocation(LocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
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
