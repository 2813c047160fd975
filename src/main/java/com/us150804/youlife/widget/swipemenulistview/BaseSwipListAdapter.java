package com.us150804.youlife.widget.swipemenulistview;

import android.widget.BaseAdapter;

/**
 * Adapter of a SwipeMenuListView: it can tell per row whether the row may be swiped open.
 */
public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position) {
        return true;
    }
}
