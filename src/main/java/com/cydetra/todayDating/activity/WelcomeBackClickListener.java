/*
 * Dialog click listener that forwards a click on any button to the welcome activity's
 * onBackPressed.
 */
package com.cydetra.todayDating.activity;

import android.content.DialogInterface;

final class WelcomeBackClickListener
  implements DialogInterface.OnClickListener
{
  final GlWelcomeActivity activity;

  WelcomeBackClickListener(GlWelcomeActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.onBackPressed();
  }
}
