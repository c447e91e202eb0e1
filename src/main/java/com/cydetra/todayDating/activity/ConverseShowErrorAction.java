/*
 * Rx error callback for the album upload chain: it ignores the throwable, calls pShowStateMasker
 * with 0 and shows the upload-error toast.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;

import rx.functions.Action1;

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
    this.activity.showToast(R.string.td_userHintUploadError);
  }
}
