/*
 * On each emission, calls scrollBy(2, 2) on the activity's active list, ignoring the emitted
 * value.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class PayActiveScrollAction
  implements Action1
{
  final PayActiveActivity activity;

  PayActiveScrollAction(PayActiveActivity activity)
  {
    this.activity = activity;
  }

  public final void call(Object tick)
  {
    this.activity.activeList.scrollBy(2, 2);
  }
}
