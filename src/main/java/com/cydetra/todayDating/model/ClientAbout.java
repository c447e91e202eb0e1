/*
 * The items of an answer that carries the qq field and a timeStamp.
 */
package com.cydetra.todayDating.model;

import com.cydetra.todayDating.network.result.RetroResultItem;

public class ClientAbout implements RetroResultItem {

	private static final long serialVersionUID = -4150312367066370954L;

	public String qq;
	public long timeStamp;
}
