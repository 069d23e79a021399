/*
 * Each instance is bound to one activity and one dialog at construction; a tap on the view it is
 * set on dismisses that dialog.
 */
package garteto;

import android.app.Dialog;
import android.view.View;

import kotlin.sequences.SearchAllActivity2;

/**
 * Closes SearchAllActivity2's full-screen house promo.
 */
public class CrossClickListener implements View.OnClickListener {
    public final SearchAllActivity2 activity;
    public final Dialog dialog;

    public CrossClickListener(SearchAllActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
