/*
 * Question data returned by the server, with accessors that treat a missing list as empty:
 * getQuestionLength gives 0, and getQuestionItem gives null for a null list or an out-of-range
 * position.
 */
package com.cydetra.todayDating.model;

import com.cydetra.todayDating.network.result.RetroResultItem;

public class UserQuestion implements RetroResultItem {

	private static final long serialVersionUID = -6141060710936338275L;

	public String userId;
	public String photo;
	public String title;
	public String type;
	public PropertyOption[] questionList;

	public int getQuestionLength() {
		return questionList == null ? 0 : questionList.length;
	}

	public PropertyOption getQuestionItem(int pos) {
		return questionList == null || pos < 0 || pos >= questionList.length ? null : questionList[pos];
	}

}
