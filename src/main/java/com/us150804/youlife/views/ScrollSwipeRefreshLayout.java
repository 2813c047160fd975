package com.us150804.youlife.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * SwipeRefreshLayout whose pull starts only when the given scrolling view (setViewGroup) is at its
 * top; the same as SimpleSwipeRefreshLayout under the name these screens use.
 */
public class ScrollSwipeRefreshLayout extends SimpleSwipeRefreshLayout {

    public ScrollSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
