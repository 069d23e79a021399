/*
 * On click, dismisses the dialog and writes a timestamp two days before now under "duration" in
 * the private "PREFERENCE" preferences.
 */
package garteto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.concurrent.TimeUnit;

public class SnoozeClickListener implements View.OnClickListener {

    // fields -------------------------------------------------------------------------------------

    public final UpdateCheckCallback owner;
    public final AlertDialog dialog;

    // constructors -------------------------------------------------------------------------------

    public SnoozeClickListener(UpdateCheckCallback owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    // methods ------------------------------------------------------------------------------------

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // This value is a point in time, not a length: now minus 172,800,000 ms. For example, a
        // click at 1,000,000,000,000 stores 999,827,200,000.
        long duration = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2L);

        Context context = owner.activity;
        // The write goes through apply, so it is asynchronous and its result is not checked.
        SharedPreferences prefs = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("duration", duration).apply();
    }
}
