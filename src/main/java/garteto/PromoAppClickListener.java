/*
 * Keeps the home activity, a more_apps cursor and the promo dialog. A tap reads column 5 of the
 * cursor's current row, opens its store page, then closes the dialog.
 */
package garteto;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

import kotlin.sequences.MainActivity;

/**
 * A tap on the house promo opens the store page of the promoted app (more_apps column 5).
 */
public class PromoAppClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * The cursor must still be open and positioned on the promoted row when the tap comes, since
     * it is read only then.
     */
    public final Cursor cursor;
    public final Dialog dialog;

    public PromoAppClickListener(MainActivity activity, Cursor cursor, Dialog dialog) {
        this.activity = activity;
        this.cursor = cursor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // The market: URI needs a store app. ActivityNotFoundException retries the same id as
            // a web page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + cursor.getString(5))));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + cursor.getString(5))));
        }
        dialog.dismiss();
    }
}
