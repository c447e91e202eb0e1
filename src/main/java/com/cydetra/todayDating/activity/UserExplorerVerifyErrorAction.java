/*
 * Error action for the verification request that ignores the throwable, so a failed verification
 * leaves the screen unchanged.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class UserExplorerVerifyErrorAction implements Action1 {
	final UserExplorerActivity activity;

	UserExplorerVerifyErrorAction(UserExplorerActivity userExplorerActivity) {
		this.activity = userExplorerActivity;
	}

	@Override
	public final void call(Object throwable) {
	}
}
