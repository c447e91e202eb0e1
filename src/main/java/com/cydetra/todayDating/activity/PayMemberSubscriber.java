package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroActiveListResult;
import com.cydetra.todayDating.network.result.RetroResult;

/**
 * Member list result: success fills the adapter and ends the refresh; failure shows the message
 * and closes.
 */
final class PayMemberSubscriber
  extends ResultCallback<RetroResult<RetroActiveListResult>>
{
  final PayMemberActivity activity;

  PayMemberSubscriber(PayMemberActivity paramPayMemberActivity)
  {
    this.activity = paramPayMemberActivity;
  }

  public final void onFailure(RetroResult<RetroActiveListResult> paramRetroResult)
  {
    this.activity.showToastText(paramRetroResult.message);
    this.activity.finish();
  }

  public final void onSuccess(RetroResult<RetroActiveListResult> paramRetroResult)
  {
    this.activity.pShowStateMasker(0);
    this.activity.swipeContainer.onRefreshComplete();
    this.activity.vipAdapter.setPayData(paramRetroResult.items.list);
    this.activity.vipAdapter.notifyDataSetChanged();
  }
}
