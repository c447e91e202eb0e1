/*
 * Rx error action for the encounter fragment that prints the throwable's stack trace and leaves
 * the UI unchanged.
 */
package com.cydetra.todayDating.fragment;

import rx.functions.Action1;

final class PrintErrorAction
        implements Action1<Throwable> {
    final UserListEncounterFragment fragment;

    PrintErrorAction(UserListEncounterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
