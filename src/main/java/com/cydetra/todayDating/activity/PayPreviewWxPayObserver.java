/*
 * Handles the WeChat Pay order-preview reply for PayPreviewActivity. A failure result sets masker
 * code 0 and toasts the server message. Success sends the returned pay data to the WxPayManager
 * singleton.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroPayPreviewResult;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.wxapi.WXPayEntryActivity;
import com.cydetra.todayDating.wxapi.WxPayManager;

final class PayPreviewWxPayObserver extends ResultCallback<RetroResult<RetroPayPreviewResult>> {
	final PayPreviewActivity activity;

	PayPreviewWxPayObserver(PayPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(RetroResult<RetroPayPreviewResult> retroResult) {
		this.activity.pShowStateMasker(0);
		this.activity.showToastText(retroResult.message);
	}

	@Override
	public final void onSuccess(RetroResult<RetroPayPreviewResult> retroResult) {
		// The static lastResp is cleared before sending, so a response stored by an earlier
		// payment is not mistaken for this request's outcome.
		WXPayEntryActivity.lastResp = null;
		WxPayManager.getInstance().sendPayRequest(retroResult.items.data);
	}
}
