package com.cydetra.todayDating.activity;

import rx.functions.Action1;

/**
 * Logs the throwable only, with no change to the UI.
 */
final class PayActiveErrorAction
  implements Action1
{
  final PayActiveActivity activity;

  PayActiveErrorAction(PayActiveActivity paramPayActiveActivity)
  {
    this.activity = paramPayActiveActivity;
  }

  public final void call(Object paramObject)
  {
    ((Throwable)paramObject).printStackTrace();
  }
}
