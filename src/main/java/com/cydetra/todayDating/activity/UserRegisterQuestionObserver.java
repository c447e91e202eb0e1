/*
 * Handles the reply to each registration question answer, with the ToastCapable passed to the
 * RetroSubscriber base. Success sets masker code 0 and advances to the next question. Errors and
 * failure results both run the base onError and close the activity.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

final class UserRegisterQuestionObserver extends RetroSubscriber<RetroResult<RetroUserResult>> {
	final UserRegisterQuestionActivity activity;

	UserRegisterQuestionObserver(UserRegisterQuestionActivity userRegisterQuestionActivity, ToastCapable toastCapable) {
		super(toastCapable);
		this.activity = userRegisterQuestionActivity;
	}

	@Override
	public final void onError(Throwable throwable) {
		super.onError(throwable);
		this.activity.finish();
	}

	@Override
	public final void onFailure(RetroResult<RetroUserResult> retroResult) {
		// A failure result goes through onError with a null throwable, so the base onError must
		// accept null before the activity finishes.
		onError(null);
	}

	@Override
	public final void onSuccess(RetroResult<RetroUserResult> retroResult) {
		this.activity.pShowStateMasker(0);
		this.activity.nextQuestion();
	}
}
