package com.cydetra.todayDating.view;

/**
 * Pull-down callbacks of SuperSwipeRefreshLayout.
 */
public interface OnPullRefreshListener {

    /**
     * Called once the header is already pinned at full height; setRefreshing(false) hides it
     * again.
     */
    void onRefresh();

    /**
     * enable is true once the header is pulled far enough that releasing starts a refresh.
     */
    void updateHeaderState(boolean enable);
}
