/*
 * Handles a click on an app row. The clicked app is found through the holder's adapter, its title
 * is shown in a toast, and it is launched if it is installed. When it is not installed, the
 * developer status from the host's database helper decides between opening the store listing and
 * showing a dialog with instructions, the app's description and an OK button. The host must be the
 * MainActivity, since it is cast to reach its package manager and database helper.
 */
package garteto;

import amar.police.phonebook.R;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kotlin.sequences.MainActivity;

// Opening play store or any launcher for a package name activity
public final class PlayStoreLauncher implements View.OnClickListener {


    public final ItemAdapter.MoreAppViewHolder viewHolder;


    public PlayStoreLauncher(ItemAdapter.MoreAppViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        final ItemAdapter outer = this.viewHolder.getAdapter();
        final ItemAdapter.Host host = outer.host;
        final ArrayList<AppItem> items = outer.items;
        // Read at click time, so it matches the holder's current place in the list rather than
        // where it was bound.
        int position = this.viewHolder.getAdapterPosition();

        final AppItem appItem = (AppItem) StringUtils.getFromSecondList(this.viewHolder.getAdapter().rows, position,
                items);


        final String nameOfPackage = appItem.getAppLink();
        String toastMessage = appItem.getAppTitle();

        MainActivity activity = (MainActivity) host;

        Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show();

        PackageManager pm = activity.getPackageManager();
        try {
            String packageName = nameOfPackage;
            Intent i = pm.getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage returns null for a package that is not installed or has no
            // launch activity; throwing NameNotFoundException sends that case into the same
            // fallback path.
            if (i == null) {
                throw new PackageManager.NameNotFoundException();
            }
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            activity.startActivity(i);

        } catch (PackageManager.NameNotFoundException e) {
            // Means The App is Not Installed

            if (!activity.dbHelper.getDeveloperStatus().equals("0")) {
                // A status other than "0" skips the dialog, and the status must not be null, since
                // equals is called on it. The market URI needs an app that can handle it; without
                // one, ActivityNotFoundException sends the same package to the web listing URL
                // instead.
                try {
                    //Trying to Launch by PlayStore
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + nameOfPackage)));
                } catch (ActivityNotFoundException ex) {
                    //Trying to Launch by WebBrowser
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            StringUtils.parseUriConcat("http://play.google.com/store/apps/details?id=", nameOfPackage)));
                }
            } else {
                // Ask for download permission with a dialog

                LayoutInflater inflater = LayoutInflater.from(activity);
                // Status "0" shows the dialog; the layout is inflated without a parent because the
                // AlertDialog hosts it.
                View cdv = inflater.inflate(R.layout.dialog_playstore, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setView(cdv);
                AlertDialog ad = builder.create();
                // The views are looked up in cdv after show; they are the dialog's content, so
                // setting them afterwards changes what is displayed.
                ad.show();

                TextView instruction = (TextView) cdv.findViewById(R.id.PlayStore_Instruction);
                // The instruction text places the developer name from the database helper between
                // two string resources; taps on it go to PlayStoreInstructionListener.
                instruction.setText(activity.getString(R.string.Download_Apps1) + activity.dbHelper.getDeveloperName() + activity.getString(R.string.Download_Apps2));
                instruction.setOnClickListener(new PlayStoreInstructionListener(activity));


                TextView tvTitle = (TextView) cdv.findViewById(R.id.Ads_AppName);
                // The helper receives the app, the title view and the dialog layout, and returns
                // the view with id Ads_AppDes, which is cast to WebView.
                WebView webView = (WebView) StringUtils.bindHeadlineAndFind(appItem, tvTitle, cdv, R.id.Ads_AppDes);
                String data = StringUtils.appendWithItemLabel(StringUtils.configureWebView(webView,
                        true, true, true, -1), "<div style=\"text-align: justify\">", appItem, "</div>");
                // The description is wrapped in a justified div and loaded as UTF-8 HTML with no
                // base URL.
                webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);


                Button ok = (Button) cdv.findViewById(R.id.buttonOk);
                // The OK listener receives both the activity and this dialog.
                ok.setOnClickListener(new DialogOkListener(activity, ad));


            }


        }


    }
}
