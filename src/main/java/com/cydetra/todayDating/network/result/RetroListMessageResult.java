/*
 * The items of the message list answer: the unread count, one row per conversation and a separate
 * list of users.
 */
package com.cydetra.todayDating.network.result;

import com.cydetra.todayDating.model.MessageList;
import com.cydetra.todayDating.model.UserInfo;

import java.util.List;

public class RetroListMessageResult implements RetroResultItem {

  private static final long serialVersionUID = -5316385405911290914L;

  public int unread;
  public List<MessageList> list;
  public List<UserInfo> userList;
}
