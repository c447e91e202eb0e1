/*
 * Gesture callbacks for ItemTouchHandler. A single tap or long press is forwarded to its
 * ItemClickCallback with the child and adapter position recorded for the current touch.
 */
package com.cydetra.todayDating.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureTapListener extends GestureDetector
        .SimpleOnGestureListener {

    final ItemTouchHandler owner;

    protected GestureTapListener(ItemTouchHandler handler) {

        this.owner = handler;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {

        if (null != this.owner.currentChild) {
            this.owner.listener.onItemClick(this.owner.currentChild,
                    owner.currentPosition);
        }

        // Returning false leaves the up event unconsumed, so the handler does not intercept it.
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent event) {

        if (null != this.owner.currentChild) {
            this.owner.listener.onItemLongPress(this.owner.currentChild,
                    owner.currentPosition);
        }
    }

    /**
     * False on down keeps RecyclerView from intercepting at the start of a gesture.
     */
    @Override
    public final boolean onDown(MotionEvent e) {

        return false;
    }
}
