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
 * Stores the launch answer, offers the update it carries, then goes home for a user with a session
 * or shows the register panel.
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
		launcher.save();
		// The server sends a version only when this client is older than its release; the dialog
		// then decides between updating and going on.
		if (launcher.version != null && !TextUtils.isEmpty(launcher.version.url)) {
			final Bundle args = new Bundle();
			args.putSerializable("version", launcher.version);
			ClientUpdateFragment updateFragment = (ClientUpdateFragment) ClientUpdateFragment.instantiate(activity,
					ClientUpdateFragment.class.getName(), args);
			updateFragment.show(activity.getSupportFragmentManager(), ClientUpdateFragment.class.getName());
		} else if (!TextUtils.isEmpty(UserSessionStore.getSessionKey(activity.getApplicationContext()))) {
			activity.enterHome();
		} else {
			activity.genderPanel.setVisibility(View.VISIBLE);
		}
	}
}
