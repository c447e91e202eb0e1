/*
 * Passes the parsed payment result, with its status taken out, to the caller's AlipayCallback.
 */
package com.cydetra.todayDating.alipay;

import rx.functions.Action1;

final class AlipayResultAction implements Action1 {
	final AlipayCallback callback;

	AlipayResultAction(AlipayCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void call(Object arg) {
		final AlipayResult result = (AlipayResult) arg;
		this.callback.onAlipayResult(result.resultStatus, result);
	}
}
