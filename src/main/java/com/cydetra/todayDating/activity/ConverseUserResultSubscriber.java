/*
 * Handles the album upload reply at the end of the chain built in ConverseUserSubscriber. Both
 * outcomes call pShowStateMasker with 0. Failure then shows the server text, and success saves the
 * returned user into the session store with the application context.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

final class ConverseUserResultSubscriber
  extends ResultCallback<RetroResult<RetroUserResult>>
{
  final MessageConverseActivity activity;

  ConverseUserResultSubscriber(MessageConverseActivity activity)
  {
    this.activity = activity;
  }

  public final void onFailure(RetroResult<RetroUserResult> result)
  {
    this.activity.pShowStateMasker(0);
    this.activity.showToastText(result.message);
  }

  public final void onSuccess(RetroResult<RetroUserResult> result)
  {
    this.activity.pShowStateMasker(0);
    UserSessionStore.getInstance().saveUser(GlSysApp.getInstance(), result.items.user);
  }
}
