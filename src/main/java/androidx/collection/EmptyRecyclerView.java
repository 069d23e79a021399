package androidx.collection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {
    public View emptyView;
    /**
     * Refreshes the empty view whenever the adapter's data changes, inserts or removes items.
     */
    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver(){

        @Override
        public void onChanged() {
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }

    };

    /**
     * Swaps adapters while moving the observer, so the old adapter no longer toggles visibility.
     */
    public void replaceAdapter(RecyclerView.Adapter newAdapter, boolean compatibleWithPrevious) {
        // Remove our observer from the existing Adapter
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (null != oldAdapter) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }

        // Unfreezes layout so the forced refresh below can actually lay out.
        setLayoutFrozen(false);
        // swap the Adapter in the superclass, which forces a refresh; then request a layout
        super.swapAdapter(newAdapter, !compatibleWithPrevious);
        requestLayout();
        // Finally, add our observer to the new Adapter
        if (null != newAdapter) {
            newAdapter.registerAdapterDataObserver(adapterObserver);
        }

        updateEmptyState();

    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Remove our observer from the existing Adapter (if any)
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (null != oldAdapter) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }

        // swap the Adapter in the superclass.
        super.setAdapter(adapter);

        // Add our observer to the Adapter if set.
        if (null != adapter) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        updateEmptyState();
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing until both an empty view and an adapter exist. Shows exactly one of the list
     * and the empty view.
     */
    public void updateEmptyState() {
        if (null != emptyView && null != getAdapter()) {
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }
}
