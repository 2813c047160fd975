/*
 * Expects exactly the order top, nav, content among its first three children. onMeasure sizes the
 * content to fill the space below the nav and makes the layout taller than itself by the top's
 * height. mTopViewHeight, set in onSizeChanged, is the largest scrollY that scrollTo allows.
 * Nested scrolls and flings from the child are partly taken over here, with flings animated by
 * mScroller through computeScroll.
 */
package com.us150804.youlife.upscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * Vertical layout of a top view, a tab indicator and the tab pages. Scrolling the page content up
 * first scrolls the top view away, so the indicator sticks at the top; scrolling down at the start
 * of the content brings the top view back. back() shows the top view again.
 */
public class StickyNavLayout extends LinearLayout {

    private View mTop;
    private View mNav;
    private View mContent;
    private int mTopViewHeight;
    private final OverScroller mScroller;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        mScroller = new OverScroller(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With fewer than three children the fields stay null, onMeasure skips the resizing and
        // mTopViewHeight stays 0, so the layout never scrolls.
        if (getChildCount() >= 3) {
            mTop = getChildAt(0);
            mNav = getChildAt(1);
            mContent = getChildAt(2);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mContent != null) {
            ViewGroup.LayoutParams params = mContent.getLayoutParams();
            // Example: a 1000 px layout with a 100 px nav gives the content 900 px, so once the
            // top is scrolled away the nav and content exactly fill the view.
            int height = getMeasuredHeight() - mNav.getMeasuredHeight();
            if (params.height != height) {
                params.height = height;
                mContent.setLayoutParams(params);
            }
            // The second measure uses an exact height of top + nav + content, for example 300 +
            // 100 + 900 = 1300, which is what lets the layout scroll by the top's height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mTop.getMeasuredHeight() + mNav.getMeasuredHeight() + height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mTop != null) {
            mTopViewHeight = mTop.getMeasuredHeight();
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // An upward swipe is taken while the top is still partly visible. A downward swipe is
        // taken only when the top is at least partly hidden and the child cannot scroll further
        // up.
        boolean hiddenTop = dy > 0 && getScrollY() < mTopViewHeight;
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hiddenTop || showTop) {
            scrollBy(0, dy);
            // The full dy is reported as consumed even when scrollTo clamps it. For example, at
            // scrollY 280 with a 300 px top, dy 50 scrolls only 20 px and the child gets none of
            // it.
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Once the top is fully hidden, returning false leaves the fling to the child.
        if (getScrollY() >= mTopViewHeight) {
            return false;
        }
        // The fling is limited to 0..mTopViewHeight. The invalidate leads to computeScroll, which
        // steps the animation.
        mScroller.fling(0, getScrollY(), 0, (int) velocityY, 0, 0, 0, mTopViewHeight);
        postInvalidateOnAnimation();
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // All scrolling goes through this clamp, so scrollY stays within 0..mTopViewHeight.
        if (y < 0) {
            y = 0;
        }
        if (y > mTopViewHeight) {
            y = mTopViewHeight;
        }
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    /** Shows the top view again */
    public void back() {
        // Stopping the scroller first prevents a fling in progress from moving the layout again
        // after the jump to 0.
        mScroller.forceFinished(true);
        scrollTo(0, 0);
    }
}
