package garteto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the group row holder of the expandable RecyclerView library (see
 * ExpandableListAdapterBase); the adapter toggles the group when its row is tapped.
 */
public class GroupHolder extends RecyclerView.ViewHolder {
    public GroupHolder(View itemView) {
        super(itemView);
    }
}
