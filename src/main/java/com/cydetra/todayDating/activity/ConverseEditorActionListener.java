/*
 * Turns the keyboard's send action in the message field into a tap on the activity's send button,
 * but only when the field holds text.
 */
package com.cydetra.todayDating.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class ConverseEditorActionListener
  implements TextView.OnEditorActionListener
{
  final MessageConverseActivity activity;

  ConverseEditorActionListener(MessageConverseActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    // Any action other than send returns false at once; the send case falls out of the switch to
    // the text check below.
    switch (actionId)
    {
    default:
      return false;
    case EditorInfo.IME_ACTION_SEND:
    }
    if (!TextUtils.isEmpty(view.getText()))
      this.activity.onClick(this.activity.sendButton);
    return false;
  }
}
