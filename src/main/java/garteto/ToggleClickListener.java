/*
 * Holds no state of its own; every click goes straight to toggleList, so any expand or collapse
 * state lives in FavoriteActivity.
 */
package garteto;

import android.view.View;

import kotlin.sequences.FavoriteActivity;

/**
 * FavoriteActivity's expand/collapse-all button.
 */
public class ToggleClickListener implements View.OnClickListener {
    public final FavoriteActivity activity;

    public ToggleClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleList();
    }
}
