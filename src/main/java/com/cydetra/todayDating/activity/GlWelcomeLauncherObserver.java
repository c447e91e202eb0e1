package com.cydetra.todayDating.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cydetra.todayDating.dialog.ClientUpdateFragment;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.model.AppLauncher;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;

/**
 * Stores the launch answer, shows the register panel to a new user, offers the update the answer
 * carries, and otherwise takes a signed-in user home.
 */
final class GlWelcomeLauncherObserver extends ResultCallback<RetroResult<AppLauncher>> {
	final GlWelcomeLauncherAction action;

	GlWelcomeLauncherObserver(GlWelcomeLauncherAction glWelcomeLauncherAction) {
		this.action = glWelcomeLauncherAction;
	}

	@Override
	public final void onFailure(RetroResult<AppLauncher> retroResult) {
		this.action.activity.showExitDialog();
	}

	@Override
	public final void onSuccess(RetroResult<AppLauncher> retroResult) {
		final GlWelcomeActivity activity = this.action.activity;
		final AppLauncher launcher = retroResult.items;
		// Saved on every success, before the sign-in check and any update offer.
		launcher.save();
		// A null or empty session key counts as signed out.
		final boolean signedIn = !TextUtils.isEmpty(UserSessionStore.getSessionKey(activity.getApplicationContext()));
		if (!signedIn) {
			// Shown even when an update dialog then opens on top.
			activity.genderPanel.setVisibility(View.VISIBLE);
		}
		// The server sends a version only when this client is older than its release; the dialog
		// then decides between updating and staying.
		if (launcher.version != null && !TextUtils.isEmpty(launcher.version.url)) {
			final Bundle args = new Bundle();
			args.putSerializable("version", launcher.version);
			// Built through instantiate so the version travels as fragment arguments.
			ClientUpdateFragment updateFragment = (ClientUpdateFragment) ClientUpdateFragment.instantiate(activity,
					ClientUpdateFragment.class.getName(), args);
			updateFragment.show(activity.getSupportFragmentManager(), ClientUpdateFragment.class.getName());
		} else if (signedIn) {
			// A signed-in user is taken home only when no update is offered. A signed-out user
			// stays on the welcome screen.
			activity.enterHome();
		}
	}
}
