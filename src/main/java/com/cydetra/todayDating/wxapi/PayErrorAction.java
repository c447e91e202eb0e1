package com.cydetra.todayDating.wxapi;

import rx.functions.Action1;

/**
 * Passing this handler keeps a failing sendReq from raising OnErrorNotImplementedException.
 */
final class PayErrorAction implements Action1 {
	final WxPayManager manager;

	PayErrorAction(WxPayManager manager) {
		this.manager = manager;
	}

	@Override
	public final void call(Object arg) {
		// errors while sending the request are ignored
	}
}
