/*
 * Handles the reply to a basic-info update. Both outcomes reset the state masker to 0. A failure
 * toasts the server message; a success saves the returned user and redraws the fragment's user
 * data.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

/**
 * 用户中心-更新基本信息成功回调业务
 */
final class MasterUserSubscriber extends ResultCallback<RetroResult<RetroUserResult>> {
    final UserMasterFragment fragment;

    MasterUserSubscriber(UserMasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(RetroResult<RetroUserResult> result) {
        fragment.pShowStateMasker(0);
        fragment.showToast(result.message);
    }

    @Override
    public final void onSuccess(RetroResult<RetroUserResult> result) {
        fragment.pShowStateMasker(0);
        // fragment.userInfo is assigned inside the argument, so uOnRefreshUserData on the next
        // line already sees the new user.
        UserSessionStore.getInstance().saveUser(GlSysApp.getInstance(), fragment.userInfo = result.items.user);
        fragment.uOnRefreshUserData(fragment.userInfo);
    }
}
