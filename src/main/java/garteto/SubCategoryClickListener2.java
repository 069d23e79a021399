/*
 * Unlike SubCategoryClickListener, it looks the row up in the adapter's rows list and takes the
 * language from the adapter, not the application.
 */
package garteto;

import android.view.View;

import kotlin.sequences.SubCategoryActivity4;

/**
 * Row click of ContentAdapter3: hands the row's id and its title in the list's language to
 * SubCategoryActivity4.onItemSelected.
 */
public final class SubCategoryClickListener2 implements View.OnClickListener {

    public final ContentAdapter3.SubCategoryViewHolder holder;

    public SubCategoryClickListener2(ContentAdapter3.SubCategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        // A negative position, as when the holder is not bound to a row, drops the click.
        if (position >= 0) {
            SubCategoryActivity4 activity = (SubCategoryActivity4) view.getContext();

            // The row must be an ItemRecord, or the cast throws.
            ItemRecord item = (ItemRecord) activity.adapter.rows.get(position);
            activity.onItemSelected(item.id, activity.adapter.language.equals("ENGLISH") ? item.titleEnglish : item.titleLocal);
        }
    }
}
