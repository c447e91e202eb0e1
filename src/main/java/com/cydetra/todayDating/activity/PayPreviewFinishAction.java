/*
 * Ignores its argument and finishes the PayPreviewActivity.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class PayPreviewFinishAction
  implements Action1
{
  final PayPreviewActivity activity;

  PayPreviewFinishAction(PayPreviewActivity activity)
  {
    this.activity = activity;
  }

  public final void call(Object throwable)
  {
    this.activity.finish();
  }
}
