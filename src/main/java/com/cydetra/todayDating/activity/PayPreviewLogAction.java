/*
 * Prints the given throwable's stack trace and nothing more; the activity field is not used.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class PayPreviewLogAction
  implements Action1<Throwable>
{
  final PayPreviewActivity activity;

  PayPreviewLogAction(PayPreviewActivity activity)
  {
    this.activity = activity;
  }

  public final void call(Throwable throwable)
  {
    throwable.printStackTrace();
  }
}
