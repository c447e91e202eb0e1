package com.cydetra.todayDating.fragment;

import rx.functions.Action1;

/**
 * Action that clears the state overlay, whatever value it receives.
 */
final class NearLoadingAction implements Action1 {

    final UserListNearFragment fragment;

    NearLoadingAction(UserListNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object o) {
        fragment.pShowStateMasker(0);
    }
}
