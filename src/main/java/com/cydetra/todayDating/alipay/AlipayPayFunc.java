package com.cydetra.todayDating.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import rx.functions.Func1;

/**
 * Pays the signed order with Alipay's loading indicator shown, and parses the answer.
 */
final class AlipayPayFunc implements Func1 {
	final Activity activity;

	AlipayPayFunc(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final Object call(Object arg) {
		final String orderInfo = (String) arg;
		// Blocks until the payment ends, so this must never run on the main thread.
		return new AlipayResult(new PayTask(this.activity).pay(orderInfo, true));
	}
}
