/*
 * Reports a click on an indexed child view and selection of a position.
 */
package com.cydetra.todayDating.listener;

import android.view.View;

public interface HolderActionListener{

    void onChildClick(int index, View child);

    void onPositionSelect(int index);
}
