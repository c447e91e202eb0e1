/*
 * Builds a WeChat PayReq from a server preview result and sends it off the calling thread. One
 * instance is created eagerly when the class loads, so GlSysApp.getInstance() must already return
 * the application by then. Its api field is initialised before the constructor body registers
 * APP_ID. sendPayRequest does nothing if the installed WeChat reports too low an API level or any
 * required field is empty.
 */
package com.cydetra.todayDating.wxapi;

import android.text.TextUtils;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.network.result.RetroPayPreviewResult;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class WxPayManager {
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";

	private static WxPayManager instance = new WxPayManager();
	protected IWXAPI api = WXAPIFactory
			.createWXAPI(GlSysApp.getInstance(), null);

	public static WxPayManager getInstance() {
		return instance;
	}

	WxPayManager() {
		super();
		api.registerApp(APP_ID);
	}

	public final void sendPayRequest(final RetroPayPreviewResult.PreviewData data) {
		// minimum WeChat API level required for this request
		boolean check1 = api.getWXAppSupportAPI() >= 570425345;
		if (check1) {
			boolean check2 = !TextUtils.isEmpty(data.prepayId);
			boolean check3 = !TextUtils.isEmpty(data.partnerId);
			boolean check4 = !TextUtils.isEmpty(data.packageValue);
			boolean check5 = !TextUtils.isEmpty(data.nonceStr);
			boolean check6 = !TextUtils.isEmpty(data.sign);
			// The non-short-circuit & still needs all five values to be non-empty, and timestamp
			// is not checked.
			if (check2 & check3 & check4 & check5 & check6) {
				final PayReq request = new PayReq();
				request.appId = APP_ID;
				request.partnerId = data.partnerId;
				request.prepayId = data.prepayId;
				request.packageValue = data.packageValue;
				request.nonceStr = data.nonceStr;
				request.timeStamp = data.timestamp;
				request.sign = data.sign;

				// Sent on the IO scheduler, and any failure goes to PayErrorAction, which drops
				// it.
				Observable.just(request).subscribeOn(Schedulers.io()).subscribe(new SendPayRequestAction(this), new PayErrorAction(this));
			}
		}
	}
}
