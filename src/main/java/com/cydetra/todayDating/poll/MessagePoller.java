/*
 * Singleton that fetches the message list, either on demand through fetchMessages or from the
 * one-second Rx timer that startPolling starts. The timer's ticks go to MessageTickAction, which
 * uses the inherited remaining counter to decide whether to fetch. Every fetch result reaches all
 * registered listeners through MessageCountCallback or MessageCountErrorAction.
 */
package com.cydetra.todayDating.poll;

import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.result.RetroListMessageResult;
import com.cydetra.todayDating.network.result.RetroResult;

import java.util.concurrent.TimeUnit;

public final class MessagePoller extends ListenerPoller<MessageListener> {

    private static MessagePoller instance = new MessagePoller();

    public static MessagePoller getInstance() {
        return instance;
    }

    MessagePoller() {
    }

    /**
     * One tick per second. A second call closes the running timer before it starts its own.
     */
    public final void startPolling() {
        close();
        subscription = rx.Observable.interval(1L, TimeUnit.SECONDS)
            .compose(RxSchedulers.<Long>ioMainTransformer())
            .subscribe(new MessageTickAction(this), new MessageTickErrorAction(this));
    }

    public final void fetchMessages(final boolean fromUser) {
        // The request subscription is not stored, so close() stops the timer but not a fetch that
        // is already in flight.
        ApiClient.getMessageService()
            .postMessageList(1)
            .compose(RxSchedulers.<RetroResult<RetroListMessageResult>>ioMainTransformer())
            .subscribe(new MessageCountCallback(this, fromUser), new MessageCountErrorAction(this));
    }
}
