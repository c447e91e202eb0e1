/*
 * Forwards each gesture the detector reports to the PhotoDraweeView given at construction. That
 * view feeds the detector every touch event, after its scale detector has seen it.
 */
package com.cydetra.todayDating.rely.photodraweeview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Drag, double-tap zoom and single-tap exit of a PhotoDraweeView.
 */
final class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {

    final PhotoDraweeView view;

    PhotoGestureListener(PhotoDraweeView view) {
        this.view = view;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        view.pan(distanceX, distanceY);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        view.toggleZoom(e.getX(), e.getY());
        return true;
    }

    /**
     * This fires only after the double-tap timeout passes without a second tap, so a double tap
     * zooms without also exiting.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        view.exit();
        return true;
    }
}
