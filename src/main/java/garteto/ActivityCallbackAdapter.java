/*
 * Listener for the ads SDK's initialization completion, built for MainActivity; the constructor
 * keeps no reference to the activity, and the completion callback takes no action.
 */
package garteto;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.sequences.MainActivity;

public class ActivityCallbackAdapter implements OnInitializationCompleteListener {
    public ActivityCallbackAdapter(MainActivity mainActivity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus event) {
    }
}
