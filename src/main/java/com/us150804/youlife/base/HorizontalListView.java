/*
 * Lays out every adapter item view in one row and moves the row sideways by an offset, mCurrentX,
 * that drag and fling gestures change. Measuring builds every child from the adapter whenever the
 * child count differs from the item count. Layout places the children one after another, shifts
 * them left by the offset and computes the largest allowed offset, mMaxX. A GestureDetector fed
 * from dispatchTouchEvent handles touch: a drag sets the offset directly, while a fling drives a
 * Scroller that layout reads on each pass and keeps going by posting new layout requests. Adapter
 * changes clear the children and the offset, so the next measure rebuilds them.
 */
package com.us150804.youlife.base;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * A list laid out left to right that scrolls sideways by dragging or flinging; a tap on an item
 * goes to the item click listener. Every item view of the adapter is built and laid out.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * Pixels scrolled from the left edge; scrollToX keeps it within 0..mMaxX.
     */
    private int mCurrentX;
    /**
     * Largest offset, set during layout; it stays 0 until the first layout, so earlier drags clamp
     * to 0.
     */
    private int mMaxX;
    private final Scroller mScroller;
    private final GestureDetector mGesture;

    /**
     * Any data change empties the children, so the count check in the next onMeasure fails and all
     * views are rebuilt.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reset();
        }

        @Override
        public void onInvalidated() {
            reset();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling when a finger goes down so the finger takes over;
                // returning true lets the detector go on to report scrolls and flings.
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the old x minus the new x, so dragging left gives a positive value,
                // raises the offset and moves the content left.
                scrollToX(mCurrentX + (int) distanceX);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a leftward fling (negative velocity) should
                // raise the offset; the fling is limited to 0..mMaxX.
                mScroller.fling(mCurrentX, 0, (int) -velocityX, 0, 0, mMaxX, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                            && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                        // Every adapter item has a child at its own index, so child index i is
                        // also the adapter position.
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void reset() {
        removeAllViewsInLayout();
        mCurrentX = 0;
        requestLayout();
    }

    private void scrollToX(int x) {
        // Example: with mMaxX 300, x = -20 gives 0 and x = 450 gives 300.
        mCurrentX = Math.max(0, Math.min(x, mMaxX));
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        reset();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mAdapter == null) {
            return;
        }
        // Only the counts are compared; a content change with the same count is covered by reset
        // clearing the children first.
        if (getChildCount() != mAdapter.getCount()) {
            removeAllViewsInLayout();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, params, true);
            }
        }
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Both dimensions are unspecified, so each child takes its natural size; layout later
            // uses these measured widths.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // An exact height is kept. Otherwise the height is the tallest child plus vertical
        // padding: children 40 and 56 high with padding 8 and 8 give 72.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null) {
            return;
        }
        // While a fling runs, the scroller's current position replaces the offset on each layout
        // pass.
        if (mScroller.computeScrollOffset()) {
            mCurrentX = mScroller.getCurrX();
        }
        int x = getPaddingLeft() - mCurrentX;
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            child.layout(x, getPaddingTop(), x + w, getPaddingTop() + child.getMeasuredHeight());
            x += w;
            total += w;
        }
        // Total child width minus the visible width. Five children 120 wide (600) in a 400-wide
        // view with no padding give 200; content narrower than the view gives 0.
        mMaxX = Math.max(0, total - (getWidth() - getPaddingLeft() - getPaddingRight()));
        if (!mScroller.isFinished()) {
            // Posting another layout request while the fling runs makes onLayout repeat, which
            // advances the animation.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get each event first, and the gesture detector also sees every event, so drags
        // and taps work even over children that consume touches.
        boolean handled = super.dispatchTouchEvent(ev);
        handled |= mGesture.onTouchEvent(ev);
        return handled;
    }
}
