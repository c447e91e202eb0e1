package com.cydetra.todayDating.model;

import com.cydetra.todayDating.network.result.RetroResultItem;

import java.util.List;

/**
 * A conversation with one user. replyType: 50201 VIP only, 50202 free to reply, 50203 no reply.
 */
public class MessageConverse implements RetroResultItem {

	private static final long serialVersionUID = -2365170384946437561L;

	/**
	 * Messages of this conversation. Their type and redStatus codes are as Message lists them.
	 */
	public List<Message> list;
	public int replyType;
	public int redStatus;
}
