/*
 * A RecyclerView adapter over the AppItem list. onCreateViewHolder inflates more_apps_row, and
 * onBindViewHolder sets the title and decodes the item's Base64 image into a bitmap. Each holder's
 * click listener passes its current item to openApp. openApp either launches the installed app,
 * opens the store page, or shows a dialog with instructions, depending on whether a launch intent
 * exists and on the stored developer status.
 */
package garteto;

import amar.police.phonebook.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists the promoted apps. A tap launches the app when it is installed; otherwise it opens the
 * store, or, when the developer status is "0", shows how to find the app in the store.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    public final Context context;
    public final ArrayList<AppItem> items;
    public final AdapterListener listener;

    public AppListAdapter(Context context, ArrayList<AppItem> items, AdapterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.more_apps_row, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppItem item = items.get(position);
        holder.title.setText(item.getAppTitle());
        // appImage must be valid Base64, or Base64.decode throws an IllegalArgumentException. If
        // the bytes are not an image, decodeByteArray returns null and the image view is cleared.
        byte[] image = Base64.decode(item.getAppImage(), Base64.DEFAULT);
        holder.image.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void openApp(AppItem item) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; the other branches handle that case.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(item.getAppLink());
        if (launch != null) {
            context.startActivity(launch);
        } else if (!AppDatabase.getInstance(context).getDeveloperStatus().equals("0")) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getAppLink())));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + item.getAppLink())));
            }
        } else {
            // Inflated without a parent because the AlertDialog supplies the window.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_playstore, null, false);
            final AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
            TextView instruction = view.findViewById(R.id.PlayStore_Instruction);
            // The instruction is the developer name placed between two string resources.
            instruction.setText(context.getString(R.string.Download_Apps1) + AppDatabase.getInstance(context).getDeveloperName()
                    + context.getString(R.string.Download_Apps2));
            // The context is cast to Activity here, so this branch needs the adapter to have been
            // built with an Activity.
            instruction.setOnClickListener(new PlayStoreInstructionListener((Activity) context));
            ((TextView) view.findViewById(R.id.Ads_AppName)).setText(item.getAppTitle());
            ((WebView) view.findViewById(R.id.Ads_AppDes)).loadDataWithBaseURL(null, item.getAppExtra(), "text/html", "utf-8", null);
            // dialog is final so this anonymous listener can capture it; the OK button only closes
            // the dialog.
            view.findViewById(R.id.buttonOk).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public AppViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current index even after inserts or
                    // removals shift it. While the holder is being removed it returns
                    // RecyclerView.NO_POSITION (-1).
                    openApp(items.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * The screen that hosts the list.
     */
    public interface AdapterListener {
    }
}
