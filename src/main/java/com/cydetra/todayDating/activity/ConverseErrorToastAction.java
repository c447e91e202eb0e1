package com.cydetra.todayDating.activity;

import rx.functions.Action1;

/**
 * Logs a playback error and shows the playback error toast.
 */
final class ConverseErrorToastAction
  implements Action1
{
  final MessageConverseActivity activity;

  ConverseErrorToastAction(MessageConverseActivity paramMessageConverseActivity)
  {
    this.activity = paramMessageConverseActivity;
  }

  public final void call(Object paramObject)
  {
    ((Throwable)paramObject).printStackTrace();
    this.activity.showToast(2131099753);
  }
}
