/*
 * Handles the reply to sending a chat message. Failure shows the server's message text. Success
 * clears the input field and hides the soft keyboard, then clears the input's focus and reloads
 * messages with loadMessages(10, false).
 */
package com.cydetra.todayDating.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.model.ClientTimeStamp;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroResult;

final class ConverseSendSubscriber
  extends RetroSubscriber<RetroResult<ClientTimeStamp>>
{
  final MessageConverseActivity activity;

  ConverseSendSubscriber(MessageConverseActivity activity, ToastCapable toastCapable)
  {
    super(toastCapable);
    this.activity = activity;
  }

  public final void onFailure(RetroResult<ClientTimeStamp> result)
  {
    this.activity.showToastText(result.message);
  }

  public final void onSuccess(RetroResult<ClientTimeStamp> result)
  {
    this.activity.messageInput.setText(null);
    // hide the soft keyboard after sending
    View focusedView = this.activity.getCurrentFocus();
    // getCurrentFocus returns null when no view in the window has focus, and then the keyboard
    // call is skipped.
    if (focusedView != null)
      ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    // Focus is cleared once the keyboard is hidden, so no view keeps the keyboard open.
    this.activity.messageInput.clearFocus();
    this.activity.loadMessages(10, false);
  }
}
