/*
 * Error callback for feedback submission: on any throwable it sets the state masker to code 0 and
 * shows the generic dialog_error toast.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;

import rx.functions.Action1;

final class ClientFeedbackErrorAction implements Action1 {
	final ClientFeedbackActivity activity;

	ClientFeedbackErrorAction(ClientFeedbackActivity clientFeedbackActivity) {
		this.activity = clientFeedbackActivity;
	}

	@Override
	public final void call(Object throwable) {
		this.activity.pShowStateMasker(0);
		this.activity.showToast(R.string.dialog_error);
	}
}
