package com.cydetra.todayDating.activity;

import rx.functions.Action1;

/**
 * Closes the preview screen.
 */
final class PayPreviewFinishAction
  implements Action1
{
  final PayPreviewActivity activity;

  PayPreviewFinishAction(PayPreviewActivity paramPayPreviewActivity)
  {
    this.activity = paramPayPreviewActivity;
  }

  public final void call(Object paramObject)
  {
    this.activity.finish();
  }
}
