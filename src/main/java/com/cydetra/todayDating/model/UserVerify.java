/*
 * Server result holding six boolean verification flags; any flag absent from the response keeps
 * the Java default of false.
 */
package com.cydetra.todayDating.model;

import com.cydetra.todayDating.network.result.RetroResultItem;

public class UserVerify implements RetroResultItem {

	private static final long serialVersionUID = -1230847934059805933L;

	public boolean vip;
	public boolean avatar;
	public boolean mobile;
	public boolean info;
	public boolean album;
	public boolean identity;
}
