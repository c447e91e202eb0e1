/*
 * The items of the active answers: a description, the names of recent buyers and the packages on
 * sale.
 */
package com.cydetra.todayDating.network.result;

import com.cydetra.todayDating.model.PayData;

import java.util.List;

public class RetroActiveListResult implements RetroResultItem {

  private static final long serialVersionUID = 8040541317093717366L;

  public String description;
  /**
   * Names of the users who bought lately.
   */
  public List<String> userList;
  public List<PayData> list;
}
