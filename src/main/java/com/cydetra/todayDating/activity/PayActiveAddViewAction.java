/*
 * Appends each emitted view to the activity's root view; using getChildCount as the index places
 * it after all existing children.
 */
package com.cydetra.todayDating.activity;

import android.view.View;

import rx.functions.Action1;

final class PayActiveAddViewAction
  implements Action1<View>
{
  final PayActiveActivity activity;

  PayActiveAddViewAction(PayActiveActivity activity)
  {
    this.activity = activity;
  }

  public final void call(View view)
  {
    this.activity.rootView.addView(view, this.activity.rootView.getChildCount());
  }
}
