package com.cydetra.todayDating.model;

import com.cydetra.todayDating.network.result.RetroResultItem;

import java.util.List;

/**
 * One security topic: type 2 is a group whose children are in list, type 3 an entry whose
 * content the detail sends.
 */
public class ClientSecurity implements RetroResultItem {

	private static final long serialVersionUID = -7985270167553830463L;

	public int id;
	public String name;
	public int type;
	/**
	 * Set for groups only, and it nests the same type, so a group may hold groups.
	 */
	public List<ClientSecurity> list;
	public String content;
}
