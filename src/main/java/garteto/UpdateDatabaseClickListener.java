/*
 * Button handler that shows the database update dialog for the callback's activity on each click,
 * instead of starting the update at once.
 */
package garteto;

import android.view.View;

import kotlin.sequences.MainActivity;

/**
 * The home's Update_Database button: asks again with dialog_db_update.
 */
public class UpdateDatabaseClickListener implements View.OnClickListener {
    public final UpdateCheckCallback callback;

    public UpdateDatabaseClickListener(UpdateCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // The callback's activity field is read when the click happens, not when the listener is
        // built.
        MainActivity.showDatabaseUpdateDialog(callback.activity);
    }
}
