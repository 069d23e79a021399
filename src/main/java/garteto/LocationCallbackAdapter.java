/*
 * Bridges the fragment's LocationHelper to its location-ready handler: starting requests a
 * location, and stopping takes no action.
 */
package garteto;

import android.location.Location;

import kotlin.collections.Search_Fragment_Main;

public class LocationCallbackAdapter implements LocationHelper.Callback {
    public final Search_Fragment_Main fragment;

    public LocationCallbackAdapter(Search_Fragment_Main fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startListening() {
        this.fragment.locationHelper.requestLocation(new LocationHelper.LocationListener() {
            @Override
            public void onLocation(Location location, boolean fromCache) {
                // Only a location served from cache notifies the fragment; other results are
                // ignored here.
                if (fromCache) {
                    LocationCallbackAdapter.this.fragment.onLocationReady();
                }
            }
        });
    }

    @Override
    public void stopListening() {
    }
}
