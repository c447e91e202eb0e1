/*
 * Rx action that ignores its argument and sets the encounter fragment's masker to state 2 with the
 * app's default empty text, the same state EncounterListSubscriber uses when no users arrive.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;

import rx.functions.Action1;

final class EmptyStateAction
        implements Action1 {

    final UserListEncounterFragment fragment;

    EmptyStateAction(UserListEncounterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object object) {
        fragment.pShowStateMasker(2, GlSysApp.getAppString(R.string.alert_default_empty));
    }
}
