/*
 * On success it passes the verification data to the activity's adapter. If the adapter is still
 * null, the result is dropped. Failure results are not overridden here.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.model.UserVerify;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;

final class UserExplorerVerifyObserver extends ResultCallback<RetroResult<UserVerify>> {
	final UserExplorerActivity activity;

	UserExplorerVerifyObserver(UserExplorerActivity userExplorerActivity) {
		this.activity = userExplorerActivity;
	}

	@Override
	public final void onSuccess(RetroResult<UserVerify> retroResult) {
		if (this.activity.adapter != null) {
			this.activity.adapter.bindUserVerify(retroResult.items);
		}
	}
}
