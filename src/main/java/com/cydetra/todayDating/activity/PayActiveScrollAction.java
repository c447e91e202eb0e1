package com.cydetra.todayDating.activity;

import rx.functions.Action1;

/**
 * Scrolls the active list by 2 pixels on each axis.
 */
final class PayActiveScrollAction
  implements Action1
{
  final PayActiveActivity activity;

  PayActiveScrollAction(PayActiveActivity paramPayActiveActivity)
  {
    this.activity = paramPayActiveActivity;
  }

  public final void call(Object paramObject)
  {
    this.activity.activeList.scrollBy(2, 2);
  }
}
