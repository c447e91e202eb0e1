/*
 * Error handler for UserBaseSignatureActivity, built with false for the ErrorCallback base.
 * handleError first runs the base handling and then closes the activity.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.network.callback.ErrorCallback;

final class UserBaseSignatureErrorHandler extends ErrorCallback {
	final UserBaseSignatureActivity activity;

	UserBaseSignatureErrorHandler(UserBaseSignatureActivity userBaseSignatureActivity) {
		super(false);
		this.activity = userBaseSignatureActivity;
	}

	@Override
	public final void call(Object throwable) {
		// The argument is cast to Throwable; anything else passed in throws ClassCastException.
		handleError((Throwable) throwable);
	}

	@Override
	public final void handleError(Throwable throwable) {
		super.handleError(throwable);
		this.activity.finish();
	}
}
