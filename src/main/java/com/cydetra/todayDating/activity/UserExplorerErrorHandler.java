package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.network.callback.ErrorCallback;

/**
 * Handles greet-request errors.
 */
final class UserExplorerErrorHandler extends ErrorCallback {
	final UserExplorerActivity activity;

	UserExplorerErrorHandler(UserExplorerActivity userExplorerActivity) {
		// This passes true to the base handler, unlike the base-info and signature handlers.
		super(true);
		this.activity = userExplorerActivity;
	}

	@Override
	public final void call(Object obj) {
		handleError((Throwable) obj);
	}

	@Override
	public final void handleError(Throwable th) {
		super.handleError(th);
		this.activity.pShowStateMasker(0);
	}
}
