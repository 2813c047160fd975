/*
 * Listens to its own scroll state. When scrolling stops with the last row in view, it sets
 * isLoading, shows a footer and calls OnLoadMore.loadMore. The host must call onLoadComplete when
 * the page arrives, and no new request starts before then. init registers the list as its own
 * scroll listener, so any scroll listener set later replaces this one and ends the load
 * triggering.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView that asks for the next page (OnLoadMore.loadMore) when it is scrolled to its last row;
 * isLoading is true until the screen calls onLoadComplete.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Public, so the host can also read or reset it; onLoadComplete clears it.
     */
    public boolean isLoading;
    private TextView footer;
    private OnLoadMore onLoadMore;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, pad, 0, pad);
        footer.setText("正在加载...");
        footer.setVisibility(View.GONE);
        // Added as a non-selectable footer, so taps on the loading text are not item clicks.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setLoadMoreListen(OnLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the hidden footer, so with 10 rows and the footer the count is 11 and
        // this fires when position 10 is visible. The middle test needs at least one row beyond
        // headers and footers, so an empty list never fires.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount() && !isLoading) {
            isLoading = true;
            footer.setVisibility(View.VISIBLE);
            // isLoading and the footer are set even with no listener, so both stay on until
            // onLoadComplete is called.
            if (onLoadMore != null) {
                onLoadMore.loadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Call this after every loadMore, including a failed or empty page, or no later load will
     * start.
     */
    public void onLoadComplete() {
        isLoading = false;
        footer.setVisibility(View.GONE);
    }

    public interface OnLoadMore {
        void loadMore();
    }
}
