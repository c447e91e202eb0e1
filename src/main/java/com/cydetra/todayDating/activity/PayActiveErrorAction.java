/*
 * Error callback that only prints the throwable's stack trace; the activity field is held but not
 * used here.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class PayActiveErrorAction
  implements Action1<Throwable>
{
  final PayActiveActivity activity;

  PayActiveErrorAction(PayActiveActivity activity)
  {
    this.activity = activity;
  }

  public final void call(Throwable throwable)
  {
    throwable.printStackTrace();
  }
}
