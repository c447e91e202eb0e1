package com.cydetra.todayDating.view;

/**
 * What a page does when SwipeContainer or SwipeGridContainer asks for a refresh or the next page.
 */
public interface OnSwipeListener {

    void onRefresh();

    void onLoadMore();
}
