/*
 * Fills one membership payment option row with its name, attached text, per-unit text and total
 * price, each taken directly from a PayData field. The special marker is shown only when
 * bean.special equals 600201.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BodyHolder;
import com.cydetra.todayDating.model.PayData;

@HolderLayout(holderResource = R.layout.holder_pay_member)
public class PayMemberBodyHolder extends BodyHolder<PayData> {
	@ViewId(value = R.id.body_title)
	protected TextView bodyTitle;
	@ViewId(value = R.id.body_attach)
	protected TextView bodyAttach;
	@ViewId(value = R.id.body_each)
	protected TextView bodyEach;
	@ViewId(value = R.id.body_price)
	protected TextView bodyPrice;
	@ViewId(value = R.id.body_special)
	protected TextView bodySpecial;

	/**
	 * Basic constructor
	 *
	 * @param itemView the item view
	 */
	public PayMemberBodyHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void onBind(Context context, int position, PayData bean, PayData prefix, PayData suffix) {
		bodyTitle.setText(bean.name);
		bodyAttach.setText(bean.attach);
		bodyEach.setText(bean.each);
		bodyPrice.setText(bean.priceSum);
		// Every other special value hides the marker, so a recycled row never keeps a stale one.
		// INVISIBLE rather than GONE keeps the row's layout the same either way.
		switch (bean.special) {
			case 600201:
				bodySpecial.setVisibility(View.VISIBLE);
				break;
			default:
				bodySpecial.setVisibility(View.INVISIBLE);
				break;
		}
	}

}
