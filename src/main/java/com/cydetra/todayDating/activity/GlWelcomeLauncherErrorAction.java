package com.cydetra.todayDating.activity;

import rx.functions.Action1;

/**
 * Without the launch answer the app can't go on: the user is asked to exit.
 */
final class GlWelcomeLauncherErrorAction implements Action1<Throwable> {
	final GlWelcomeLauncherAction action;

	GlWelcomeLauncherErrorAction(GlWelcomeLauncherAction glWelcomeLauncherAction) {
		this.action = glWelcomeLauncherAction;
	}

	@Override
	public final void call(Throwable throwable) {
		// Any throwable leads to the same exit dialog as a failed result.
		this.action.activity.showExitDialog();
	}
}
