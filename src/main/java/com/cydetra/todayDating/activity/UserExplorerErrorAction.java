/*
 * Error action for UserExplorerActivity, built with ErrorCallback's no-argument constructor.
 * handleError replaces the base handling: it calls showState with the dialog_error text and the
 * activity as the second argument.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.network.callback.ErrorCallback;

final class UserExplorerErrorAction extends ErrorCallback {
	final UserExplorerActivity activity;

	UserExplorerErrorAction(UserExplorerActivity userExplorerActivity) {
		this.activity = userExplorerActivity;
	}

	@Override
	public final void call(Object throwable) {
		// The argument is cast to Throwable, so a non-Throwable throws ClassCastException.
		handleError((Throwable) throwable);
	}

	@Override
	public final void handleError(Throwable throwable) {
		this.activity.showState(this.activity.getString(R.string.dialog_error), this.activity);
	}
}
