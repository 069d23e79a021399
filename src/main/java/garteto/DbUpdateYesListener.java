/*
 * Replaces the app's database on demand: with a network connection and no unfinished save task, it
 * tears down the open database and local lists, then asks the activity to download a fresh copy.
 * The dialog is dismissed in every branch.
 */
package garteto;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import kotlin.sequences.MainActivity;

/**
 * "Yes" of dialog_db_update: drops the database and downloads the new one, as the Update Database
 * dialog does.
 */
public class DbUpdateYesListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DbUpdateYesListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (activity.isNetworkConnected()) {
            // An earlier save task that has not finished is cancelled and the user is told to
            // retry; no download starts on this tap.
            if (activity.saveAppsTask != null && activity.saveAppsTask.getStatus() != AsyncTask.Status.FINISHED) {
                activity.saveAppsTask.cancel(true);
                Toast.makeText(activity.application, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
            } else {
                activity.recyclerView.removeAllViews();
                // Closing the helper before deleteDatabase releases the open file; the downloaded
                // flag and both lists are then reset so nothing from the old database remains.
                activity.dbHelper.close();
                activity.deleteDatabase("database.db");
                activity.application.setDatabaseDownloaded(false);
                activity.items.clear();
                activity.loadedItems.clear();
                activity.downloadDatabase("UPDATE");
            }
        } else {
            activity.showNoInternetDialog();
        }
        dialog.dismiss();
    }
}
