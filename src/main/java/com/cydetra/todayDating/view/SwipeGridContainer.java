/*
 * Pull-to-refresh list like SwipeContainer, but laid out as a two-column vertical staggered grid.
 * It inflates the same layout, uses the RecyclerView inside it and handles pull-refresh and
 * push-load-more callbacks the same way. setupHeader must run before any gesture, because the
 * callbacks use the header and footer it creates without checks. onRefreshComplete ends whichever
 * operation ran and reports which one.
 */
package com.cydetra.todayDating.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.Injector.ViewInjector;
import com.cydetra.todayDating.R;

public class SwipeGridContainer extends SuperSwipeRefreshLayout
        implements OnPullRefreshListener, OnPushLoadMoreListener {

    @ViewId(value = R.id.refresh_recycler_rv)
    protected RecyclerView recyclerView;

    protected ClientRefreshHeaderView headerView;

    protected ClientRefreshFooterView footerView;

    protected OnSwipeListener swipeListener;

    protected StaggeredGridLayoutManager gridLayoutManager;

    public SwipeGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.swipe_container_layout, this);
        ViewInjector.inject(this);
        setTargetScrollWithLayout(true);
        setOnPullRefreshListener(this);
        setOnPushLoadMoreListener(this);
        // Two spans laid out vertically, so items fill two columns whose cells may differ in
        // height.
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.swipeListener = listener;
    }

    public final void setupHeader(String viewName) {
        headerView = new ClientRefreshHeaderView(getContext());
        headerView.setViewName(viewName);
        setHeaderView(headerView);
        setHeaderViewBackgroundColor(getResources().getColor(R.color.waterfall_white_fff3f3f3));
        footerView = new ClientRefreshFooterView(getContext());
        setFooterView(footerView);
    }

    /**
     * False means a load-more finished and the footer was reset; true means a pull refresh
     * finished and its time was saved under the header's view name.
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
        // True shows the release text with the flipped arrow; false restores the pull text.
        if (enable) {
            headerView.setReleaseUI();
        } else {
            headerView.setPullUI();
        }
    }

    @Override
    public final void onLoadMore() {
        // The spinner is shown before the work is handed to the listener.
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
}
