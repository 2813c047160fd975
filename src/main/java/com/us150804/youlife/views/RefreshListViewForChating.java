package com.us150804.youlife.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh / load-more list of RefreshListView, used by the Chating screens.
 */
public class RefreshListViewForChating extends RefreshListView {

    public RefreshListViewForChating(Context context) {
        super(context);
    }

    public RefreshListViewForChating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshListViewForChating(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
