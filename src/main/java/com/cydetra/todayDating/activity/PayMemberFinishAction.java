package com.cydetra.todayDating.activity;

import rx.functions.Action1;

/**
 * Closes the member screen.
 */
final class PayMemberFinishAction
  implements Action1
{
  final PayMemberActivity activity;

  PayMemberFinishAction(PayMemberActivity paramPayMemberActivity)
  {
    this.activity = paramPayMemberActivity;
  }

  public final void call(Object paramObject)
  {
    this.activity.finish();
  }
}
