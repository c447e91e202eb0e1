package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

/**
 * Saves the returned user when present, and closes the screen after any result.
 */
final class PayPreviewUserSubscriber
  extends ResultCallback
{
  final PayPreviewActivity activity;

  PayPreviewUserSubscriber(PayPreviewActivity paramPayPreviewActivity)
  {
    this.activity = paramPayPreviewActivity;
  }

  public final void call(Object paramObject)
  {
    dispatchResult((RetroResult)paramObject);
  }

  public final void dispatchResult(RetroResult paramRetroResult)
  {
    // The base dispatch runs first, so a user is saved before the activity finishes.
    super.dispatchResult(paramRetroResult);
    this.activity.finish();
  }

  public final void onSuccess(RetroResult paramRetroResult)
  {
    if (((RetroUserResult)paramRetroResult.items).user != null)
      UserSessionStore.getInstance().saveUser(this.activity.getApplicationContext(), ((RetroUserResult)paramRetroResult.items).user);
  }
}
