package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroActiveListResult;
import com.cydetra.todayDating.network.result.RetroResult;

/**
 * Pay list result: on success shows items and hides the masker; on failure switches the masker to
 * state 3.
 */
final class PayActiveSubscriber
  extends ResultCallback<RetroResult<RetroActiveListResult>>
{
  final PayActiveActivity activity;

  PayActiveSubscriber(PayActiveActivity paramPayActiveActivity)
  {
    this.activity = paramPayActiveActivity;
  }

  public final void onFailure(RetroResult<RetroActiveListResult> paramRetroResult)
  {
    this.activity.pShowStateMasker(3);
  }

  public final void onSuccess(RetroResult<RetroActiveListResult> paramRetroResult)
  {
    this.activity.showResult(paramRetroResult.items);
    this.activity.pShowStateMasker(0);
  }
}
