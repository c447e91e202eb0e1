/*
 * Handles the server reply to opening a red card message. Success shows a toast with the message's
 * userName and reloads messages with loadMessages(10, false). Failure shows the server's message
 * text. Both onCompleted and onError dismiss the dialog inside a try, so an exception from dismiss
 * is only printed.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.dialog.BaseDialogFragment;
import com.cydetra.todayDating.model.ClientTimeStamp;
import com.cydetra.todayDating.model.Message;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroResult;

/**
 * Red card open result handler that names the card's sender in a toast and closes the dialog
 * however the call ends.
 */
final class ConverseOpenRedSubscriber
  extends RetroSubscriber<RetroResult<ClientTimeStamp>>
{
  final MessageConverseActivity activity;
  final BaseDialogFragment dialog;
  final Message message;

  ConverseOpenRedSubscriber(MessageConverseActivity activity, ToastCapable toastCapable, BaseDialogFragment dialog, Message message)
  {
    super(toastCapable);
    this.activity = activity;
    this.dialog = dialog;
    this.message = message;
  }

  public final void onCompleted()
  {
    try
    {
      this.dialog.dismiss();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public final void onError(Throwable throwable)
  {
    // The base class handles the error first; the dialog is dismissed afterwards.
    super.onError(throwable);
    try
    {
      this.dialog.dismiss();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public final void onFailure(RetroResult<ClientTimeStamp> result)
  {
    this.activity.showToastText(result.message);
  }

  public final void onSuccess(RetroResult<ClientTimeStamp> result)
  {
    this.activity.showToastText(this.activity.getString(R.string.td_messageConverseRedHintGet, this.message.userName));
    this.activity.loadMessages(10, false);
  }
}
