/*
 * Pull-to-refresh list built on SuperSwipeRefreshLayout: it inflates a RecyclerView with a
 * LinearLayoutManagerWithSmoothScroller and registers itself for both pull-refresh and
 * push-load-more callbacks. setupHeader creates the header and footer views. The base layout's
 * callbacks then set their pull, release and loading states and forward refresh and load-more to
 * an OnSwipeListener. When data arrives, the owner calls onRefreshComplete, which ends whichever
 * operation is running.
 */
package com.cydetra.todayDating.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.Injector.ViewInjector;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.manage.LinearLayoutManagerWithSmoothScroller;
import com.cydetra.todayDating.rely.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class SwipeContainer extends SuperSwipeRefreshLayout
        implements OnPullRefreshListener, OnPushLoadMoreListener {

    @ViewId(value = R.id.refresh_recycler_rv)
    protected RecyclerView recyclerView;

    /**
     * Header and footer stay null until setupHeader runs, and the callbacks below use them without
     * checks, so setupHeader must be called before any gesture.
     */
    protected ClientRefreshHeaderView headerView;

    protected ClientRefreshFooterView footerView;

    protected OnSwipeListener swipeListener;

    protected LinearLayoutManagerWithSmoothScroller layoutManager;

    public SwipeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.swipe_container_layout, this);
        ViewInjector.inject(this);
        setTargetScrollWithLayout(true);
        setOnPullRefreshListener(this);
        setOnPushLoadMoreListener(this);
        layoutManager = new LinearLayoutManagerWithSmoothScroller(context);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        swipeListener = listener;
    }

    public final void setupHeader(String viewName) {
        headerView = new ClientRefreshHeaderView(getContext());
        // The name keys the stored last-refresh time, so lists with different names keep separate
        // times.
        headerView.setViewName(viewName);
        setHeaderView(headerView);
        setHeaderViewBackgroundColor(getResources().getColor(R.color.waterfall_white_fff3f3f3));
        footerView = new ClientRefreshFooterView(getContext());
        setFooterView(footerView);
    }

    /**
     * Returns false after a load-more, resetting the footer; returns true after a pull refresh,
     * saving the refresh time through the header.
     */
    public final boolean onRefreshComplete() {
        setRefreshing(false);
        if (isLoadMore()) {
            setLoadMore(false);
            footerView.setLoadedUI();
            return false;
        } else {
            headerView.saveRefreshTime();
            return true;
        }
    }

    @Override
    public final void onRefresh() {
        if (swipeListener != null) {
            swipeListener.onRefresh();
        }
    }

    @Override
    public final void updateHeaderState(boolean enable) {
        // A true value shows the release text and flips the arrow; false goes back to the pull
        // text and clears the flip.
        if (enable) {
            headerView.setReleaseUI();
        } else {
            headerView.setPullUI();
        }
    }

    @Override
    public final void onLoadMore() {
        // The footer shows its spinner before the work is handed to the listener.
        footerView.setLoadingUI();
        if (swipeListener != null) {
            swipeListener.onLoadMore();
        }
    }

    @Override
    public final void updateFooterState(boolean enable) {
        if (enable) {
            footerView.setReleaseUI();
        } else {
            footerView.setPullUI();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public final void addOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        recyclerView.addOnItemTouchListener(listener);
    }

    public final void setupDivider(Activity activity) {
        // The divider color comes from resources, and the builder takes the activity as its
        // context.
        HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(activity)
                .color(getResources().getColor(R.color.waterfall_white_fffafafa));
        recyclerView.addItemDecoration(builder.build());
    }

    public final void scrollToTop() {
        // Jumps without animation, unlike scrollToPosition below, which smooth-scrolls.
        recyclerView.scrollToPosition(0);
    }

    public final void scrollToPosition(int position) {
        recyclerView.smoothScrollToPosition(position);
    }
}
