/*
 * Receives the server reply to a feedback submission, and passes the ToastCapable to the
 * RetroSubscriber base. A failure result sets the masker to code 0 and toasts the server's own
 * message. Success sets the masker, toasts the saved string and closes the activity.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.model.ClientTimeStamp;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroResult;

final class ClientFeedbackObserver extends RetroSubscriber<RetroResult<ClientTimeStamp>> {
	final ClientFeedbackActivity activity;

	ClientFeedbackObserver(ClientFeedbackActivity clientFeedbackActivity, ToastCapable toastCapable) {
		super(toastCapable);
		this.activity = clientFeedbackActivity;
	}

	@Override
	public final void onFailure(RetroResult<ClientTimeStamp> retroResult) {
		this.activity.pShowStateMasker(0);
		// The message comes from the server result rather than a string resource, so its wording
		// is whatever the server sends.
		this.activity.showToastText(retroResult.message);
	}

	@Override
	public final void onSuccess(RetroResult<ClientTimeStamp> retroResult) {
		this.activity.pShowStateMasker(0);
		this.activity.showToast(R.string.dialog_save_success);
		this.activity.finish();
	}
}
