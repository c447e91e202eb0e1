package com.cydetra.todayDating.network.result;

/**
 * The items of a greet answer; callers read only the status and message around it.
 */
public class RetroUserGreetResult implements RetroResultItem {

  /**
   * Has no fields, so any items the server sends are dropped.
   */
  private static final long serialVersionUID = -3960447412604826815L;
}
