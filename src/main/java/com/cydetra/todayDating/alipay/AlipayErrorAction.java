package com.cydetra.todayDating.alipay;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * Passing this handler keeps a failing payment call from raising OnErrorNotImplementedException.
 */
final class AlipayErrorAction implements Action1 {

	@Override
	public final void call(Object arg) {
		// Only logged: the AlipayCallback is never called when the payment fails.
		Timber.w((Throwable) arg, "Alipay payment failed");
	}
}
