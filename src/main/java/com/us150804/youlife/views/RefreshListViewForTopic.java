package com.us150804.youlife.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh / load-more list of RefreshListView, used by the Topic screens.
 */
public class RefreshListViewForTopic extends RefreshListView {

    public RefreshListViewForTopic(Context context) {
        super(context);
    }

    public RefreshListViewForTopic(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshListViewForTopic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
