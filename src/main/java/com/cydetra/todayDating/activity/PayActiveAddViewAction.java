package com.cydetra.todayDating.activity;

import android.view.View;

import rx.functions.Action1;

/**
 * Appends each built view at the end of the root view.
 */
final class PayActiveAddViewAction
  implements Action1
{
  final PayActiveActivity activity;

  PayActiveAddViewAction(PayActiveActivity paramPayActiveActivity)
  {
    this.activity = paramPayActiveActivity;
  }

  public final void call(Object paramObject)
  {
    View localView = (View)paramObject;
    this.activity.rootView.addView(localView, this.activity.rootView.getChildCount());
  }
}
