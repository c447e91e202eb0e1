/*
 * Only success is overridden here. The returned user is stored through UserSessionStore using the
 * application context, a saved toast is shown, and the activity finishes without setting a result
 * code.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

final class UserBaseSignatureSaveObserver extends ResultCallback<RetroResult<RetroUserResult>> {
	final UserBaseSignatureActivity activity;

	UserBaseSignatureSaveObserver(UserBaseSignatureActivity userBaseSignatureActivity) {
		this.activity = userBaseSignatureActivity;
	}

	@Override
	public final void onSuccess(RetroResult<RetroUserResult> retroResult) {
		UserSessionStore.getInstance();
		UserSessionStore.saveUser(this.activity.getApplicationContext(), retroResult.items.user);
		this.activity.showToast(R.string.dialog_saved);
		this.activity.finish();
	}
}
