/*
 * Handles the active-list reply. Success passes the items to showResult and then calls
 * pShowStateMasker with 0, so the list is filled before the masker changes. Failure calls it with
 * 3.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroActiveListResult;
import com.cydetra.todayDating.network.result.RetroResult;

final class PayActiveSubscriber
  extends ResultCallback<RetroResult<RetroActiveListResult>>
{
  final PayActiveActivity activity;

  PayActiveSubscriber(PayActiveActivity activity)
  {
    this.activity = activity;
  }

  public final void onFailure(RetroResult<RetroActiveListResult> result)
  {
    this.activity.pShowStateMasker(3);
  }

  public final void onSuccess(RetroResult<RetroActiveListResult> result)
  {
    this.activity.showResult(result.items);
    this.activity.pShowStateMasker(0);
  }
}
