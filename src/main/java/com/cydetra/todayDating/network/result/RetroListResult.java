/*
 * The items of any answer that is only a list of T.
 */
package com.cydetra.todayDating.network.result;

import java.util.List;

public class RetroListResult<T> implements RetroResultItem {

  private static final long serialVersionUID = -2719183618044920515L;

  public List<T> list;
}
