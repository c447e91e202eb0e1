/*
 * Error path of the avatar upload in UserMasterFragment. After the base ErrorCallback handling, it
 * deletes the cropped avatar output file so that a failed upload leaves no crop behind.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.network.callback.ErrorCallback;
import com.cydetra.todayDating.util.FileUtil;

/**
 * 用户中心-修改头像失败回调业务
 */
final class MasterAvatarErrorSubscriber extends ErrorCallback {
    final UserMasterFragment fragment;

    MasterAvatarErrorSubscriber(UserMasterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object e) {
        handleError((Throwable) e);
    }

    @Override
    public final void handleError(Throwable e) {
        super.handleError(e);
        FileUtil.deleteRecursively(fragment.avatarCropOutputFile.getAbsolutePath());
    }
}
