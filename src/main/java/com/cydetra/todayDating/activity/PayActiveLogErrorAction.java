package com.cydetra.todayDating.activity;

import rx.functions.Action1;

/**
 * Logs the throwable only.
 */
final class PayActiveLogErrorAction
  implements Action1
{
  final PayActiveActivity activity;

  PayActiveLogErrorAction(PayActiveActivity paramPayActiveActivity)
  {
    this.activity = paramPayActiveActivity;
  }

  public final void call(Object paramObject)
  {
    ((Throwable)paramObject).printStackTrace();
  }
}
