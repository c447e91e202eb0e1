/*
 * Ignores its argument and calls the activity's pShowStateMasker with 3.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class PayActiveLoadingAction
  implements Action1
{
  final PayActiveActivity activity;

  PayActiveLoadingAction(PayActiveActivity activity)
  {
    this.activity = activity;
  }

  public final void call(Object throwable)
  {
    this.activity.pShowStateMasker(3);
  }
}
