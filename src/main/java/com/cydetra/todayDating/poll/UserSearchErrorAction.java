/*
 * Prints errors from the user-search timer; the interval ends with the error, so searches stop
 * until startPolling runs again.
 */
package com.cydetra.todayDating.poll;

final class UserSearchErrorAction implements rx.functions.Action1<Throwable> {

    final UserSearchPoller poller;

    UserSearchErrorAction(UserSearchPoller poller) {
        this.poller = poller;
    }

    @Override public final void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
