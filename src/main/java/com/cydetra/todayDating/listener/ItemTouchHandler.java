/*
 * RecyclerView touch listener that turns taps and long presses on items into ItemClickCallback
 * calls. Each intercepted event records the child under the finger and its adapter position, then
 * goes to a GestureDetector whose GestureTapListener reads those fields.
 */
package com.cydetra.todayDating.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class ItemTouchHandler extends RecyclerView.SimpleOnItemTouchListener {

    private GestureDetector gestureDetector;
    protected ItemClickCallback listener;
    View currentChild;
    int currentPosition;

    public ItemTouchHandler(Context context, ItemClickCallback listener) {

        // 手势
        this.gestureDetector = new GestureDetector(context, new
                GestureTapListener(this));
        this.listener = listener;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {

        this.currentChild = recyclerView.findChildViewUnder(event.getX(), event.getY());
        this.currentPosition = recyclerView.getChildAdapterPosition
                (this.currentChild);

        // Events over empty space skip the detector and are never intercepted.
        return this.currentChild != null &&
                this.gestureDetector.onTouchEvent(event);
    }
}
