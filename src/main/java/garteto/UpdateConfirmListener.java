/*
 * Closes the update dialog and sends the user to this app's store listing, keyed by the package
 * name the activity reports. If no installed app handles the market scheme, it opens the web page
 * of the same listing instead.
 */
package garteto;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.sequences.MainActivity;

/**
 * "Yes" of dialog_update: opens this app's store page.
 */
public class UpdateConfirmListener implements View.OnClickListener {
    /**
     * The activity whose context starts the store intent and supplies the package id.
     */
    public final MainActivity activity;
    public final AlertDialog dialog;

    public UpdateConfirmListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before either intent starts, so it is gone whichever one
        // succeeds.
        dialog.dismiss();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // Reached only when no installed app can handle the market URI. An
            // ActivityNotFoundException thrown here is not caught.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
