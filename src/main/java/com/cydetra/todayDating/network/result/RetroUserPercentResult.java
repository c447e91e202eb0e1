package com.cydetra.todayDating.network.result;

/**
 * Items of the user/percent answer for one userId.
 */
public class RetroUserPercentResult implements RetroResultItem {

  private static final long serialVersionUID = 2229914236457432085L;

  /**
   * How complete the profile is, 0 to 100.
   */
  public int percent;
}
