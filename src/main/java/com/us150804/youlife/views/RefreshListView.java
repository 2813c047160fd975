/*
 * Turns touch and scroll events into refresh and load-more requests, and two flags keep more than
 * one request from running at a time. onScroll records the first visible position. onTouchEvent
 * uses that position to arm a pull only when the finger goes down at the top, and fires onRefresh
 * when the finger comes up far enough below. onScrollStateChanged fires onLoadingMore once
 * scrolling settles on the last row. Each request shows a text row that stays until the caller
 * ends that request.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh and load-more: pulling the first row down far enough and letting go
 * calls onRefresh, scrolling to the last row calls onLoadingMore. The screen ends each with
 * updateCompleted / loadCompleted.
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Compared with raw MotionEvent pixels, not dp, so the physical pull length shrinks as screen
     * density grows.
     */
    private static final int PULL_DISTANCE = 150;

    protected TextView header;
    protected TextView footer;
    protected IRefreshListener iRefreshListener;
    protected boolean isRefreshing;
    protected boolean isLoadingMore;
    /**
     * -1 means no pull is armed. ACTION_UP fires only when a down at the top stored a real
     * coordinate here.
     */
    private float downY = -1;
    /**
     * Copied from onScroll. Position 0 is the header row added in init, so 0 here means the list
     * is at its top.
     */
    private int firstVisibleItem;

    public RefreshListView(Context context) {
        super(context);
        init(context);
    }

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // 12 dp converted to pixels for the vertical padding of both rows; at density 2 this gives
        // 24 px.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, pad, 0, pad);
        header.setText("正在刷新...");
        header.setVisibility(View.GONE);
        // Added during construction, before any adapter is set. The false argument makes the row
        // unselectable.
        addHeaderView(header, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, pad, 0, pad);
        footer.setText("正在加载...");
        footer.setVisibility(View.GONE);
        addFooterView(footer, null, false);
        // The list listens to itself. A caller that sets another scroll listener replaces this
        // one, which stops both position tracking and load-more.
        setOnScrollListener(this);
    }

    public void setInterface(IRefreshListener iRefreshListener) {
        this.iRefreshListener = iRefreshListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A gesture that starts below the top cannot arm a refresh, even if the list later
                // scrolls back up.
                downY = firstVisibleItem == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                // Example: down at y=100 and up at y=260 gives 160 > 150 and fires. Up at y=250
                // gives exactly 150 and does not fire.
                if (downY >= 0 && firstVisibleItem == 0 && ev.getY() - downY > PULL_DISTANCE && !isRefreshing && !isLoadingMore) {
                    isRefreshing = true;
                    header.setVisibility(View.VISIBLE);
                    if (iRefreshListener != null) {
                        iRefreshListener.onRefresh();
                    }
                }
                downY = -1;
                break;
        }
        // Always passed on, so normal scrolling and item clicks keep working while a pull is
        // tracked.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer. With one of each and no data rows the count is
        // 2, which is not greater than 2, so an empty list never asks for more.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()
                && !isLoadingMore && !isRefreshing) {
            isLoadingMore = true;
            footer.setVisibility(View.VISIBLE);
            if (iRefreshListener != null) {
                iRefreshListener.onLoadingMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

    /** Ends a load-more (and a refresh still showing) */
    public void loadCompleted() {
        isLoadingMore = false;
        footer.setVisibility(View.GONE);
        // Also clears any refresh, so both rows end up hidden and both flags false.
        updateCompleted();
    }

    /** Ends a refresh */
    public void updateCompleted() {
        isRefreshing = false;
        header.setVisibility(View.GONE);
    }

    public interface IRefreshListener {
        void onRefresh();

        void onLoadingMore();
    }
}
