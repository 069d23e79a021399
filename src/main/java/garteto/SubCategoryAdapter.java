package garteto;

import android.content.Context;

import java.util.ArrayList;

/**
 * The level-2 list (SubCategoryActivity2): ContentAdapter with SubCategoryItem rows, under the
 * names that screen uses; moreAppsList is the same list as moreApps.
 */
public class SubCategoryAdapter extends ContentAdapter
{
    /**
     * The initialiser runs after the super constructor, so this refers to the same list object as
     * moreApps. A later reassignment of moreApps is not followed.
     */
    public ArrayList<AppItem> moreAppsList = moreApps;

    public SubCategoryAdapter(Context context, ArrayList<Object> rows, Callback callback, ItemClickListener listener, String language)
    {
        super(context, rows, callback, listener, language);
    }

    public interface Callback extends OnItemClickListener
    {
        /**
         * Level-2 rows are opened through this call with their own id and title.
         */
        void openItemOrAd(String subId2, String title);
    }

    public interface ItemClickListener extends OnItemLongClickListener
    {
    }
}
