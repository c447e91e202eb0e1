/*
 * Handles the save reply for UserTagsActivity, with the ToastCapable passed to the RetroSubscriber
 * base. A failure result sets masker code 0 and toasts the server message.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

final class UserTagsSaveObserver extends RetroSubscriber<RetroResult<RetroUserResult>> {
	final UserTagsActivity activity;

	UserTagsSaveObserver(UserTagsActivity userTagsActivity, ToastCapable toastCapable) {
		super(toastCapable);
		this.activity = userTagsActivity;
	}

	@Override
	public final void onFailure(RetroResult<RetroUserResult> retroResult) {
		this.activity.pShowStateMasker(0);
		this.activity.showToastText(retroResult.message);
	}

	@Override
	public final void onSuccess(RetroResult<RetroUserResult> retroResult) {
		// On success the returned user is stored through the static saveUser using the application
		// context; the getInstance call's result is unused.
		UserSessionStore.getInstance();
		UserSessionStore.saveUser(this.activity.getApplicationContext(), retroResult.items.user);
		// Result code 11194 tells the caller that the tags were saved; it differs from the 11193
		// used by the base-info and condition screens.
		this.activity.setResult(11194);
		this.activity.finish();
	}
}
