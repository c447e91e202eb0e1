/*
 * Error handler for the Rx stream of a postMessageList request. It logs the throwable and hands
 * that same throwable to each non-null MessagePoller listener, in list order, with the count taken
 * before the loop.
 */
package com.cydetra.todayDating.poll;

import timber.log.Timber;

final class MessageCountErrorAction implements rx.functions.Action1<Throwable> {

    final MessagePoller poller;

    MessageCountErrorAction(MessagePoller poller) {
        this.poller = poller;
    }

    @Override public final void call(Throwable throwable) {
        Timber
            .tag(poller.tag).e(throwable, "A Throwable When invoke postMessageCount");
        final int numberOfListeners = poller.listeners == null ? 0 : poller.listeners.size();
        for (int i = 0; i < numberOfListeners; i++) {
            MessageListener listener = poller.listeners.get(i);
            if (listener != null) {
                listener.mOnMessageReceivedException(throwable);
            }
        }
    }
}
