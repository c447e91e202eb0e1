/*
 * Hands a verification result to UserMasterFragment's adapter. Only onSuccess is overridden here.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.model.UserVerify;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;

final class MasterVerifySubscriber extends ResultCallback<RetroResult<UserVerify>> {

    final UserMasterFragment fragment;

    MasterVerifySubscriber(UserMasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(RetroResult<UserVerify> result) {
        // If the adapter has not been created yet, the result is dropped.
        if (fragment.userMasterAdapter != null) {
            fragment.userMasterAdapter.setUserVerify(result.items);
        }
    }
}
