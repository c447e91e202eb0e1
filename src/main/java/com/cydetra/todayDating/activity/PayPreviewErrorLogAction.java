package com.cydetra.todayDating.activity;

import rx.functions.Action1;

/**
 * Logs the throwable only.
 */
final class PayPreviewErrorLogAction
  implements Action1
{
  final PayPreviewActivity activity;

  PayPreviewErrorLogAction(PayPreviewActivity paramPayPreviewActivity)
  {
    this.activity = paramPayPreviewActivity;
  }

  public final void call(Object paramObject)
  {
    ((Throwable)paramObject).printStackTrace();
  }
}
