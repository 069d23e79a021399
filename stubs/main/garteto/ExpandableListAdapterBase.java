package garteto;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the expandable RecyclerView library (not served by any registry here): a
 * RecyclerView adapter over groups whose rows are the group headers, each followed by its children
 * while the group is expanded. A tap on a header toggles its group. Written from what
 * FavoriteListAdapter and the grouped search screens call.
 */
public abstract class ExpandableListAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int GROUP = 2;
    public static final int CHILD = 1;

    public final List<? extends ListGroup> groups;
    public final List<ListGroup> expandedGroups = new ArrayList<>();

    public ExpandableListAdapterBase(List<? extends ListGroup> groups) {
        this.groups = groups;
    }

    public abstract GroupHolder onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract ChildHolder onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void bindGroupViewHolder(GroupHolder holder, int flatPosition, ListGroup group);

    public abstract void bindChildViewHolder(ChildHolder holder, int flatPosition, ListGroup group, int childIndex);

    public boolean isGroupExpanded(ListGroup group) {
        return expandedGroups.contains(group);
    }

    public void toggleGroup(ListGroup group) {
        if (!expandedGroups.remove(group)) {
            expandedGroups.add(group);
        }
        notifyDataSetChanged();
    }

    // {group index, child index or -1 for the group row}
    public int[] positionOf(int flatPosition) {
        for (int g = 0; g < groups.size(); g++) {
            if (flatPosition == 0) {
                return new int[]{g, -1};
            }
            flatPosition--;
            int children = isGroupExpanded(groups.get(g)) ? groups.get(g).getItemCount() : 0;
            if (flatPosition < children) {
                return new int[]{g, flatPosition};
            }
            flatPosition -= children;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (ListGroup group : groups) {
            count += 1 + (isGroupExpanded(group) ? group.getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return positionOf(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CHILD) {
            return onCreateChildViewHolder(parent, viewType);
        }
        final GroupHolder holder = onCreateGroupViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                toggleGroup(groups.get(positionOf(position)[0]));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = positionOf(position);
        if (at[1] < 0) {
            bindGroupViewHolder((GroupHolder) holder, position, groups.get(at[0]));
        } else {
            bindChildViewHolder((ChildHolder) holder, position, groups.get(at[0]), at[1]);
        }
    }
}
