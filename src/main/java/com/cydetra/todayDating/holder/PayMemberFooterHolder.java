/*
 * Footer row for the membership payment list. It uses the raw BodyHolder type and only passes its
 * view up, with no fields or binding of its own.
 */
package com.cydetra.todayDating.holder;

import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BodyHolder;

@HolderLayout(holderResource = R.layout.holder_pay_member_footer)
public class PayMemberFooterHolder extends BodyHolder {

	/**
	 * Basic constructor
	 *
	 * @param itemView the item view
	 */
	public PayMemberFooterHolder(View itemView) {
		super(itemView);
	}

}
