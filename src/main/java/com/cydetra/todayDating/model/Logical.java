package com.cydetra.todayDating.model;

import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Column;
import com.cydetra.todayDating.rely.se.emilsjolander.sprinkles.Model;
import com.cydetra.todayDating.util.DateUtil;

/**
 * The app's flags kept across starts: the single row of the Logical table, id 1.
 */
public class Logical extends Model {

	public int id;
	@Column("C_GUIDE_ENCOUNTER_PAGE")
	public boolean guideEncounterPage;
	@Column("C_LAST_OPEN_DATE")
	public String lastOpenDate;

	/**
	 * Today's date as lastOpenDate holds it, e.g. "2016-03-08".
	 */
	public static String today() {
		// Must match the pattern lastOpenDate was saved with, or hasOpenToday is never true.
		return DateUtil.format(DateUtil.now(), "yyyy-MM-dd");
	}

	public boolean hasOpenToday() {
		// A null lastOpenDate counts as not opened today.
		return today().equals(lastOpenDate);
	}
}
