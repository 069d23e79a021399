package garteto;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.sequences.SettingActivity;

/**
 * "Yes" on "Clear Apps Data": the system deletes all of the app's data (database, preferences).
 */
public class ClearDataConfirmListener implements DialogInterface.OnClickListener {
    public final SettingActivity activity;

    public ClearDataConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
    }
}
