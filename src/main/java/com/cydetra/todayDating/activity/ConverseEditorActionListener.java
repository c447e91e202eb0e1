package com.cydetra.todayDating.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

final class ConverseEditorActionListener
  implements TextView.OnEditorActionListener
{
  final MessageConverseActivity activity;

  ConverseEditorActionListener(MessageConverseActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Submits the message on the keyboard's send action when the field has text; all other actions
   * fall through.
   */
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    // 4 is the keyboard's send action
    switch (actionId)
    {
    default:
      return false;
    case 4:
    }
    if (!TextUtils.isEmpty(view.getText()))
      this.activity.onClick(this.activity.sendButton);
    // Returns false even after sending, so the editor keeps its default handling of the action.
    return false;
  }
}
