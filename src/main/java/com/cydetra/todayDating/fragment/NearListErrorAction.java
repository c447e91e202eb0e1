/*
 * Error action for the nearby list. It only prints the throwable's stack trace and changes nothing
 * in the fragment's UI.
 */
package com.cydetra.todayDating.fragment;

import rx.functions.Action1;

final class NearListErrorAction implements Action1<Throwable> {

    final UserListNearFragment fragment;

    NearListErrorAction(UserListNearFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
