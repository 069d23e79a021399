/*
 * Handles taps on promoted-app rows of SubCategoryActivity4's list. It resolves the tapped AppItem
 * through the adapter, shows its title, and takes one of three paths: launch the installed app,
 * open its store listing, or, when the developer status is "0", show a dialog with instructions,
 * the app name and its HTML description.
 */
package garteto;

import amar.police.phonebook.R;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.sequences.SubCategoryActivity4;

/**
 * A tap on a promoted app below the rows of level 4: launches the app if it is installed,
 * otherwise opens its store page, or shows the install instructions when the developer status is
 * "0".
 */
public final class MoreAppClickListener implements View.OnClickListener {

    public final ContentAdapter3.MoreAppsViewHolder holder;

    public MoreAppClickListener(ContentAdapter3.MoreAppsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The view's context is cast to SubCategoryActivity4, so this listener works only on rows
        // shown by that activity.
        SubCategoryActivity4 activity = (SubCategoryActivity4) view.getContext();
        // The item is looked up from the holder's current adapter position, using the adapter's
        // rows and items lists.
        AppItem item = (AppItem) StringUtils.getFromSecondList(activity.adapter.rows, holder.getAdapterPosition(), activity.adapter.items);
        Toast.makeText(activity, item.getAppTitle(), Toast.LENGTH_SHORT).show();
        String packageName = item.getAppLink();
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, which sends the tap to the store branch or the dialog branch.
        if (launchIntent != null) {
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            activity.startActivity(launchIntent);
        } else if (!activity.dataManager.getDeveloperStatus().equals("0")) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_playstore, null, false);
            final AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogView).create();
            dialog.show();
            TextView instruction = (TextView) dialogView.findViewById(R.id.PlayStore_Instruction);
            // The instruction text is built from two string resources with the developer name
            // between them.
            instruction.setText(activity.getString(R.string.Download_Apps1) + activity.dataManager.getDeveloperName() + activity.getString(R.string.Download_Apps2));
            instruction.setOnClickListener(new PlayStoreInstructionListener(activity));
            ((TextView) dialogView.findViewById(R.id.Ads_AppName)).setText(item.getAppTitle());
            ((WebView) dialogView.findViewById(R.id.Ads_AppDes)).loadDataWithBaseURL(null, "<div style=\"text-align: justify\">" + item.getAppExtra() + "</div>", "text/html", "utf-8", null);
            // The dialog variable is final so this anonymous listener can dismiss the dialog it
            // belongs to.
            dialogView.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }
}
