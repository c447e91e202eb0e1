package com.cydetra.todayDating.activity;

import android.content.Context;

import com.cydetra.todayDating.model.PayData;

import rx.functions.Func1;

/**
 * Turns one PayData into a clickable item view, with the activity as click listener.
 */
final class PayActiveBuildViewFunc
  implements Func1
{
  final PayActiveActivity activity;

  PayActiveBuildViewFunc(PayActiveActivity paramPayActiveActivity)
  {
    this.activity = paramPayActiveActivity;
  }

  public final Object call(Object paramObject)
  {
    PayData localPayData = (PayData)paramObject;
    // The application context is used to inflate the item.
    Context localContext = this.activity.getApplicationContext();
    PayItemView localPayItemView = new PayItemView(localContext);
    localPayItemView.bindData(localPayData);
    localPayItemView.setClickListener(this.activity);
    return localPayItemView.getRootView();
  }
}
