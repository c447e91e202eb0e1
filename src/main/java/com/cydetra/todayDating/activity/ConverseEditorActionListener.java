package com.cydetra.todayDating.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

final class ConverseEditorActionListener
  implements TextView.OnEditorActionListener
{
  final MessageConverseActivity activity;

  ConverseEditorActionListener(MessageConverseActivity paramMessageConverseActivity)
  {
    this.activity = paramMessageConverseActivity;
  }

  /**
   * Submits the message on the keyboard's send action when the field has text; all other actions
   * fall through.
   */
  public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    // 4 is the keyboard's send action
    switch (paramInt)
    {
    default:
      return false;
    case 4:
    }
    if (!TextUtils.isEmpty(paramTextView.getText()))
      this.activity.onClick(this.activity.sendButton);
    // Returns false even after sending, so the editor keeps its default handling of the action.
    return false;
  }
}
