package com.cydetra.todayDating.activity;

import rx.functions.Action1;

/**
 * Reloads the user info.
 */
final class PayPreviewRefreshAction
  implements Action1
{
  final PayPreviewActivity activity;

  PayPreviewRefreshAction(PayPreviewActivity paramPayPreviewActivity)
  {
    this.activity = paramPayPreviewActivity;
  }

  public final void call(Object paramObject)
  {
    this.activity.refreshUserInfo();
  }
}
