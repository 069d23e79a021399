/*
 * Cursor adapter that creates each row view by inflating one layout resource, using a
 * LayoutInflater fetched once from the context's system service.
 */
package garteto;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseInflatingCursorAdapter extends CursorAdapterBase {
    public int dropDownLayoutId;
    public int layoutId;
    public LayoutInflater mInflater;

    @Deprecated
    public BaseInflatingCursorAdapter(Context context, int layout, Cursor c,
            boolean autoRequery) {
        super(context, c, autoRequery);
        // The drop-down layout starts out the same as the row layout.
        dropDownLayoutId = layout;
        layoutId = layout;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = mInflater;
        // With attachToRoot false, the view is returned unattached and takes its layout params
        // from parent.
        return inflater.inflate(layoutId, parent, false);
    }
}
