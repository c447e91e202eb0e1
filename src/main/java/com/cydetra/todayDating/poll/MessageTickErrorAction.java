/*
 * Prints the timer error; onError ends the interval subscription, so no more ticks arrive until
 * startPolling is called again.
 */
package com.cydetra.todayDating.poll;

final class MessageTickErrorAction implements rx.functions.Action1<Throwable> {

    final MessagePoller poller;

    MessageTickErrorAction(MessagePoller poller) {
        this.poller = poller;
    }

    @Override
    public final void call(Throwable throwable) {
        throwable.printStackTrace();
    }
}
