/*
 * Each call posts an app-launch event with argument 1 to the client service. The request goes
 * through the RxSchedulers io-main transformer and is subscribed with a result observer and an
 * error action, both built around this action.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;

import rx.functions.Action1;

final class GlWelcomeLauncherAction implements Action1 {
	final GlWelcomeActivity activity;

	GlWelcomeLauncherAction(GlWelcomeActivity glWelcomeActivity) {
		this.activity = glWelcomeActivity;
	}

	@Override
	public final void call(Object tick) {
		ApiClient.getClientService().postClientAppLauncher(1).compose(RxSchedulers.ioMainTransformer()).subscribe(new GlWelcomeLauncherObserver(this), new GlWelcomeLauncherErrorAction(this));
	}
}
