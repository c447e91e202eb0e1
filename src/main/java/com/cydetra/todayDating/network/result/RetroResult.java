package com.cydetra.todayDating.network.result;

import java.io.Serializable;

/**
 * The envelope of every API answer: {"status": 1, "message": "...", "items": {...}}.
 */
public class RetroResult<T> implements Serializable {

  private static final long serialVersionUID = 4715023349846150337L;

  /**
   * The status that marks a result as successful; any other status is a failure told in message.
   */
  public static final int STATUS_SUCCESS = 1;

  /**
   * Compared with STATUS_SUCCESS to choose between onSuccess and onFailure.
   */
  public int status;
  public String message;
  /**
   * Its type is the one declared by the service method.
   */
  public T items;
}
