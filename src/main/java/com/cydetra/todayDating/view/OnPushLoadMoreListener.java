package com.cydetra.todayDating.view;

/**
 * Push-up callbacks of SuperSwipeRefreshLayout.
 */
public interface OnPushLoadMoreListener {

    /**
     * Called once the footer is already pinned at full height; setLoadMore(false) hides it again.
     */
    void onLoadMore();

    /**
     * enable is true once the footer is pushed far enough that releasing starts a load.
     */
    void updateFooterState(boolean enable);
}
