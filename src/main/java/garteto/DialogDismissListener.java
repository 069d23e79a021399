/*
 * Holds a MainActivity and a Dialog from construction; a tap on the attached view dismisses that
 * dialog, closing the promo.
 */
package garteto;

import android.app.Dialog;
import android.view.View;

import kotlin.sequences.MainActivity;

/**
 * The cross button of the house promo dialog.
 */
public class DialogDismissListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
