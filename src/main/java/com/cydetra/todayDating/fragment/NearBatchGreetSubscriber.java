/*
 * Handles a batch greeting from UserListNearFragment. A success returns the ids of greeted users;
 * each selected user whose id is in that list gets greetStatus set. It then advances pageIndex and
 * requests the next page with loadUserList(10, true). A failure resets the masker and toasts the
 * message.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroListResult;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.util.ArrayUtil;

final class NearBatchGreetSubscriber extends RetroSubscriber<RetroResult<RetroListResult<String>>> {
    final UserListNearFragment fragment;

    NearBatchGreetSubscriber(UserListNearFragment fragment, ToastCapable capable) {
        super(capable);
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(RetroResult<RetroListResult<String>> result) {
        fragment.pShowStateMasker(0);
        fragment.showToast(result.message);
    }

    @Override
    public final void onSuccess(RetroResult<RetroListResult<String>> result) {
        fragment.showToast(R.string.td_userGreetHintBatchSuccess);
        if (!ArrayUtil.isEmpty(result.items.list)) {
            // A null selectedUsers gives a bound of 0, so the loop is skipped; null entries in the
            // list are skipped as well.
            for (int i = 0, s = fragment.selectedUsers == null ? 0 : fragment.selectedUsers.size(); i < s; i++) {
                UserInfo userInfo = fragment.selectedUsers.get(i);
                if (userInfo != null && result.items.list.contains(userInfo.id)) {
                    userInfo.greetStatus = true;
                }
            }
        }
        fragment.pageIndex++;
        fragment.loadUserList(10, true);
    }
}
