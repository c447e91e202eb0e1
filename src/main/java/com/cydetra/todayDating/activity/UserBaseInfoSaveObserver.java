/*
 * Handles the save reply for UserBaseInfoActivity. A failure result sets masker code 0 and toasts
 * the server message. Success toasts the saved string, stores the returned user, returns result
 * code 11193 and finishes.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

final class UserBaseInfoSaveObserver extends ResultCallback<RetroResult<RetroUserResult>> {
	final UserBaseInfoActivity activity;

	UserBaseInfoSaveObserver(UserBaseInfoActivity userBaseInfoActivity) {
		this.activity = userBaseInfoActivity;
	}

	@Override
	public final void onFailure(RetroResult<RetroUserResult> retroResult) {
		this.activity.pShowStateMasker(0);
		this.activity.showToastText(retroResult.message);
	}

	@Override
	public final void onSuccess(RetroResult<RetroUserResult> retroResult) {
		this.activity.showToast(R.string.dialog_saved);
		// getInstance is called and its result discarded; saveUser itself is static and receives
		// the application from GlSysApp.
		UserSessionStore.getInstance();
		UserSessionStore.saveUser(GlSysApp.getInstance(), retroResult.items.user);
		// 11193 is the same result code that UserConditionSaveObserver sets, so the caller cannot
		// tell these two screens apart by code alone.
		this.activity.setResult(11193);
		this.activity.finish();
	}
}
