/*
 * Handles the member list reply. Failure shows the server text and closes the activity. Success
 * calls pShowStateMasker with 0 and ends the swipe container's refresh. It then gives the list to
 * the adapter and notifies it so the rows redraw.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroActiveListResult;
import com.cydetra.todayDating.network.result.RetroResult;

final class PayMemberSubscriber
  extends ResultCallback<RetroResult<RetroActiveListResult>>
{
  final PayMemberActivity activity;

  PayMemberSubscriber(PayMemberActivity activity)
  {
    this.activity = activity;
  }

  public final void onFailure(RetroResult<RetroActiveListResult> result)
  {
    this.activity.showToastText(result.message);
    this.activity.finish();
  }

  public final void onSuccess(RetroResult<RetroActiveListResult> result)
  {
    this.activity.pShowStateMasker(0);
    this.activity.swipeContainer.onRefreshComplete();
    this.activity.vipAdapter.setPayData(result.items.list);
    this.activity.vipAdapter.notifyDataSetChanged();
  }
}
