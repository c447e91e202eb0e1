/*
 * Handles the reply to a greeting sent from UserExplorerActivity. A failure result sets masker
 * code 0 and toasts the server message.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserGreetResult;

final class UserExplorerGreetObserver extends ResultCallback<RetroResult<RetroUserGreetResult>> {
	final UserExplorerActivity activity;

	UserExplorerGreetObserver(UserExplorerActivity userExplorerActivity) {
		this.activity = userExplorerActivity;
	}

	@Override
	public final void onFailure(RetroResult<RetroUserGreetResult> retroResult) {
		this.activity.pShowStateMasker(0);
		this.activity.showToastText(retroResult.message);
	}

	@Override
	public final void onSuccess(RetroResult<RetroUserGreetResult> retroResult) {
		// The greeted user's id, taken from builder.userId, goes into viewedUserIds before the
		// screen moves on.
		this.activity.viewedUserIds.add(this.activity.builder.userId);
		this.activity.showToast(R.string.user_greet_success);
		// Calling onClick with nextButton reuses the activity's own next-user click path instead
		// of loading the next user here.
		this.activity.onClick(this.activity.nextButton);
	}
}
