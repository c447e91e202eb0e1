/*
 * Handles the Alipay order-preview reply for PayPreviewActivity. A failure result sets masker code
 * 0 and toasts the server message.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.alipay.AlipayManager;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroPayPreviewResult;
import com.cydetra.todayDating.network.result.RetroResult;

final class PayPreviewAlipayObserver extends ResultCallback<RetroResult<RetroPayPreviewResult>> {
	final PayPreviewActivity activity;

	PayPreviewAlipayObserver(PayPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(RetroResult<RetroPayPreviewResult> retroResult) {
		this.activity.pShowStateMasker(0);
		this.activity.showToastText(retroResult.message);
	}

	@Override
	public final void onSuccess(RetroResult<RetroPayPreviewResult> retroResult) {
		// Success hands the preview items to the AlipayManager singleton to start payment, with
		// the activity passed as both the first and the third argument.
		AlipayManager.getInstance().pay(this.activity, retroResult.items, this.activity);
	}
}
