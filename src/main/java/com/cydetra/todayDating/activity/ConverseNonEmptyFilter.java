/*
 * Rx filter predicate that lets a byte array through only when ArrayUtil.isEmpty says it is not
 * empty.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.util.ArrayUtil;

import rx.functions.Func1;

final class ConverseNonEmptyFilter
  implements Func1<byte[], Boolean>
{
  final MessageConverseActivity activity;

  ConverseNonEmptyFilter(MessageConverseActivity activity)
  {
    this.activity = activity;
  }

  public final Boolean call(byte[] bytes)
  {
    return Boolean.valueOf(!ArrayUtil.isEmpty(bytes));
  }
}
