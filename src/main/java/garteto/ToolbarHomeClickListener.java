/*
 * Turns a click on the toolbar's navigation view into selection of a home menu item with id
 * android.R.id.home, sent to the window callback only when one is set and the menu is prepared.
 */
package garteto;

import android.view.View;

public class ToolbarHomeClickListener implements View.OnClickListener {
    public final HomeMenuItem homeItem;
    public final ToolbarPresenter toolbar;

    public ToolbarHomeClickListener(ToolbarPresenter toolbar) {
        this.toolbar = toolbar;
        // 16908332 is android.R.id.home
        this.homeItem = new HomeMenuItem(this.toolbar.toolbarView.getContext(), 0, android.R.id.home, 0, this.toolbar.title);
    }

    @Override
    public void onClick(View view) {
        if (this.toolbar.windowCallback != null && this.toolbar.menuPrepared) {
            this.toolbar.windowCallback.onMenuItemSelected(0, this.homeItem);
        }
    }
}
