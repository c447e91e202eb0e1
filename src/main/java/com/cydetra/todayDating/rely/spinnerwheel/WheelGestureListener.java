/*
 * Turns touch gestures into wheel actions. A touch-down stops any running fling. A drag moves the
 * rows by the finger's vertical distance, a fling hands its vertical velocity to the wheel's
 * scroller, and a single tap picks the row under the finger. Every callback reports the event as
 * consumed.
 */
package com.cydetra.todayDating.rely.spinnerwheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns the touch gestures on a wheel into drags, flings and taps on its rows.
 */
final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final WheelVerticalView wheel;

    WheelGestureListener(WheelVerticalView wheel) {
        this.wheel = wheel;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new touch halts a running fling or snap, so the finger takes over from the current
        // position.
        wheel.stopScrolling();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is positive when the finger moves up, which scrollRows treats as moving
        // towards later rows.
        wheel.scrollRows(distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheel.fling(velocityY);
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        wheel.tapAt(e.getY());
        return true;
    }
}
