/*
 * Built with a MainActivity and the AlertDialog showing the store instructions; tapping the OK
 * view only dismisses that dialog.
 */
package garteto;

import android.app.AlertDialog;
import android.view.View;

import kotlin.sequences.MainActivity;

/**
 * The OK button of the dialog_playstore instructions.
 */
public class DialogOkListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DialogOkListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
