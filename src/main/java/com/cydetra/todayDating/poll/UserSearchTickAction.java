/*
 * Per-minute tick of UserSearchPoller. When remaining is 0 it sends a user search with the fixed
 * argument 10003 and leaves the reply to UserSearchCallback; a positive remaining is counted down
 * by one instead, and a negative one is left unchanged.
 */
package com.cydetra.todayDating.poll;

import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.network.result.RetroListResult;
import com.cydetra.todayDating.network.result.RetroResult;

final class UserSearchTickAction implements rx.functions.Action1 {

    final UserSearchPoller poller;

    UserSearchTickAction(UserSearchPoller poller) {
        this.poller = poller;
    }

    @Override
    public final void call(Object o) {
        if (poller.remaining == 0) {
            // No separate error action is given, so request errors reach
            // UserSearchCallback.onError.
            ApiClient.getUserService()
                .postUserSearch(10003)
                .compose(RxSchedulers.<RetroResult<RetroListResult<UserInfo>>>ioMainTransformer())
                .subscribe(new UserSearchCallback(poller));
        } else if (poller.remaining > 0) {
            poller.remaining--;
        }
    }
}
