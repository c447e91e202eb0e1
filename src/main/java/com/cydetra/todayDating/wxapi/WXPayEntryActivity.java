/*
 * Receives the WeChat SDK's callback after a payment. onCreate and onNewIntent each hand the
 * launching intent to an IWXAPI, which calls back onResp. A pay response with code 0 is stored in
 * the static lastResp and shown as a success. Code -2 closes without a message. Any other code is
 * shown with its number. Every path ends in finish().
 */
package com.cydetra.todayDating.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.activity.BaseActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import timber.log.Timber;

public class WXPayEntryActivity extends BaseActivity implements
		IWXAPIEventHandler {
	static final String TAG = WXPayEntryActivity.class
			.getSimpleName();

	/**
	 * Set only on a successful pay response and never cleared here, so it keeps the last success
	 * across instances of this activity.
	 */
	public static BaseResp lastResp = null;
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wxpay_result);
		pShowStateMasker(10);
		api = WXAPIFactory.createWXAPI(
				this, WxPayManager.APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent() current, and api already exists because onCreate created it.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		Timber.tag(TAG).d("onPayFinish, errCode = " + resp.errCode);
		switch (resp.getType()) {
		case 5: // pay response
			switch (resp.errCode) {
			case 0: // payment succeeded
				lastResp = resp;
				showToast(R.string.str_wxpay_success);
				finish();
				return;
			case -2:
				finish();
				return;
			default:
				showToastText(getString(R.string.str_wxpay_error,
						String.valueOf(resp.errCode)));
				finish();
				return;
			}
		default:

			break;
		}
		finish();
	}
}
