package com.cydetra.todayDating.activity;

import rx.functions.Action1;

/**
 * Reloads the user info.
 */
final class PayPreviewReloadAction
  implements Action1
{
  final PayPreviewActivity activity;

  PayPreviewReloadAction(PayPreviewActivity paramPayPreviewActivity)
  {
    this.activity = paramPayPreviewActivity;
  }

  public final void call(Object paramObject)
  {
    this.activity.refreshUserInfo();
  }
}
