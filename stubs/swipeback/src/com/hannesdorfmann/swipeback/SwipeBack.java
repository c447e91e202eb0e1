// Stands in for com.hannesdorfmann.swipeback.SwipeBack of the swipeback library (jcenter only, not served):
// the content sits in a container that follows a drag to the right and finishes the activity when the
// drag ends past half its width.
package com.hannesdorfmann.swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.hannesdorfmann.swipeback.transformer.SlideSwipeBackTransformer;

public class SwipeBack {

    public enum Type {
        BEHIND
    }

    /**
     * Asked, before a drag becomes a swipe back, for each view under the finger; true leaves the
     * drag to that view. dx is the move so far, positive to the right.
     */
    public interface OnInterceptMoveEventListener {
        boolean isViewDraggable(View view, int dx);
    }

    private final SwipeBackLayout layout;

    private SwipeBack(Activity activity) {
        layout = new SwipeBackLayout(activity);
    }

    /**
     * The container goes straight into the window: an activity's own setContentView may wrap what
     * it is given.
     */
    public static SwipeBack attach(Activity activity, Type type, Position position) {
        // Type and position are ignored here, unlike the library, which places the swipe-back view
        // and takes the swipe by them.
        SwipeBack swipeBack = new SwipeBack(activity);
        activity.getWindow().setContentView(swipeBack.layout);
        return swipeBack;
    }

    /**
     * A plain dark view lies behind the content and shows as the content slides away.
     */
    public SwipeBack setDefaultSwipeBackView() {
        View view = new View(layout.getContext());
        view.setBackgroundColor(Color.BLACK);
        layout.setSwipeBackView(view);
        return this;
    }

    public SwipeBack setSwipeBackTransformer(SlideSwipeBackTransformer transformer) {
        layout.transformer = transformer;
        return this;
    }

    public SwipeBack setContentView(View view) {
        layout.setContent(view);
        return this;
    }

    /**
     * Only a drag that starts at the left edge becomes a swipe back.
     */
    public SwipeBack setEdgeTouchMode() {
        layout.edgeOnly = true;
        return this;
    }

    public SwipeBack setOnInterceptMoveEventListener(OnInterceptMoveEventListener listener) {
        layout.listener = listener;
        return this;
    }
}
