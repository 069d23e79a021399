package garteto;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import kotlin.sequences.SearchAllActivity2;

/**
 * A tap on SearchAllActivity2's full-screen house promo: opens the promoted app (cursor column 5)
 * in the store, or its web page when no store app is there, and closes the promo.
 */
public class AdClickListener implements View.OnClickListener {
    public final SearchAllActivity2 activity;
    public final Cursor cursor;
    public final Dialog dialog;

    public AdClickListener(SearchAllActivity2 activity, Cursor cursor, Dialog dialog) {
        this.activity = activity;
        this.cursor = cursor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // The cursor must still be open and on the promoted row when tapped, since column 5 is
            // read only now.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
        } catch (ActivityNotFoundException e) {
            // Runs when no installed app handles the market scheme; this second intent is not
            // guarded.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5))));
        }
        // Reached after either link starts; an exception from the web intent skips it and leaves
        // the promo open.
        dialog.dismiss();
    }
}
