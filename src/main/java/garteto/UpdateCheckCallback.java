/*
 * Reacts to a server response about app releases. When the status is "true" it takes the first
 * data item and compares its version code with the installed one to offer an app update. Unless
 * the appRater preference dontShowAgain is set, it may then offer a dialog for the item's package
 * and checks for a newer database version. Dialogs are inflated from layouts, and their buttons
 * get listener objects holding this observer or the activity. Errors and completion are ignored.
 */
package garteto;

import amar.police.phonebook.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import java.util.concurrent.TimeUnit;

import io.reactivex.observers.DisposableObserver;

import kotlin.sequences.MainActivity;

public class UpdateCheckCallback extends DisposableObserver<ApiResponse> {
    public final MainActivity activity;

    public UpdateCheckCallback(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(final ApiResponse apiResponse) {
        // Any status other than the exact string "true" leaves the UI untouched.
        if (apiResponse.getStatus().equals("true")) {
            // get(0) requires at least one data item; any later items are never read.
            final AppItem2 appItem = apiResponse.getData().get(0);
            final PackageManager packageManager = this.activity.getApplication().getPackageManager();
            PackageInfo packageInfo;
            try {
                packageInfo = packageManager.getPackageInfo(this.activity.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES);
            }
            catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
                packageInfo = null;
            }
            final Button button = (Button)this.activity.findViewById(R.id.Update_App);
            // The update dialog and the Update_App button appear only when the server version
            // code, parsed from a string, is higher than the installed one, e.g. server 12 against
            // installed 10.
            if (Integer.parseInt(appItem.getVersionCode()) > packageInfo.versionCode) {
                final View updateView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_update, null, false);
                final AlertDialog.Builder updateBuilder = new AlertDialog.Builder(this.activity);
                updateBuilder.setView(updateView);
                final AlertDialog updateDialog = updateBuilder.create();
                updateDialog.show();
                // Not cancelable, so back presses and outside taps do not close it; the user has
                // to use one of its two buttons.
                updateDialog.setCancelable(false);
                ((Button)updateView.findViewById(R.id.BtnYes)).setOnClickListener(new UpdateConfirmListener(this.activity, updateDialog));
                ((Button)updateView.findViewById(R.id.BtnNo)).setOnClickListener(new UpdateDismissListener(this.activity, updateDialog));
                button.setVisibility(View.VISIBLE);
            }
            // The click handler is attached even when the button stays hidden.
            button.setOnClickListener(new UpdateAppClickListener(this));
            final SharedPreferences sharedPreferences = this.activity.getSharedPreferences("appRater", Context.MODE_PRIVATE);
            // Once dontShowAgain is true, everything below is skipped, including the database
            // version check.
            if (!sharedPreferences.getBoolean("dontShowAgain", false)) {
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                // The stored launch count plus one. A missing count counts as 0, so this is 1.
                final long launchCount = sharedPreferences.getLong("launchCount", 0L) + 1L;
                // dateFirstLaunch is written only while it is still 0, so it keeps the first
                // launch time.
                if (sharedPreferences.getLong("dateFirstLaunch", 0L) == 0L) {
                    edit.putLong("dateFirstLaunch", System.currentTimeMillis());
                }
                // The launch count is not written here: MainActivity.showRateOrOwnAds has already
                // stored this launch.
                edit.apply();
                // This branch needs more than three launches and a server version code lower than
                // the installed one, e.g. launch 4 with server 9 and installed 10.
                if (launchCount > 3L && Integer.parseInt(appItem.getVersionCode()) < packageInfo.versionCode) {
                    try {
                        // A null launch intent is raised as NameNotFoundException so that case
                        // goes into the catch below.
                        if (packageManager.getLaunchIntentForPackage(appItem.getPackageName()) == null) {
                            throw new PackageManager.NameNotFoundException();
                        }
                    }
                    catch (PackageManager.NameNotFoundException exception) {
                        // The promoted app is not installed.
                        if (!this.activity.dbHelper.getDeveloperStatus().equals("0")) {
                            // Reached only when the developer status is not "0"; the duration
                            // preference limits how often the dialog appears.
                            final SharedPreferences preferences = this.activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
                            // With no stored duration the default is two days ago, so the first
                            // check passes; after that, the dialog shows only if more than one day
                            // has passed since it last showed, e.g. 25 hours passes and 23 does
                            // not.
                            if (System.currentTimeMillis() - preferences.getLong("duration", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2L)) > TimeUnit.DAYS.toMillis(1L)) {
                                final View newAppView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_new_app, null, false);
                                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
                                alertDialogBuilder.setView(newAppView);
                                final AlertDialog newAppDialog = alertDialogBuilder.create();
                                newAppDialog.setCancelable(false);
                                ((Button)newAppView.findViewById(R.id.BtnYes)).setOnClickListener(new NewAppConfirmListener(this, appItem, newAppDialog));
                                ((Button)newAppView.findViewById(R.id.BtnNo)).setOnClickListener(new SnoozeClickListener(this, newAppDialog));
                                newAppDialog.show();
                                // Storing the show time right after show() starts the next one-day
                                // wait from now.
                                this.activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putLong("duration", System.currentTimeMillis()).apply();
                            }
                        }
                    }
                }
                final Button databaseButton = (Button)this.activity.findViewById(R.id.Update_Database);
                // Both database versions are parsed as integers; a higher server value opens the
                // update dialog and reveals Update_Database.
                if (Integer.parseInt(appItem.getDatabaseVersion()) > Integer.parseInt(this.activity.dbHelper.getDbVersionName())) {
                    MainActivity.showDatabaseUpdateDialog(this.activity);
                    databaseButton.setVisibility(View.VISIBLE);
                }
                // The click handler is attached whether or not the button was made visible.
                databaseButton.setOnClickListener(new UpdateDatabaseClickListener(this));
            }
        }
    }

    /**
     * Errors are dropped, so a failed request changes nothing on screen.
     */
    @Override
    public void onError(final Throwable t) {
    }

    @Override
    public void onComplete() {
    }
}
