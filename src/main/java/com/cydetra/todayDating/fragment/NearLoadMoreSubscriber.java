/*
 * Handles a page request for the nearby-user list. Network errors and server failures both end the
 * refresh, then show state 3 with the fragment as handler or fall back to a toast. A success
 * resets the masker and appends the page. It allows further loading only while hasMore holds for
 * pageIndex * 10, and on a load-more call it scrolls to the page just added.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroListResult;
import com.cydetra.todayDating.network.result.RetroResult;

/**
 * Loads a page of nearby users. loadMore says whether the list scrolls to the start of the new page
 * afterwards.
 */
final class NearLoadMoreSubscriber extends RetroSubscriber<RetroResult<RetroListResult<UserInfo>>> {

    final UserListNearFragment fragment;
    final boolean loadMore;

    NearLoadMoreSubscriber(UserListNearFragment fragment, ToastCapable capable, boolean loadMore) {
        super(capable);
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
        // A true onRefreshComplete result shows the overlay with a retry handler; otherwise a toast is
        // shown.
        if (fragment.swipeContainer.onRefreshComplete()) {
            fragment.pShowStateMasker(3, fragment.getString(R.string.td_sysNetworkBroken), fragment);
        } else {
            fragment.showToast(fragment.getString(R.string.td_sysNetworkBroken));
        }
    }

    @Override
    public final void onFailure(RetroResult<RetroListResult<UserInfo>> result) {
        if (fragment.swipeContainer.onRefreshComplete()) {
            fragment.pShowStateMasker(3, result.message, fragment);
        } else {
            fragment.showToast(result.message);
        }
    }

    @Override
    public final void onSuccess(RetroResult<RetroListResult<UserInfo>> result) {
        fragment.pShowStateMasker(0);
        fragment.swipeContainer.onRefreshComplete();
        fragment.adapter.addItems(result.items.list);
        boolean hasMore = fragment.adapter.hasMore(fragment.pageIndex * 10);
        fragment.adapter.notifyDataSetChanged();
        fragment.swipeContainer.setCanLoadMore(hasMore);
        if (loadMore) {
            // Assumes a full page of 10. For example, 30 items after the append scrolls to
            // position 20, the first new row. A shorter last page makes the scroll land before its
            // start.
            int position = fragment.adapter.getItemCount() - 10;
            fragment.swipeContainer.scrollToPosition(position);
        }
    }
}
