/*
 * Rx mapper that builds a PayItemView from the application context for each PayData and binds the
 * data. It routes clicks on the name view to the activity and emits the inflated root view.
 */
package com.cydetra.todayDating.activity;

import android.view.View;

import com.cydetra.todayDating.model.PayData;

import rx.functions.Func1;

final class PayActiveBuildViewFunc
  implements Func1<PayData, View>
{
  final PayActiveActivity activity;

  PayActiveBuildViewFunc(PayActiveActivity activity)
  {
    this.activity = activity;
  }

  public final View call(PayData payData)
  {
    PayItemView itemView = new PayItemView(this.activity.getApplicationContext());
    itemView.bindData(payData);
    itemView.setClickListener(this.activity);
    return itemView.getRootView();
  }
}
