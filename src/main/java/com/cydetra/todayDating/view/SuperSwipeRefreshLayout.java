/*
 * Lays out one target child with a header container above it and a footer container below it; both
 * stay off-screen while their distance is 0. onInterceptTouchEvent and onTouchEvent share
 * initialMotionY and the pulling and pushing flags. The first detects a drag past the slop at the
 * target's top or bottom, and the second turns finger travel into pullDistance or pushDistance.
 * onLayout then places all three views from these distances. On release past headerHeight, the
 * refreshing or loadMore flag holds the header or footer open and blocks new drags until
 * setRefreshing(false) or setLoadMore(false) is called.
 */
package com.cydetra.todayDating.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps one scrollable target. Pulling down at its top shows the header view and, once released
 * past the header's height, starts a refresh; pushing up at its bottom does the same with the
 * footer view and a load-more.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    /**
     * The header and footer follow the finger at half its speed.
     */
    protected static final float DRAG_RATE = 0.5f;

    /**
     * Height of both the header and the footer; 50dp at density 3 is 150 px.
     */
    protected static final int HEADER_HEIGHT_DP = 50;

    protected final FrameLayout headerContainer;

    protected final FrameLayout footerContainer;

    protected final int headerHeight;

    /**
     * Finger travel below this is not treated as a drag, so taps and small jitters still reach the
     * target.
     */
    protected final int touchSlop;

    protected View target;

    protected OnPullRefreshListener pullRefreshListener;

    protected OnPushLoadMoreListener pushLoadMoreListener;

    protected boolean refreshing;

    protected boolean loadMore;

    protected boolean canRefresh = true;

    protected boolean canLoadMore = true;

    protected boolean targetScrollWithLayout = true;

    /**
     * pulling and pushing are never both true; a drag sets one of them and the end of the gesture
     * clears it.
     */
    protected boolean pulling;

    protected boolean pushing;

    /**
     * Whether the last state reported to the listeners was "release to start".
     */
    protected boolean releaseEnabled;

    protected float initialMotionY;

    /**
     * Pixels the header is shown; headerHeight keeps it fully open while refreshing.
     */
    protected int pullDistance;

    protected int pushDistance;

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (HEADER_HEIGHT_DP * getResources().getDisplayMetrics().density);
        headerContainer = new FrameLayout(context);
        footerContainer = new FrameLayout(context);
        // The containers are added first, so they are children 0 and 1 and the content view comes
        // after them.
        addView(headerContainer);
        addView(footerContainer);
        // Header and footer are drawn last, so they stay visible when the target does not move.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setHeaderView(View child) {
        headerContainer.removeAllViews();
        headerContainer.addView(child, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setFooterView(View child) {
        footerContainer.removeAllViews();
        footerContainer.addView(child, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setHeaderViewBackgroundColor(int color) {
        headerContainer.setBackgroundColor(color);
    }

    /**
     * true moves the target along with the header and footer; false slides them over it.
     */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        this.targetScrollWithLayout = targetScrollWithLayout;
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        pullRefreshListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        pushLoadMoreListener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public boolean canLoadMore() {
        return canLoadMore;
    }

    /**
     * Shows or hides the header at its full height without calling the listener.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        pullDistance = refreshing ? headerHeight : 0;
        requestLayout();
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    /**
     * Shows or hides the footer at its full height without calling the listener.
     */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
        pushDistance = loadMore ? headerHeight : 0;
        requestLayout();
    }

    /**
     * With three children, drawing indices 0, 1 and 2 map to children 2, 0 and 1: the target
     * first, then the header and footer over it.
     */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Children 0 and 1 are the header and footer containers.
        return i < childCount - 2 ? i + 2 : i - (childCount - 2);
    }

    protected void ensureTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // The first child that is not a container becomes the target and is kept from then
                // on.
                if (child != headerContainer && child != footerContainer) {
                    target = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout's own size comes from the specs; the target then fills exactly the space
        // inside the padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // The footer is measured with the header's spec, so both are headerHeight tall.
        int headerSpec = MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY);
        headerContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), headerSpec);
        footerContainer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), headerSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = left + headerContainer.getMeasuredWidth();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        // Only one distance is non-zero during a drag; the target moves down on a pull and up on a
        // push, or stays put when this option is off.
        int offset = targetScrollWithLayout ? pullDistance - pushDistance : 0;
        target.layout(left, top + offset, right, top + offset + target.getMeasuredHeight());
        // At pullDistance 0 the header lies just above the top, out of sight, and it moves down by
        // exactly the pull.
        headerContainer.layout(left, top + pullDistance - headerHeight, right, top + pullDistance);
        // The footer mirrors the header and starts just below the bottom edge.
        footerContainer.layout(left, bottom - pushDistance, right, bottom - pushDistance + headerHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        // While a refresh or load is shown, every gesture goes to the target.
        if (!isEnabled() || refreshing || loadMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = ev.getY();
                pulling = false;
                pushing = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfNeeded(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                pushing = false;
                break;
        }
        // Once a drag starts, the rest of the gesture is taken from the target and comes to
        // onTouchEvent.
        return pulling || pushing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing || loadMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // Reached when no child took the touch, so the drag is detected here as well.
                startDragIfNeeded(ev.getY());
                // Half the finger travel. A 240 px drag gives 120, which is short of a 150 px
                // header; 300 px reaches it.
                int distance = (int) ((ev.getY() - initialMotionY) * DRAG_RATE);
                if (pulling) {
                    pullDistance = Math.max(0, distance);
                    // Reports only when the state flips, not on every move event.
                    reportReleaseState(pullDistance >= headerHeight);
                    requestLayout();
                } else if (pushing) {
                    pushDistance = Math.max(0, -distance);
                    reportReleaseState(pushDistance >= headerHeight);
                    requestLayout();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Only a real lift can start a refresh or load; a cancel always collapses.
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (pulling) {
                    pulling = false;
                    // This also shows the header at full height, even when the finger was pulled
                    // further.
                    if (release && pullDistance >= headerHeight) {
                        setRefreshing(true);
                        pullRefreshListener.onRefresh();
                    } else {
                        // A release short of the threshold slides the header away again.
                        setRefreshing(false);
                    }
                } else if (pushing) {
                    pushing = false;
                    if (release && pushDistance >= headerHeight) {
                        setLoadMore(true);
                        pushLoadMoreListener.onLoadMore();
                    } else {
                        setLoadMore(false);
                    }
                }
                break;
            }
        }
        return true;
    }

    /**
     * A drag starts past the touch slop: downwards while the target is at its top, upwards while
     * it is at its bottom. Each new drag first resets the listener to the pull state.
     */
    protected void startDragIfNeeded(float y) {
        if (pulling || pushing) {
            return;
        }
        float dy = y - initialMotionY;
        // canScrollVertically(target, -1) is false only at the top, so a pull starts only when the
        // list can't scroll up any further.
        if (dy > touchSlop && canRefresh && !ViewCompat.canScrollVertically(target, -1)) {
            pulling = true;
        } else if (-dy > touchSlop && canLoadMore && !ViewCompat.canScrollVertically(target, 1)) {
            pushing = true;
        } else {
            return;
        }
        // Setting the flag to true first makes the next call differ from it, so each drag starts
        // by reporting false to the listener.
        releaseEnabled = true;
        reportReleaseState(false);
    }

    protected void reportReleaseState(boolean enable) {
        // Repeated values are dropped, so the listener hears only changes.
        if (enable == releaseEnabled) {
            return;
        }
        releaseEnabled = enable;
        if (pulling) {
            pullRefreshListener.updateHeaderState(enable);
        } else if (pushing) {
            pushLoadMoreListener.updateFooterState(enable);
        }
    }
}
