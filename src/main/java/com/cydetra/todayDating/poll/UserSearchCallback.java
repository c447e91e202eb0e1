/*
 * Handles the reply to one postUserSearch request. A success lowers the poller's remaining counter
 * and hands the first user in the list, if there is one, to each non-null listener. An error is
 * only logged and leaves remaining unchanged.
 */
package com.cydetra.todayDating.poll;

import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroListResult;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.util.ArrayUtil;
import com.cydetra.todayDating.util.Logger;

final class UserSearchCallback extends RetroSubscriber<RetroResult<RetroListResult<UserInfo>>> {

    final UserSearchPoller poller;

    UserSearchCallback(UserSearchPoller poller) {
        super(null);
        this.poller = poller;
    }

    @Override
    public final void onError(Throwable e) {
        Logger.log("A Throwable When invoke postUserSearch::%s", e);
    }

    @Override
    public final void onSuccess(RetroResult<RetroListResult<UserInfo>> result) {
        // A search starts only at remaining 0, so a success takes it to -1 and later ticks do
        // nothing until setRemaining sets a non-negative value. A failed search leaves it at 0, so
        // the next tick searches again.
        --poller.remaining;

        UserInfo info = null;
        if (!ArrayUtil.isEmpty(result.items.list)) {
            info = result.items.list.get(0);
        }

        if (info != null && !ArrayUtil.isEmpty(poller.listeners)) {
            for (int i = 0; i < poller.listeners.size(); ++i) {
                UserInfoListener listener = poller.listeners.get(i);
                if (listener != null) {
                    listener.onUserFound(info);
                }
            }
        }
    }
}
