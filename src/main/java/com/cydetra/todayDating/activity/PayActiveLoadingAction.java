package com.cydetra.todayDating.activity;

import rx.functions.Action1;

/**
 * Switches the masker to state 3.
 */
final class PayActiveLoadingAction
  implements Action1
{
  final PayActiveActivity activity;

  PayActiveLoadingAction(PayActiveActivity paramPayActiveActivity)
  {
    this.activity = paramPayActiveActivity;
  }

  public final void call(Object paramObject)
  {
    this.activity.pShowStateMasker(3);
  }
}
