package garteto;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import kotlin.sequences.FinalContentActivity;

/**
 * A tap on FinalContentActivity's house promo: opens the promoted app's store page (column 5 of
 * the more_apps row; the web page when no store app handles the market link) and closes the promo.
 */
public final class AdClickListener2 implements View.OnClickListener {

    public final FinalContentActivity activity;

    public final Cursor cursor;

    public final Dialog dialog;

    public AdClickListener2(FinalContentActivity activity, Cursor cursor, Dialog dialog) {
        this.activity = activity;
        this.cursor = cursor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Column 5 is read at tap time, so the cursor must stay open and positioned on the
            // promo's row while the dialog shows.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
        } catch (ActivityNotFoundException anfe) {
            // Only reached when nothing handles market links; an exception here is not caught.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5))));
        }
        // Closes the promo after either link has been started.
        dialog.dismiss();
    }
}
