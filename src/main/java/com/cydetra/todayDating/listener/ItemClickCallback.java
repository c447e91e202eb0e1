/*
 * Item click and long-press targets, delivered by ItemTouchHandler through GestureTapListener.
 */
package com.cydetra.todayDating.listener;

import android.view.View;

public interface ItemClickCallback {

    void onItemClick(View view, int position);

    void onItemLongPress(View view, int position);
}
