/*
 * Error handler for the client update flow that only prints the throwable's stack trace and leaves
 * the dialog as it is.
 */
package com.cydetra.todayDating.dialog;

import rx.functions.Action1;

/*package*/ final class ErrorAction implements Action1<Throwable> {

    final ClientUpdateFragment fragment;

    /*package*/ ErrorAction(ClientUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
