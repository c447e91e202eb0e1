/*
 * Ignores the emitted value and asks the activity to refresh its user info.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class PayPreviewRefreshAction
  implements Action1
{
  final PayPreviewActivity activity;

  PayPreviewRefreshAction(PayPreviewActivity activity)
  {
    this.activity = activity;
  }

  public final void call(Object tick)
  {
    this.activity.refreshUserInfo();
  }
}
