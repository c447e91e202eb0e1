package com.cydetra.todayDating.listener;

/**
 * 整数选择监听
 */
public interface IntSelectListener {

    /**
     * A tap on the conversation row at the given position.
     */
    void onItemSelected(int position);

    /**
     * A tap on the user at the given position in the footer's row of users.
     */
    void onFooterUserClick(int position);
}
