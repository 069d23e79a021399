package garteto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the child row holder of the expandable RecyclerView library (see
 * ExpandableListAdapterBase).
 */
public class ChildHolder extends RecyclerView.ViewHolder {
    public ChildHolder(View itemView) {
        super(itemView);
    }
}
