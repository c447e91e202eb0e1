/*
 * Rx filter predicate that passes only non-null PayData, so a null entry is dropped before any
 * later step.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.model.PayData;

import rx.functions.Func1;

final class PayDataNonNullFilter
  implements Func1<PayData, Boolean>
{
  final PayActiveActivity activity;

  PayDataNonNullFilter(PayActiveActivity activity)
  {
    this.activity = activity;
  }

  public final Boolean call(PayData payData)
  {
    return Boolean.valueOf(payData != null);
  }
}
