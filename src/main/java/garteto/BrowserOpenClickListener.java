/*
 * Click handler for an app entry in a results list. It looks up the clicked item, shows its title
 * in a toast, and tries to launch the app whose package name is the item's link. If there is no
 * launch intent, the stored developer status picks the fallback. A status other than "0" opens the
 * store page, first through the market scheme and then over http. A status of "0" shows a dialog
 * with instructions, the app name, a justified HTML description in a WebView and an OK button.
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

import kotlin.sequences.SubCategoryActivity5;

public final class BrowserOpenClickListener implements View.OnClickListener {
    public final ResultsAdapter.MoreAppsViewHolder holder;

    public BrowserOpenClickListener(ResultsAdapter.MoreAppsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The item view's context is taken to be a SubCategoryActivity5, and the adapter is read
        // from it.
        ResultsAdapter adapter = ((SubCategoryActivity5) this.holder.itemView.getContext()).adapter;
        // Looks up the clicked item from the adapter's lists by the holder's position.
        AppItem item = (AppItem) StringUtils.getFromSecondList(adapter.dataList, holder.getPosition(), adapter.items);
        SubCategoryActivity5 subCategoryActivity5 = (SubCategoryActivity5) adapter.callback;
        Toast.makeText(subCategoryActivity5, item.getAppTitle(), Toast.LENGTH_SHORT).show();
        String packageName = item.getAppLink();
        PackageManager packageManager = subCategoryActivity5.getPackageManager();
        try {
            Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
            if (launchIntentForPackage == null) {
                // A missing launch intent is handled like an uninstalled package, so both cases
                // reach the same catch.
                throw new PackageManager.NameNotFoundException();
            }
            launchIntentForPackage.addCategory(Intent.CATEGORY_LAUNCHER);
            subCategoryActivity5.startActivity(launchIntentForPackage);
        } catch (PackageManager.NameNotFoundException e) {
            // Status "0" takes the dialog branch, and any other value goes to the store.
            if (!subCategoryActivity5.dbHelper.getDeveloperStatus().equals("0")) {
                try {
                    StringBuilder sb = new StringBuilder("market://details?id=");
                    sb.append(packageName);
                    subCategoryActivity5.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString())));
                } catch (ActivityNotFoundException unused) {
                    // When no activity handles the market scheme, the same package id is opened as
                    // an http store link.
                    subCategoryActivity5.startActivity(new Intent(Intent.ACTION_VIEW,
                            StringUtils.parseUriConcat("http://play.google.com/store/apps/details?id=", packageName)));
                }
            } else {
                View dialogView = LayoutInflater.from(subCategoryActivity5).inflate(R.layout.dialog_playstore, null, false);
                AlertDialog.Builder builder = new AlertDialog.Builder(subCategoryActivity5);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                // The views are filled after show(), but they belong to dialogView, so the changes
                // still appear in the open dialog.
                dialog.show();
                TextView textView = (TextView) dialogView.findViewById(R.id.PlayStore_Instruction);
                StringBuilder sb3 = new StringBuilder();
                // The instruction text is the first string, then the developer name, then the
                // second string.
                sb3.append(subCategoryActivity5.getString(R.string.Download_Apps1));
                sb3.append(subCategoryActivity5.dbHelper.getDeveloperName());
                sb3.append(subCategoryActivity5.getString(R.string.Download_Apps2));
                textView.setText(sb3.toString());
                textView.setOnClickListener(new PlayStoreInstructionListener(subCategoryActivity5));
                // Binds the item's headline into the app name view and returns the description
                // view, which is used as a WebView.
                WebView webView = (WebView) StringUtils.bindHeadlineAndFind(item, (TextView) dialogView.findViewById(R.id.Ads_AppName), dialogView, R.id.Ads_AppDes);
                StringBuilder configureWebView = StringUtils.configureWebView(webView, true, true, true, -1);
                // The base URL is null, and the HTML is the configured prefix plus the item's
                // label inside a justified div.
                webView.loadDataWithBaseURL(null,
                        StringUtils.appendWithItemLabel(configureWebView, "<div style=\"text-align: justify\">", item, "</div>"),
                        "text/html", "utf-8", null);
                ((Button) dialogView.findViewById(R.id.buttonOk)).setOnClickListener(new DismissDialogListener(subCategoryActivity5, dialog));
            }
        }
    }
}
