package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.model.PayData;

import rx.functions.Func1;

/**
 * Filter that drops null PayData before views are built.
 */
final class PayDataNonNullFilter
  implements Func1
{
  final PayActiveActivity activity;

  PayDataNonNullFilter(PayActiveActivity paramPayActiveActivity)
  {
    this.activity = paramPayActiveActivity;
  }

  public final Object call(Object paramObject)
  {
    return Boolean.valueOf(((PayData)paramObject) != null);
  }
}
