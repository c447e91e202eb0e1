/*
 * Handles the answer to the register request sent from the welcome screen. On failure it hides the
 * state mask and shows the server's message. On success it hides the mask, stores the new session
 * key and user, opens the registration questions the answer carries and closes the welcome screen.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

/**
 * Keeps the new user and session, shows the success panel and moves on to the registration
 * questions.
 */
final class GlWelcomeRegisterAction extends ResultCallback<RetroResult<RetroUserResult>> {
	final GlWelcomeActivity activity;

	GlWelcomeRegisterAction(GlWelcomeActivity glWelcomeActivity) {
		this.activity = glWelcomeActivity;
	}

	@Override
	public final void onFailure(RetroResult<RetroUserResult> retroResult) {
		this.activity.pShowStateMasker(0);
		this.activity.showToastText(retroResult.message);
	}

	@Override
	public final void onSuccess(RetroResult<RetroUserResult> retroResult) {
		this.activity.pShowStateMasker(0);
		// The launch check reads this session key, and a non-empty key counts as signed in.
		UserSessionStore.getInstance().saveSessionKey(this.activity.getApplicationContext(), retroResult.items.sessionKey);
		UserSessionStore.getInstance().saveUser(this.activity.getApplicationContext(), retroResult.items.user);
		this.activity.showFragment(this.activity.registerSuccessFragment);
		UserRegisterQuestionActivity.start(this.activity, retroResult.items.questions);
		this.activity.finish();
	}
}
