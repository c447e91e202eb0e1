/*
 * Error handler for the basic-info update in UserMasterFragment, built with false. After the base
 * ErrorCallback handling, it resets the state masker to 0 and shows the fixed upload-error toast
 * instead of any server text.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.network.callback.ErrorCallback;

/**
 * 用户中心-更新基本信息失败回调业务
 */
final class MasterUserErrorSubscriber extends ErrorCallback {
    final UserMasterFragment fragment;

    MasterUserErrorSubscriber(UserMasterFragment fragment) {
        super(false);
        this.fragment = fragment;
    }

    @Override
    public final void call(Object e) {
        handleError((Throwable) e);
    }

    @Override
    public final void handleError(Throwable e) {
        super.handleError(e);
        fragment.pShowStateMasker(0);
        fragment.showToast(R.string.td_userHintUploadError);
    }
}
