/*
 * Error callback for the about-us request: whatever throwable arrives, it only sets the activity's
 * state masker to code 0.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class ClientAboutUsErrorAction implements Action1 {
	final ClientAboutUsActivity activity;

	ClientAboutUsErrorAction(ClientAboutUsActivity clientAboutUsActivity) {
		this.activity = clientAboutUsActivity;
	}

	@Override
	public final void call(Object throwable) {
		this.activity.pShowStateMasker(0);
	}
}
