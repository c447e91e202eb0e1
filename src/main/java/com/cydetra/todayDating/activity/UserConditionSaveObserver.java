/*
 * Handles the save reply for UserConditionActivity, with the ToastCapable passed to the
 * RetroSubscriber base. A failure result sets masker code 0 and toasts the server message.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

final class UserConditionSaveObserver extends RetroSubscriber<RetroResult<RetroUserResult>> {
	final UserConditionActivity activity;

	UserConditionSaveObserver(UserConditionActivity userConditionActivity, ToastCapable toastCapable) {
		super(toastCapable);
		this.activity = userConditionActivity;
	}

	@Override
	public final void onFailure(RetroResult<RetroUserResult> retroResult) {
		this.activity.pShowStateMasker(0);
		this.activity.showToastText(retroResult.message);
	}

	@Override
	public final void onSuccess(RetroResult<RetroUserResult> retroResult) {
		// On success the returned user is stored through the static saveUser; the getInstance
		// call's result is unused.
		UserSessionStore.getInstance();
		UserSessionStore.saveUser(GlSysApp.getInstance(), retroResult.items.user);
		// Result code 11193 is shared with UserBaseInfoSaveObserver.
		this.activity.setResult(11193);
		this.activity.finish();
	}
}
