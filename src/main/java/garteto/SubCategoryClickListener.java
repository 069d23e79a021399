/*
 * Reads the holder's position at click time and finds the hosting screen from the view's context.
 * It casts that screen's items entry to the row type it holds, then passes the id and a title to
 * the screen's handler. The English title is used only when the application language equals
 * "ENGLISH"; any other value selects the local title.
 */
package garteto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.sequences.SubCategoryActivity;
import kotlin.sequences.SubCategoryActivity2;
import kotlin.sequences.SubCategoryActivity3;
import kotlin.sequences.SubCategoryActivity5;

/**
 * A tap on a sub-category row (levels 1, 2, 3 and 5): the row's screen opens it with the row's own
 * id and its title in the screen's language.
 */
public final class SubCategoryClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;

    public SubCategoryClickListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // No position while the list is being laid out again.
        if (position < 0) {
            return;
        }
        Object screen = view.getContext();
        if (screen instanceof SubCategoryActivity) {
            SubCategoryActivity activity = (SubCategoryActivity) screen;
            // The row at this position must be a ContentItem2; any other row type throws
            // ClassCastException.
            ContentItem2 item = (ContentItem2) activity.items.get(position);
            activity.openItemOrAd(item.id, activity.application.getLanguage().equals("ENGLISH") ? item.titleEnglish : item.titleLocal);
        } else if (screen instanceof SubCategoryActivity2) {
            SubCategoryActivity2 activity = (SubCategoryActivity2) screen;
            // SubCategoryItem extends ContentItem2, so it carries the same id and title fields.
            SubCategoryItem item = (SubCategoryItem) activity.items.get(position);
            activity.openItemOrAd(item.id, activity.application.getLanguage().equals("ENGLISH") ? item.titleEnglish : item.titleLocal);
        } else if (screen instanceof SubCategoryActivity3) {
            SubCategoryActivity3 activity = (SubCategoryActivity3) screen;
            SubCategory item = (SubCategory) activity.items.get(position);
            // Level 3 routes through showAdThenNavigate rather than openItemOrAd.
            activity.showAdThenNavigate(item.id, activity.application.getLanguage().equals("ENGLISH") ? item.titleEnglish : item.titleLocal);
        } else {
            // Every host that is not level 1, 2 or 3 is cast to level 5, so any other screen
            // throws ClassCastException here.
            SubCategoryActivity5 activity = (SubCategoryActivity5) screen;
            ContentItem item = (ContentItem) activity.items.get(position);
            activity.openContent(item.id, activity.application.getLanguage().equals("ENGLISH") ? item.titleEnglish : item.titleLocal);
        }
    }
}
