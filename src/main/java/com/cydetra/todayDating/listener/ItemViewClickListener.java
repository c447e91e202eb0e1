/*
 * Adds a click on a particular view inside an item, with the item's position.
 */
package com.cydetra.todayDating.listener;

import android.view.View;

import com.cydetra.todayDating.adapter.OnItemClickListener;

public interface ItemViewClickListener extends OnItemClickListener {

    void onViewClick(View view, int position);
}
