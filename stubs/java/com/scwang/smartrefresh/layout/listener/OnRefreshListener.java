// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener.OnRefreshListener), written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    /** Called once the layout entered RefreshState.Refreshing; the caller ends it with finishRefresh(). */
    void onRefresh(RefreshLayout refreshLayout);
}
