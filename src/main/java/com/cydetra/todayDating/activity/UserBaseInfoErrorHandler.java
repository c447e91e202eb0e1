/*
 * Error handler for UserBaseInfoActivity requests, built with false for the ErrorCallback base.
 * Its handleError skips the base handling and only sets masker code 0.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.network.callback.ErrorCallback;

final class UserBaseInfoErrorHandler extends ErrorCallback {
	final UserBaseInfoActivity activity;

	UserBaseInfoErrorHandler(UserBaseInfoActivity userBaseInfoActivity) {
		super(false);
		this.activity = userBaseInfoActivity;
	}

	@Override
	public final void call(Object throwable) {
		// The argument is cast to Throwable, so any other object passed in throws
		// ClassCastException.
		handleError((Throwable) throwable);
	}

	@Override
	public final void handleError(Throwable throwable) {
		this.activity.pShowStateMasker(0);
	}
}
