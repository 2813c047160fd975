/*
 * Lets the refresh pull begin only when a chosen view, not necessarily the direct child, cannot
 * scroll further up. With no view set, the base check applies.
 */
package com.us150804.youlife.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * SwipeRefreshLayout whose pull starts only when the given scrolling view (setViewGroup) is at its
 * top.
 */
public class SimpleSwipeRefreshLayout extends SwipeRefreshLayout {

    private View viewGroup;

    public SimpleSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SimpleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewGroup(View viewGroup) {
        this.viewGroup = viewGroup;
    }

    @Override
    public boolean canChildScrollUp() {
        if (viewGroup != null) {
            // -1 asks about scrolling toward the top. True means content lies above, so the pull
            // is not started.
            return viewGroup.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}
