package com.cydetra.todayDating.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that treats any button press as the back key on the welcome screen.
 */
final class WelcomeBackClickListener
  implements DialogInterface.OnClickListener
{
  final GlWelcomeActivity activity;

  WelcomeBackClickListener(GlWelcomeActivity paramGlWelcomeActivity)
  {
    this.activity = paramGlWelcomeActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.onBackPressed();
  }
}
