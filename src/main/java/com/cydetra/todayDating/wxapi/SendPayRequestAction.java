/*
 * Receives each PayReq emitted on the IO scheduler by WxPayManager and passes it to that manager's
 * WeChat API.
 */
package com.cydetra.todayDating.wxapi;

import com.tencent.mm.sdk.modelpay.PayReq;

import rx.functions.Action1;

final class SendPayRequestAction implements Action1 {
	final WxPayManager manager;

	SendPayRequestAction(WxPayManager manager) {
		this.manager = manager;
	}

	@Override
	public final void call(Object arg) {
		final PayReq request = (PayReq) arg;
		this.manager.api.sendReq(request);
	}
}
