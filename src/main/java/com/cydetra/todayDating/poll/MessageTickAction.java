/*
 * Runs on each timer tick. When remaining is 0 it fetches on every tick; a positive value is
 * counted down first, so 3 gives three silent ticks and a fetch on the fourth. A negative value
 * does nothing until setRemaining changes it.
 */
package com.cydetra.todayDating.poll;

final class MessageTickAction implements rx.functions.Action1 {

    final MessagePoller poller;

    MessageTickAction(MessagePoller poller) {
        this.poller = poller;
    }

    @Override public final void call(Object o) {
        if (poller.remaining == 0) {
            poller.fetchMessages(false);
        } else if (poller.remaining > 0) {
            poller.remaining--;
        }
    }
}
