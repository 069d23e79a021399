/*
 * Assigns transition names to two view lists in step, giving each view the name stored at the same
 * index in its paired name list.
 */
package garteto;

import android.view.View;

import java.util.ArrayList;

public class TransitionNameSetter implements Runnable {
    public final int count;
    public final ArrayList firstViews;
    public final ArrayList firstNames;
    public final ArrayList secondViews;
    public final ArrayList secondNames;

    /**
     * The TransitionHelper argument is not stored.
     */
    public TransitionNameSetter(TransitionHelper transitionHelper, int count, ArrayList firstViews, ArrayList firstNames, ArrayList secondViews, ArrayList secondNames) {
        this.count = count;
        this.firstViews = firstViews;
        this.firstNames = firstNames;
        this.secondViews = secondViews;
        this.secondNames = secondNames;
    }

    @Override
    public void run() {
        // Only the first count indices are read, so all four lists need at least count elements;
        // with a count of 2, indices 0 and 1 of both view lists are named.
        for (int i = 0; i < this.count; ++i) {
            ViewUtils.setTransitionName((View)this.firstViews.get(i), (String)this.firstNames.get(i));
            ViewUtils.setTransitionName((View)this.secondViews.get(i), (String)this.secondNames.get(i));
        }
    }
}
