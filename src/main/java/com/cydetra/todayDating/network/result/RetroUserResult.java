package com.cydetra.todayDating.network.result;

import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.model.UserQuestion;

/**
 * Shared by the register, info, avatar, album, update and registerQuestion answers.
 */
public class RetroUserResult implements RetroResultItem {

  private static final long serialVersionUID = 6386211460587513216L;

  public UserInfo user;
  /**
   * Sent only by the register call, with the questions the new user answers first.
   */
  public String sessionKey;
  public UserQuestion[] questions;
}
