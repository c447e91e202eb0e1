/*
 * Handles the reply to an avatar upload from UserMasterFragment. A failure resets the state masker
 * and toasts the server message. A success deletes the cropped file, then stores the returned user
 * in the session store and in the fragment, and refreshes the view. After that it either chains an
 * album upload of the original file with the same linker, or resets the masker.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;
import com.cydetra.todayDating.util.FileUtil;

/**
 * 用户中心-修改头像成功回调业
 */
final class MasterAvatarSubscriber extends ResultCallback<RetroResult<RetroUserResult>> {
    /**
     * linker is passed on to the album upload that follows.
     */
    final UserMasterFragment fragment;
    final long linker;

    MasterAvatarSubscriber(UserMasterFragment fragment, long linker) {
        this.fragment = fragment;
        this.linker = linker;
    }

    @Override
    public final void onFailure(RetroResult<RetroUserResult> result) {
        fragment.pShowStateMasker(0);
        fragment.showToast(result.message);
    }

    @Override
    public final void onSuccess(RetroResult<RetroUserResult> result) {
        fragment.showToast(R.string.td_userHintUploadAvatarSuccess);
        FileUtil.deleteRecursively(fragment.avatarCropOutputFile.getAbsolutePath());
        UserSessionStore.getInstance().saveUser(GlSysApp.getInstance(), fragment.userInfo = result.items.user);
        fragment.uOnRefreshUserData(fragment.userInfo);
        // A null imageList skips the album upload. With 4 images the upload is chained; with 5 or
        // more the masker is reset here instead.
        if (fragment.userInfo.imageList != null && fragment.userInfo.imageList.length < 5) {
            fragment.doUploadUserAlbum(fragment.avatarOriginalFilePath, linker);
        } else {
            fragment.pShowStateMasker(0);
        }
    }
}
