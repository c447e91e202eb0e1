package com.cydetra.todayDating.model;

import com.cydetra.todayDating.network.result.RetroResultItem;

/**
 * The items of an answer that carries nothing but the server's time.
 */
public class ClientTimeStamp implements RetroResultItem {

	private static final long serialVersionUID = 1629837604125366391L;

	/**
	 * Taken from the server, so it does not depend on the device clock.
	 */
	public long timeStamp;
}
