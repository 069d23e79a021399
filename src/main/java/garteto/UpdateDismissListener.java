/*
 * Click handler whose only action is to close the dialog it was built with.
 */
package garteto;

import android.app.AlertDialog;
import android.view.View;

import kotlin.sequences.MainActivity;

public class UpdateDismissListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public UpdateDismissListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
