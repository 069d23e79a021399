package kotlin.collections;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import garteto.LocationHelper;

/**
 * The search screen that MainActivity opens first and treats as its root.
 */
public class Search_Fragment_Main extends Fragment {
    public LocationHelper locationHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper needs the context, so it stays null until onCreate runs.
        locationHelper = new LocationHelper(getContext());
    }

    public void onLocationReady() {
    }
}
