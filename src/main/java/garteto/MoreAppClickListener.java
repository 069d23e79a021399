package garteto;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.sequences.SubCategoryActivity4;

/**
 * Promoted-app row click of ContentAdapter3: opens the app's store page (the web page when no
 * store app handles the market link).
 */
public final class MoreAppClickListener implements View.OnClickListener {

    public final ContentAdapter3.MoreAppsViewHolder holder;

    public MoreAppClickListener(ContentAdapter3.MoreAppsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        if (position >= 0) {
            SubCategoryActivity4 activity = (SubCategoryActivity4) holder.itemView.getContext();
            AppItem item = (AppItem) StringUtils.getFromSecondList(activity.adapter.rows, position, activity.adapter.items);
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + item.getPackageName())));
            }
        }
    }
}
