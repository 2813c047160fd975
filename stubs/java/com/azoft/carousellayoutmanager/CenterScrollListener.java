// Stand-in for CarouselLayoutManager 1.2 (com.azoft.carousellayoutmanager.CenterScrollListener), written from the app's callers.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;

/** When a carousel stops scrolling, moves the nearest item exactly to the centre. */
public class CenterScrollListener extends RecyclerView.OnScrollListener {
    private boolean autoSet = true;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof CarouselLayoutManager)) {
            return;
        }
        CarouselLayoutManager lm = (CarouselLayoutManager) layoutManager;
        if (!autoSet && newState == RecyclerView.SCROLL_STATE_IDLE) {
            int delta = lm.getOffsetCenterView();
            if (delta != 0) {
                if (lm.getOrientation() == CarouselLayoutManager.VERTICAL) {
                    recyclerView.smoothScrollBy(0, delta);
                } else {
                    recyclerView.smoothScrollBy(delta, 0);
                }
            }
            autoSet = true;
        }
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            autoSet = false;
        }
    }
}
