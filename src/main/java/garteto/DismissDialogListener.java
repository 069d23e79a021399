/*
 * Tied at construction to a SubCategoryActivity5 and one AlertDialog; a click on the view it is
 * set on dismisses that dialog and changes nothing else on the screen.
 */
package garteto;

import android.app.AlertDialog;
import android.view.View;

import kotlin.sequences.SubCategoryActivity5;

/**
 * The OK button of SubCategoryActivity5's store-instructions dialog: closes the dialog.
 */
public final class DismissDialogListener implements View.OnClickListener {

    public final SubCategoryActivity5 activity;

    public final AlertDialog dialog;

    public DismissDialogListener(SubCategoryActivity5 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
