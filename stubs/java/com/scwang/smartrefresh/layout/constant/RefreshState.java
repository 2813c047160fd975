// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.constant.RefreshState), written from the app's callers.
package com.scwang.smartrefresh.layout.constant;

/** States of a pull-to-refresh: idle, pulling (below/above the threshold), refreshing, just finished. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish
}
