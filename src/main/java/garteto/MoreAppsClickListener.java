/*
 * Finds the tapped promoted app from the hosting screen and the holder's current position, then
 * toasts its title. It then picks one of three outcomes in order. An installed app with a launcher
 * entry is started. Otherwise the developer status from AppDatabase decides between a store link
 * and an in-app dialog, which this listener creates and dismisses itself.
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

import androidx.annotation.BaseActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.sequences.SubCategoryActivity;
import kotlin.sequences.SubCategoryActivity2;
import kotlin.sequences.SubCategoryActivity3;

/**
 * A tap on a promoted app below the rows of levels 1 to 3: launches the app if it is installed,
 * otherwise opens its store page, or shows the install instructions when the developer status is
 * "0".
 */
public final class MoreAppsClickListener implements View.OnClickListener {
    /**
     * The position is read from the holder at click time, not captured when the row is bound, so
     * it follows later changes to the list.
     */
    public final RecyclerView.ViewHolder holder;

    public MoreAppsClickListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The context must be the hosting activity. Any host that is neither level 1 nor level 2
        // is cast to SubCategoryActivity3, so any other screen throws ClassCastException here.
        final BaseActivity activity = (BaseActivity) view.getContext();
        AppItem item;
        if (activity instanceof SubCategoryActivity) {
            // Each level keeps its promoted apps under a different adapter field. The screen's
            // rows, the holder's position and that list are passed to
            // StringUtils.getFromSecondList.
            item = (AppItem) StringUtils.getFromSecondList(((SubCategoryActivity) activity).items, holder.getAdapterPosition(), ((SubCategoryActivity) activity).adapter.moreApps);
        } else if (activity instanceof SubCategoryActivity2) {
            item = (AppItem) StringUtils.getFromSecondList(((SubCategoryActivity2) activity).items, holder.getAdapterPosition(), ((SubCategoryActivity2) activity).adapter.moreAppsList);
        } else {
            item = (AppItem) StringUtils.getFromSecondList(((SubCategoryActivity3) activity).items, holder.getAdapterPosition(), ((SubCategoryActivity3) activity).adapter.items);
        }
        Toast.makeText(activity, item.getAppTitle(), Toast.LENGTH_SHORT).show();
        String packageName = item.getAppLink();
        // A non-null intent means the package is installed and has a launcher activity, so
        // getAppLink must hold a package name, not a URL.
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            activity.startActivity(launchIntent);
        } else if (!AppDatabase.getInstance(activity).getDeveloperStatus().equals("0")) {
            // Any status other than "0" opens the store. The market: URI needs a store app; when
            // none handles it, ActivityNotFoundException retries the same id as a web page.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else {
            // Status "0" shows a dialog instead. The layout is inflated with no parent because the
            // AlertDialog places it.
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_playstore, null, false);
            final AlertDialog dialog = new AlertDialog.Builder(activity).setView(dialogView).create();
            // Showing the dialog before filling it still works: the views belong to dialogView, so
            // text set afterwards appears on screen.
            dialog.show();
            TextView instruction = (TextView) dialogView.findViewById(R.id.PlayStore_Instruction);
            instruction.setText(activity.getString(R.string.Download_Apps1) + AppDatabase.getInstance(activity).getDeveloperName() + activity.getString(R.string.Download_Apps2));
            instruction.setOnClickListener(new PlayStoreInstructionListener(activity));
            ((TextView) dialogView.findViewById(R.id.Ads_AppName)).setText(item.getAppTitle());
            ((WebView) dialogView.findViewById(R.id.Ads_AppDes)).loadDataWithBaseURL(null, "<div style=\"text-align: justify\">" + item.getAppExtra() + "</div>", "text/html", "utf-8", null);
            // OK only dismisses. The dialog is final so this inner listener can reach it.
            dialogView.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }
}
