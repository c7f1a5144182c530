// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves: only
// what the app calls, written from its callers.
package com.scwang.smartrefresh.layout.constant;

/** Where a pull stands: idle, pulling, pulled far enough to refresh on release, refreshing. */
public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing
}
