/*
 * Built with the update-check callback, the promoted AppItem2 and the dialog showing it. A click
 * closes the dialog, then opens the package's store page.
 */
package garteto;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Yes" of dialog_new_app: opens the store page of the package the API promotes.
 */
public class NewAppConfirmListener implements View.OnClickListener {
    public final UpdateCheckCallback callback;
    public final AppItem2 appItem;
    public final AlertDialog dialog;

    public NewAppConfirmListener(UpdateCheckCallback callback, AppItem2 appItem, AlertDialog dialog) {
        this.callback = callback;
        this.appItem = appItem;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog is already gone even if both store intents fail.
        dialog.dismiss();
        try {
            // The market: URI needs a store app. When none handles it, the same package id is
            // opened as a web page.
            callback.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appItem.getPackageName())));
        } catch (ActivityNotFoundException e) {
            callback.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appItem.getPackageName())));
        }
    }
}
