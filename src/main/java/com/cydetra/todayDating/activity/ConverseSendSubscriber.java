package com.cydetra.todayDating.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.model.ClientTimeStamp;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroResult;

/**
 * Send result handler: on success it clears the input, hides the keyboard and reloads the last 10
 * messages.
 */
final class ConverseSendSubscriber
  extends RetroSubscriber<RetroResult<ClientTimeStamp>>
{
  final MessageConverseActivity activity;

  ConverseSendSubscriber(MessageConverseActivity paramMessageConverseActivity, ToastCapable paramToastCapable)
  {
    super(paramToastCapable);
    this.activity = paramMessageConverseActivity;
  }

  public final void onFailure(RetroResult<ClientTimeStamp> paramRetroResult)
  {
    this.activity.showToastText(paramRetroResult.message);
  }

  public final void onSuccess(RetroResult<ClientTimeStamp> paramRetroResult)
  {
    this.activity.messageInput.setText(null);
    BaseActivity localBaseActivity = this.activity;
    // hide the soft keyboard after sending
    View localView = localBaseActivity.getCurrentFocus();
    // No focused view means no window token, so the keyboard is left alone.
    if (localView != null)
      ((InputMethodManager)localBaseActivity.getSystemService("input_method")).hideSoftInputFromWindow(localView.getWindowToken(), 2);
    // Focus is cleared once the keyboard is hidden, so no view keeps the keyboard open.
    this.activity.messageInput.clearFocus();
    this.activity.loadMessages(10, false);
  }
}
