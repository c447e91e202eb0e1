/*
 * Callbacks through which MessagePoller hands each message-list result or error to registered
 * screens; fromUser is the flag given to fetchMessages.
 */
package com.cydetra.todayDating.poll;

import com.cydetra.todayDating.network.result.RetroListMessageResult;

public interface MessageListener {

    public void mOnMessageReceivedException(Throwable throwable);

    public void mOnMessageDataReceived(RetroListMessageResult result, boolean fromUser);
}
