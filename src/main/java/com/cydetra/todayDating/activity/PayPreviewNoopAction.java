/*
 * An Action1 whose call ignores its argument and does nothing.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class PayPreviewNoopAction
  implements Action1
{
  final PayPreviewActivity activity;

  PayPreviewNoopAction(PayPreviewActivity activity)
  {
    this.activity = activity;
  }

  public final void call(Object throwable)
  {
  }
}
