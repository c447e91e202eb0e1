package com.cydetra.todayDating.poll;

import com.cydetra.todayDating.network.RxSchedulers;

import java.util.concurrent.TimeUnit;

public final class UserSearchPoller extends ListenerPoller<UserInfoListener> {

    private static UserSearchPoller instance = new UserSearchPoller();

    public static UserSearchPoller getInstance() {
        return instance;
    }

    UserSearchPoller() {
    }

    /**
     * The first tick comes one minute after the start, then one every minute. Each search then
     * depends on remaining being 0. A running timer is closed first.
     */
    public final void startPolling() {
        close();
        subscription = rx.Observable.interval(1L, TimeUnit.MINUTES)
            .compose(RxSchedulers.<Long>ioMainTransformer())
            .subscribe(new UserSearchTickAction(this), new UserSearchErrorAction(this));
    }
}
