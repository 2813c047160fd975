package com.us150804.youlife.views.drag;

/**
 * An adapter whose items can be dragged to another place: it moves the item in its data and
 * notifies the list.
 */
public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);
}
