package com.cydetra.todayDating.listener;

/**
 * 整数选择监听
 */
public interface IntSelectListener {

    /**
     * Paired select and deselect events for the same integer position.
     */
    void onItemSelected(int position);

    void onItemDeselected(int position);
}
