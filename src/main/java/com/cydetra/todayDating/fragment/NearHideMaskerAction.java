/*
 * Action that ignores whatever value it receives and resets UserListNearFragment's state masker to
 * state 0.
 */
package com.cydetra.todayDating.fragment;

import rx.functions.Action1;

final class NearHideMaskerAction implements Action1 {

    final UserListNearFragment fragment;

    NearHideMaskerAction(UserListNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object o) {
        fragment.pShowStateMasker(0);
    }
}
