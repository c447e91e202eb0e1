package com.cydetra.todayDating.activity;

import rx.functions.Action1;

/**
 * Error step of the album upload chain: clears the state masker and shows an error toast.
 */
final class ConverseShowErrorAction
  implements Action1
{
  final MessageConverseActivity activity;

  ConverseShowErrorAction(MessageConverseActivity activity)
  {
    this.activity = activity;
  }

  public final void call(Object throwable)
  {
    this.activity.pShowStateMasker(0);
    this.activity.showToast(2131099921);
  }
}
