/*
 * Holds no state of its own; every click goes straight to toggleExpandAll, so any expand or
 * collapse state lives in SearchAllActivity.
 */
package garteto;

import android.view.View;

import kotlin.sequences.SearchAllActivity;

/**
 * SearchAllActivity's expand/collapse-all button.
 */
public class ToggleClickListener2 implements View.OnClickListener {
    public final SearchAllActivity activity;

    public ToggleClickListener2(SearchAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleExpandAll();
    }
}
