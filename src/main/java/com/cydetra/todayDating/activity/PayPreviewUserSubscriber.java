/*
 * Handles the user info reply on the preview screen. The base class dispatches the result, and the
 * activity is finished afterwards for any result that dispatch returns from. Success saves the
 * returned user into the session store with the application context, skipping the save when the
 * user is null.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

final class PayPreviewUserSubscriber
  extends ResultCallback<RetroResult<RetroUserResult>>
{
  final PayPreviewActivity activity;

  PayPreviewUserSubscriber(PayPreviewActivity activity)
  {
    this.activity = activity;
  }

  public final void call(RetroResult<RetroUserResult> result)
  {
    dispatchResult(result);
  }

  public final void dispatchResult(RetroResult<RetroUserResult> result)
  {
    super.dispatchResult(result);
    // finish runs only after the base dispatch has returned.
    this.activity.finish();
  }

  public final void onSuccess(RetroResult<RetroUserResult> result)
  {
    if (result.items.user != null)
      UserSessionStore.getInstance().saveUser(this.activity.getApplicationContext(), result.items.user);
  }
}
