/*
 * Delivers the outcome of one postMessageList request to every non-null listener of the
 * MessagePoller. A rejected result is logged with its server message and reported to each listener
 * as a new SocketException, so listeners handle it like a network failure. An accepted result
 * passes result.items and the fromUser flag through unchanged.
 */
package com.cydetra.todayDating.poll;

import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroListMessageResult;
import com.cydetra.todayDating.network.result.RetroResult;

import java.net.SocketException;

import timber.log.Timber;

final class MessageCountCallback extends ResultCallback<RetroResult<RetroListMessageResult>> {

    final MessagePoller poller;
    final boolean fromUser;

    MessageCountCallback(MessagePoller poller, boolean fromUser) {
        this.poller = poller;
        this.fromUser = fromUser;
    }

    @Override
    public final void onFailure(RetroResult<RetroListMessageResult> result) {
        Timber
            .tag(poller.tag)
            .d("postMessageCount::Illegal result::%s", result.message);
        // The count is read once before the loop, so a listener added during dispatch is not
        // called this time; a null list counts as zero.
        final int numberOfListeners = poller.listeners == null ? 0 : poller.listeners.size();
        for (int i = 0; i < numberOfListeners; i++) {
            MessageListener listener = poller.listeners.get(i);
            if (listener != null) {
                listener.mOnMessageReceivedException(new SocketException());
            }
        }
    }

    @Override
    public final void onSuccess(RetroResult<RetroListMessageResult> result) {
        // The log reads result.items.unread, so result.items must be non-null on success.
        Timber.tag(poller.tag)
            .d("postMessageCount::new message count is %d, fromUser::%s", result.items.unread, fromUser);

        final int numberOfListeners = poller.listeners == null ? 0 : poller.listeners.size();
        for (int i = 0; i < numberOfListeners; i++) {
            MessageListener listener = poller.listeners.get(i);
            if (listener != null) {
                listener.mOnMessageDataReceived(result.items, fromUser);
            }
        }
    }
}
