// Part of the stand-in for the swipeback library (jcenter only, not served): the container SwipeBack puts
// into the activity.
package com.hannesdorfmann.swipeback;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hannesdorfmann.swipeback.transformer.SlideSwipeBackTransformer;

final class SwipeBackLayout extends FrameLayout {
    private static final int EDGE_DP = 24;

    private final Activity activity;
    private final int touchSlop;
    private View swipeBackView;
    private View content;
    SlideSwipeBackTransformer transformer;
    SwipeBack.OnInterceptMoveEventListener listener;
    boolean edgeOnly;

    private float downX;
    private float downY;
    private boolean tracking;
    private boolean dragging;

    SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    void setSwipeBackView(View view) {
        swipeBackView = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void setContent(View view) {
        content = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startsSwipe(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // Reached when no child took the touch.
            startsSwipe(ev);
            return tracking || dragging;
        }
        int offset = Math.max(0, (int) (ev.getX() - downX));
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveTo(offset);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && offset > getWidth() / 2) {
                    activity.finish();
                } else {
                    moveTo(0);
                }
                break;
        }
        return true;
    }

    private boolean startsSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = !edgeOnly || downX < EDGE_DP * getResources().getDisplayMetrics().density;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (ev.getX() - downX);
                if (tracking && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    tracking = false;
                    dragging = dx > 0 && (listener == null
                            || !isDraggable(content, dx, (int) downX, (int) downY));
                }
                break;
        }
        return dragging;
    }

    /**
     * Asks the listener about the view and, depth first, each child under the point.
     */
    private boolean isDraggable(View view, int dx, int x, int y) {
        if (listener.isViewDraggable(view, dx)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                int childX = x + group.getScrollX() - child.getLeft();
                int childY = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()
                        && isDraggable(child, dx, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void moveTo(int offset) {
        content.setTranslationX(offset);
        if (swipeBackView != null && transformer != null) {
            transformer.onSwiping(swipeBackView, offset, getWidth());
        }
    }
}
