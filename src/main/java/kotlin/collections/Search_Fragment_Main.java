package kotlin.collections;

import androidx.fragment.app.Fragment;

import garteto.LocationCallbackAdapter;
import garteto.LocationHelper;

/**
 * The search screen that MainActivity opens first and treats as its root.
 */
public class Search_Fragment_Main extends Fragment {
    public LocationHelper locationHelper;

    @Override
    public void onStart() {
        super.onStart();
        locationHelper = new LocationHelper(getContext(), new LocationCallbackAdapter(this));
        locationHelper.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        locationHelper.stop();
    }

    public void onLocationReady() {
    }
}
