package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.R;

import rx.functions.Action1;

/**
 * Error handler for the fate list request. It prints the throwable and reports a fixed string
 * resource.
 */
final class FateListErrorAction implements Action1<Throwable> {
    final UserListFateFragment fragment;

    FateListErrorAction(UserListFateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Throwable e) {
        e.printStackTrace();
        // The same rule as the failure path: a true onRefreshComplete result shows the overlay, anything
        // else a toast.
        if (fragment.swipeGrid.onRefreshComplete()) {
            fragment.pShowStateMasker(3, fragment.getString(R.string.td_sysNetworkBroken), fragment);
        } else {
            fragment.showToast(fragment.getString(R.string.td_sysNetworkBroken));
        }
    }
}
