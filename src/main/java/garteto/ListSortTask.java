/*
 * Runnable that passes the list it was given to TaskUtils.sortList with the argument 4.
 */
package garteto;

import java.util.ArrayList;

public final class ListSortTask implements Runnable {
    public final ArrayList items;

    public ListSortTask(ArrayList list) {
        this.items = list;
    }

    @Override
    public void run() {
        TaskUtils.sortList(this.items, 4);
    }
}
