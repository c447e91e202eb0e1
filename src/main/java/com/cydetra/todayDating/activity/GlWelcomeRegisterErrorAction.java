package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;

import rx.functions.Action1;

/**
 * The register request did not reach the server: the panel stays for another try.
 */
final class GlWelcomeRegisterErrorAction implements Action1<Throwable> {
	final GlWelcomeActivity activity;

	GlWelcomeRegisterErrorAction(GlWelcomeActivity glWelcomeActivity) {
		this.activity = glWelcomeActivity;
	}

	@Override
	public final void call(Throwable throwable) {
		// Hidden before the toast, as on a failed result, so the panel can be used again.
		this.activity.pShowStateMasker(0);
		this.activity.showToast(R.string.td_ucRegisterError);
	}
}
