package garteto;

import java.util.List;

/**
 * Stand-in for the group type of the expandable RecyclerView library (see
 * ExpandableListAdapterBase): a titled list of children.
 */
public class ListGroup<T> {
    private final List<T> items;

    public ListGroup(String title, List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }
}
