package com.cydetra.todayDating.model;

import java.io.Serializable;

/**
 * One row of the message list: the last message of a conversation with sender.
 */
public class MessageList implements Serializable {

	/**
	 * Serialized along with sender, special and lastMsg, so every nested type must stay
	 * Serializable.
	 */
	private static final long serialVersionUID = 3069221755187226041L;

	public UserInfo sender;
	public boolean system;
	public Special special;
	public long lastDateLong;
	public int newNum;
	public LastMsg lastMsg;

	/**
	 * A badge on the row; type 50401 or 50402.
	 */
	public static class Special implements Serializable {

		private static final long serialVersionUID = -6010914361713420412L;

		public int type;
		public String value;
	}

	/**
	 * color is a hex colour without '#', or empty for the normal text colour.
	 */
	public static class LastMsg implements Serializable {

		private static final long serialVersionUID = 7719542620329361908L;

		public String content;
		public String color;
	}
}
