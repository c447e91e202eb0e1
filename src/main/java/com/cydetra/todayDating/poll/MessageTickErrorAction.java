package com.cydetra.todayDating.poll;

final class MessageTickErrorAction implements rx.functions.Action1 {

    final MessagePoller poller;

    MessageTickErrorAction(MessagePoller poller) {
        this.poller = poller;
    }

    /**
     * A timer error ends the stream, so polling stops until startPolling is called again.
     */
    @Override
    public final void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
