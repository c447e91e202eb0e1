/*
 * Ignores its argument, calls pShowStateMasker with 0 and shows the network-broken toast.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;

import rx.functions.Action1;

final class PayPreviewFailAction
  implements Action1
{
  final PayPreviewActivity activity;

  PayPreviewFailAction(PayPreviewActivity activity)
  {
    this.activity = activity;
  }

  public final void call(Object throwable)
  {
    this.activity.pShowStateMasker(0);
    this.activity.showToast(R.string.td_sysNetworkBroken);
  }
}
