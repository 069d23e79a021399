package garteto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A tap on the "search the Play Store for ..." instruction opens the Play Store app.
 */
public class PlayStoreInstructionListener implements View.OnClickListener {
    public final Activity activity;

    public PlayStoreInstructionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The result is null when the Play Store app is missing. The tap then does nothing.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.android.vending");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
