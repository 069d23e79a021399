/*
 * Takes the package name from callback.activity itself, so the page is always the running app's.
 * It tries the market: URI first and, on ActivityNotFoundException, opens the web page.
 */
package garteto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The home's Update_App button: opens this app's store page.
 */
public class UpdateAppClickListener implements View.OnClickListener {
    public final UpdateCheckCallback callback;

    public UpdateAppClickListener(UpdateCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        try {
            callback.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + callback.activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            callback.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + callback.activity.getPackageName())));
        }
    }
}
