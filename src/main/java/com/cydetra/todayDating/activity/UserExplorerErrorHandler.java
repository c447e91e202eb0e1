/*
 * Error handler for UserExplorerActivity that builds the ErrorCallback base with true. It runs the
 * base handleError first and then sets masker code 0.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.network.callback.ErrorCallback;

final class UserExplorerErrorHandler extends ErrorCallback {
	final UserExplorerActivity activity;

	UserExplorerErrorHandler(UserExplorerActivity userExplorerActivity) {
		super(true);
		this.activity = userExplorerActivity;
	}

	@Override
	public final void call(Object throwable) {
		handleError((Throwable) throwable);
	}

	@Override
	public final void handleError(Throwable throwable) {
		super.handleError(throwable);
		this.activity.pShowStateMasker(0);
	}
}
