/*
 * Error callback that prints the throwable's stack trace; the held activity is not used.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class PayPreviewErrorLogAction
  implements Action1<Throwable>
{
  final PayPreviewActivity activity;

  PayPreviewErrorLogAction(PayPreviewActivity activity)
  {
    this.activity = activity;
  }

  public final void call(Throwable throwable)
  {
    throwable.printStackTrace();
  }
}
