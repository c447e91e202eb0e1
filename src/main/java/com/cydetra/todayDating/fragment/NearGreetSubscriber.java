/*
 * Handles a single greeting to one nearby user. Both outcomes reset the state masker. A success
 * toasts a confirmation, marks the captured UserInfo as greeted and disables the captured view.
 */
package com.cydetra.todayDating.fragment;

import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserGreetResult;

final class NearGreetSubscriber extends ResultCallback<RetroResult<RetroUserGreetResult>> {
    final UserListNearFragment fragment;
    final UserInfo info;
    final View view;

    NearGreetSubscriber(UserListNearFragment fragment, UserInfo info, View view) {
        this.fragment = fragment;
        this.info = info;
        this.view = view;
    }

    @Override
    public final void onFailure(RetroResult<RetroUserGreetResult> result) {
        fragment.pShowStateMasker(0);
        fragment.showToast(result.message);
    }

    @Override
    public final void onSuccess(RetroResult<RetroUserGreetResult> result) {
        fragment.pShowStateMasker(0);
        fragment.showToast(R.string.td_userGreetHintSuccess);
        info.greetStatus = true;
        view.setEnabled(false);
    }
}
