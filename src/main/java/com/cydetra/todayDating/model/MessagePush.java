package com.cydetra.todayDating.model;

import java.io.Serializable;

/**
 * What a push notification opens: pushType 0 the conversation with userId, 1 the message list.
 */
public class MessagePush implements Serializable {

	private static final long serialVersionUID = -5498301166287310945L;

	public int pushType;
	/**
	 * Read only when pushType is 0.
	 */
	public String userId;
	public String userName;
}
