/*
 * Lays out the content view shifted vertically by a single offset, with the header just above it
 * and the footer just below, so both move with the content. onInterceptTouchEvent takes over a
 * vertical drag only once it passes the touch slop, the content cannot scroll further that way,
 * and the matching listener is set. onTouchEvent then turns finger travel into the offset at half
 * rate and reports distance and threshold state to the listener. Releasing past the header or
 * footer height enters the refreshing or loading state. In that state every touch is declined
 * until the caller resets it.
 */
package com.us150804.youlife.views.superrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh / push-to-load-more container of one content view. Pulling the content down from
 * its top shows the header view above it; letting go after the header is fully shown starts a
 * refresh (OnPullRefreshListener.onRefresh) that lasts until setRefreshing(false). Pushing up from
 * its bottom does the same for load-more (OnPushLoadMoreListener.onLoadMore, setLoadMore(false)).
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /**
     * Damps finger travel: a 200 px drag moves the content 100 px.
     */
    private static final float DRAG_RATE = .5f;
    /**
     * Threshold in dp, used only when no header or footer is set; the constructor scales it, so at
     * density 3.0 it becomes 192 px.
     */
    private static final int DEFAULT_TRIGGER = 64;

    /**
     * The first child that is neither the header nor the footer. It is looked up lazily, and once
     * found it is kept.
     */
    private View mTarget;
    private View mHeaderView;
    private View mFooterView;
    private OnPullRefreshListener mPullListener;
    private OnPushLoadMoreListener mPushListener;
    private boolean mRefreshing;
    private boolean mLoadMore;
    private boolean mBeingDragged;
    /**
     * Y of the last ACTION_DOWN, the base for every move delta in the same gesture.
     */
    private float mInitialY;
    /**
     * Vertical shift of the content in pixels. A positive value reveals the header, a negative
     * value reveals the footer, and 0 is the rest position.
     */
    private int mOffset;
    private final int mTouchSlop;
    private final int mTrigger;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (DEFAULT_TRIGGER * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Runs from both measure and layout, so the content child is found even if the header or
     * footer was added before it.
     */
    private void ensureTarget() {
        if (mTarget == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeaderView && child != mFooterView) {
                    mTarget = child;
                    break;
                }
            }
        }
    }

    /**
     * A null header is ignored. An earlier header is removed first, so at most one header child
     * exists, sized to full width and its own height.
     */
    public void setHeaderView(View child) {
        if (child == null) {
            return;
        }
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = child;
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooterView(View child) {
        if (child == null) {
            return;
        }
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = child;
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mPushListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * True holds the content down by exactly the header height. False returns the content to rest
     * and makes touches accepted again.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mOffset = refreshing ? headerHeight() : 0;
        requestLayout();
    }

    /** Starts (true) or ends (false) the load-more state */
    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
        // The negative offset lifts the content by the footer height so the footer stays in view.
        mOffset = loadMore ? -footerHeight() : 0;
        requestLayout();
    }

    /**
     * Before the header is measured its height reads 0, so the floor of 1 keeps the release
     * threshold above 0. Example: a 150 px header needs an offset of 150, which takes 300 px of
     * finger travel.
     */
    private int headerHeight() {
        return mHeaderView == null ? mTrigger : Math.max(mHeaderView.getMeasuredHeight(), 1);
    }

    private int footerHeight() {
        return mFooterView == null ? mTrigger : Math.max(mFooterView.getMeasuredHeight(), 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mTarget != null) {
            // The content exactly fills the padded area, so the header and footer fit only by
            // shifting the content.
            mTarget.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        int childWidth = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        // An unspecified height lets the header and footer take their natural height at the padded
        // width.
        int childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mHeaderView != null) {
            mHeaderView.measure(childWidth, childHeight);
        }
        if (mFooterView != null) {
            mFooterView.measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        int width = r - l - getPaddingLeft() - getPaddingRight();
        if (mTarget != null) {
            mTarget.layout(left, top, left + width, top + mTarget.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            // The header's bottom edge touches the content's top, so an offset of h slides h
            // pixels of the header into view.
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), left + width, top);
        }
        if (mFooterView != null) {
            // The footer's top is placed at the content's bottom plus the same offset, so a
            // negative offset pulls it up into the padded area.
            int bottom = getPaddingTop() + (mTarget == null ? 0 : mTarget.getMeasuredHeight()) + mOffset;
            mFooterView.layout(left, bottom, left + width, bottom + mFooterView.getMeasuredHeight());
        }
    }

    private boolean canChildScrollUp() {
        // Direction -1 asks whether the content can still scroll toward its top. While it can, a
        // downward drag belongs to the content.
        return mTarget != null && mTarget.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        return mTarget != null && mTarget.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing or loading, nothing is intercepted, so the children keep receiving
        // touches.
        if (!isEnabled() || mRefreshing || mLoadMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitialY;
                // A drag starts only once the finger passes the slop, the content sits at that
                // edge, and a listener exists for that direction. Returning true then takes the
                // rest of the gesture from the children.
                if (dy > mTouchSlop && !canChildScrollUp() && mPullListener != null) {
                    mBeingDragged = true;
                } else if (dy < -mTouchSlop && !canChildScrollDown() && mPushListener != null) {
                    mBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || mLoadMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                // Claiming the down event keeps the following move and up events coming here when
                // no child consumed the touch.
                return true;
            case MotionEvent.ACTION_MOVE: {
                // Example: a finger 120 px below the down point gives a distance of 60; the cast
                // truncates toward zero.
                int distance = (int) ((ev.getY() - mInitialY) * DRAG_RATE);
                if (distance > 0 && mPullListener != null && !canChildScrollUp()) {
                    mOffset = distance;
                    mPullListener.onPullDistance(distance);
                    // Tells the listener whether a release at this distance would start a refresh.
                    mPullListener.onPullEnable(distance >= headerHeight());
                } else if (distance < 0 && mPushListener != null && !canChildScrollDown()) {
                    mOffset = distance;
                    mPushListener.onPushDistance(-distance);
                    mPushListener.onPushEnable(-distance >= footerHeight());
                } else {
                    mOffset = 0;
                }
                requestLayout();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mBeingDragged = false;
                // setRefreshing runs before onRefresh, so the listener already sees isRefreshing()
                // true and touches are declined. A release short of the threshold falls through
                // and snaps back.
                if (mOffset > 0 && mOffset >= headerHeight() && mPullListener != null) {
                    setRefreshing(true);
                    mPullListener.onRefresh();
                } else if (mOffset < 0 && -mOffset >= footerHeight() && mPushListener != null) {
                    setLoadMore(true);
                    mPushListener.onLoadMore();
                } else {
                    mOffset = 0;
                    requestLayout();
                }
                return false;
            }
        }
        // Other actions, such as secondary pointers, get the default handling.
        return super.onTouchEvent(ev);
    }

    /**
     * onPullDistance gets the damped offset on every move; onPullEnable gets whether that offset
     * reaches the header height.
     */
    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    /**
     * Push distances are passed as positive numbers, even though the offset itself is negative.
     */
    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }
}
