package com.cydetra.todayDating.model;

import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Model;

/**
 * A province (level 1) or a city of the Chinese table; a city's parentId is its province's inx.
 */
public class Chinese extends Model {

	public String inx;
	public String name;
	/**
	 * Only level 1 is a province.
	 */
	public int level;
	/**
	 * A string matched against inx, not a row id.
	 */
	public String parentId;
}
