/*
 * Handles the reply to a fate-list request for UserListFateFragment. A failure ends the refresh
 * and then shows the server message either as state 3 of the state masker or as a toast. A success
 * resets the masker to state 0, ends the refresh and adds the returned users to the adapter.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroListResult;
import com.cydetra.todayDating.network.result.RetroResult;

final class FateListSubscriber extends ResultCallback<RetroResult<RetroListResult<UserInfo>>> {
    final UserListFateFragment fragment;

    FateListSubscriber(UserListFateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(RetroResult<RetroListResult<UserInfo>> result) {
        // A true result from onRefreshComplete picks the state overlay with the message; otherwise only
        // a toast is shown.
        if (fragment.swipeGrid.onRefreshComplete()) {
            fragment.pShowStateMasker(3, result.message, fragment);
        } else {
            fragment.showToast(result.message);
        }
    }

    @Override
    public final void onSuccess(RetroResult<RetroListResult<UserInfo>> result) {
        fragment.pShowStateMasker(0);
        fragment.swipeGrid.onRefreshComplete();
        // Items are added to what the adapter already holds rather than replacing it, and
        // notifyDataSetChanged must follow so the grid redraws them.
        fragment.adapter.addItems(result.items.list);
        fragment.adapter.notifyDataSetChanged();
    }
}
