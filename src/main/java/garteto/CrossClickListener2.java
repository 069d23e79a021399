/*
 * Bound at construction to one FinalContentActivity and the promo dialog it shows; a click on the
 * view this listener is attached to dismisses that dialog and does nothing else.
 */
package garteto;

import android.app.Dialog;
import android.view.View;

import kotlin.sequences.FinalContentActivity;

/**
 * The cross button of FinalContentActivity's house promo: closes the promo.
 */
public final class CrossClickListener2 implements View.OnClickListener {

    public final FinalContentActivity activity;

    public final Dialog dialog;

    public CrossClickListener2(FinalContentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
