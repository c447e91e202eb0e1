package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.util.ArrayUtil;

import rx.functions.Func1;

/**
 * Filter that drops a null or empty byte array, so nothing empty is uploaded.
 */
final class ConverseNonEmptyFilter
  implements Func1
{
  final MessageConverseActivity activity;

  ConverseNonEmptyFilter(MessageConverseActivity paramMessageConverseActivity)
  {
    this.activity = paramMessageConverseActivity;
  }

  public final Object call(Object paramObject)
  {
    return Boolean.valueOf(!ArrayUtil.isEmpty((byte[])paramObject));
  }
}
