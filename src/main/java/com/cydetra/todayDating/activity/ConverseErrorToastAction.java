/*
 * Rx error callback that prints the throwable's stack trace and then shows the voice-playback
 * error toast on the conversation activity.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;

import rx.functions.Action1;

final class ConverseErrorToastAction
  implements Action1<Throwable>
{
  final MessageConverseActivity activity;

  ConverseErrorToastAction(MessageConverseActivity activity)
  {
    this.activity = activity;
  }

  public final void call(Throwable throwable)
  {
    throwable.printStackTrace();
    this.activity.showToast(R.string.td_messageConverseVoicePlayError);
  }
}
