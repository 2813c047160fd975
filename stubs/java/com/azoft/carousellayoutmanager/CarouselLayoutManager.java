// Stand-in for CarouselLayoutManager 1.2 (com.azoft.carousellayoutmanager.CarouselLayoutManager), written from the app's callers.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel: items are stacked along one axis around the middle of the RecyclerView, each half an
 * item apart, with the centre item drawn on top. Scrolling moves them through the centre; with
 * circleLayout the list wraps around. A PostLayoutListener may transform each child by its
 * distance (in items) from the centre.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    private final int orientation;
    private final boolean circleLayout;
    private PostLayoutListener postLayoutListener;
    private final List<OnCenterItemSelectionListener> selectionListeners = new ArrayList<>();
    /** Scroll position in pixels; the item at the centre is scrollOffset / spacing. */
    private int scrollOffset;
    private int itemWidth;
    private int itemHeight;
    private int centerItem = RecyclerView.NO_POSITION;
    private int itemCount;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        this.orientation = orientation;
        this.circleLayout = circleLayout;
    }

    public void setPostLayoutListener(PostLayoutListener postLayoutListener) {
        this.postLayoutListener = postLayoutListener;
        requestLayout();
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public int getOrientation() {
        return orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL && getChildCount() > 0;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL && getChildCount() > 0;
    }

    private int spacing() {
        return Math.max(1, (orientation == VERTICAL ? itemHeight : itemWidth) / 2);
    }

    /** Adapter position at the centre. */
    public int getCenterItemPosition() {
        return centerItem;
    }

    private int adapterPosition(int index) {
        return circleLayout ? ((index % itemCount) + itemCount) % itemCount : index;
    }

    /** Pixels to scroll so that the item nearest the centre sits exactly there. */
    public int getOffsetCenterView() {
        int spacing = spacing();
        return Math.round(scrollOffset / (float) spacing) * spacing - scrollOffset;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        itemCount = state.getItemCount();
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (itemWidth == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            itemHeight = getDecoratedMeasuredHeight(first);
            removeAndRecycleView(first, recycler);
        }
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int spacing = spacing();
        float center = scrollOffset / (float) spacing;
        int centerIndex = Math.round(center);
        int half = Math.min(2, (itemCount - 1) / 2);
        // farthest first, so nearer items are drawn over them
        for (int distance = half; distance >= 0; distance--) {
            for (int sign = -1; sign <= 1; sign += 2) {
                if (distance == 0 && sign == 1) continue;
                int index = centerIndex + sign * distance;
                if (!circleLayout && (index < 0 || index >= itemCount)) continue;
                layoutItem(recycler, index, index - center, spacing);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        int newCenter = circleLayout ? adapterPosition(centerIndex) : Math.max(0, Math.min(centerIndex, itemCount - 1));
        if (newCenter != centerItem) {
            centerItem = newCenter;
            for (OnCenterItemSelectionListener listener : selectionListeners) {
                listener.onCenterItemChanged(centerItem);
            }
        }
    }

    private void layoutItem(RecyclerView.Recycler recycler, int index, float diff, int spacing) {
        View view = recycler.getViewForPosition(adapterPosition(index));
        addView(view);
        measureChildWithMargins(view, 0, 0);
        int width = getDecoratedMeasuredWidth(view);
        int height = getDecoratedMeasuredHeight(view);
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        if (orientation == VERTICAL) {
            top += Math.round(diff * spacing);
        } else {
            left += Math.round(diff * spacing);
        }
        layoutDecorated(view, left, top, left + width, top + height);
        if (postLayoutListener != null) {
            postLayoutListener.transformChild(view, diff, orientation);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) return 0;
        if (!circleLayout) {
            int max = (itemCount - 1) * spacing();
            delta = Math.max(-scrollOffset, Math.min(delta, max - scrollOffset));
        }
        scrollOffset += delta;
        fill(recycler);
        return delta;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        // A negative position is accepted here and simply gives a negative scrollOffset, whereas
        // the library's scrollToPosition throws an IllegalArgumentException for a position below
        // 0.
        scrollOffset = position * spacing();
        requestLayout();
    }

    /** Scrolls the shortest way (around the circle if it wraps) until position is at the centre. */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        int current = Math.round(scrollOffset / (float) spacing());
        int steps = position - adapterPosition(current);
        if (circleLayout && Math.abs(steps) > itemCount / 2) {
            steps -= Integer.signum(steps) * itemCount;
        }
        int delta = (current + steps) * spacing() - scrollOffset;
        if (orientation == VERTICAL) {
            recyclerView.smoothScrollBy(0, delta);
        } else {
            recyclerView.smoothScrollBy(delta, 0);
        }
    }
}
