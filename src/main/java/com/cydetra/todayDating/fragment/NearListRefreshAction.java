/*
 * Ends the nearby list's refresh and redraws the adapter. Load-more is turned on only if the
 * adapter reports more items for pageIndex * 10; for example, page 3 is checked against 30.
 */
package com.cydetra.todayDating.fragment;

import rx.functions.Action1;

final class NearListRefreshAction implements Action1 {

    final UserListNearFragment fragment;

    NearListRefreshAction(UserListNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object o) {
        fragment.swipeContainer.onRefreshComplete();
        boolean hasMore = fragment.adapter.hasMore(fragment.pageIndex * 10);
        fragment.adapter.notifyDataSetChanged();
        fragment.swipeContainer.setCanLoadMore(hasMore);
    }
}
