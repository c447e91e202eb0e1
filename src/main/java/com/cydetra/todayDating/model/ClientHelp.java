package com.cydetra.todayDating.model;

import com.cydetra.todayDating.network.result.RetroResultItem;

/**
 * One help entry; the list sends id and title, the detail adds the content.
 */
public class ClientHelp implements RetroResultItem {

	private static final long serialVersionUID = 5290436447327434519L;

	public int id;
	public String title;
	/**
	 * Only the detail answer fills this, so it is null in list items.
	 */
	public String content;
}
