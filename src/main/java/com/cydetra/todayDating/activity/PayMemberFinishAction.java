/*
 * Ignores its argument and finishes the PayMemberActivity.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class PayMemberFinishAction
  implements Action1
{
  final PayMemberActivity activity;

  PayMemberFinishAction(PayMemberActivity activity)
  {
    this.activity = activity;
  }

  public final void call(Object throwable)
  {
    this.activity.finish();
  }
}
