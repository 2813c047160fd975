/*
 * Drives drag reordering for an ItemTouchHelper on a RecyclerView. Items move in four directions
 * in a grid and only up or down in any other layout, and swiping is never allowed. Each move is
 * handed to the adapter as a pair of adapter positions. A setter can turn off starting a drag by
 * long press.
 */
package com.us150804.youlife.views.drag;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Lets the channel grid be reordered by dragging (after a long press, while enabled); each move is
 * passed to the adapter.
 */
public class ItemTouchHelperCallBack extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;
    private boolean isLongPressDragEnabled = true;

    public ItemTouchHelperCallBack(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Takes effect on the next long press, because ItemTouchHelper asks isLongPressDragEnabled
     * each time instead of keeping a copy.
     */
    public void setIsLongPressDragEnabled(boolean enabled) {
        this.isLongPressDragEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isLongPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // Grid items can sit side by side, so left and right are allowed there too.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        // The zero swipe flags, together with isItemViewSwipeEnabled returning false, mean
        // onSwiped is never called.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move has happened, so the adapter has to move
        // the item in its data and notify the list in onItemMove, or the list and the data no
        // longer match.
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
