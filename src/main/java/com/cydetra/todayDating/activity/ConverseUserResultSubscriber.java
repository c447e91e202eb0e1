package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

/**
 * Album upload result: hides the masker in both cases; only on success is the returned user saved
 * to the session.
 */
final class ConverseUserResultSubscriber
  extends ResultCallback<RetroResult<RetroUserResult>>
{
  final MessageConverseActivity activity;

  ConverseUserResultSubscriber(MessageConverseActivity paramMessageConverseActivity)
  {
    this.activity = paramMessageConverseActivity;
  }

  public final void onFailure(RetroResult<RetroUserResult> paramRetroResult)
  {
    this.activity.pShowStateMasker(0);
    this.activity.showToastText(paramRetroResult.message);
  }

  public final void onSuccess(RetroResult<RetroUserResult> paramRetroResult)
  {
    this.activity.pShowStateMasker(0);
    UserSessionStore.getInstance().saveUser(GlSysApp.getInstance(), paramRetroResult.items.user);
  }
}
