/*
 * Prints the given throwable's stack trace and does nothing else; the activity field is not used.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class PayActiveLogErrorAction
  implements Action1<Throwable>
{
  final PayActiveActivity activity;

  PayActiveLogErrorAction(PayActiveActivity activity)
  {
    this.activity = activity;
  }

  public final void call(Throwable throwable)
  {
    throwable.printStackTrace();
  }
}
