// Stands in for com.tencent.mm.sdk.openapi.IWXAPI of the old WeChat SDK (not served). There is no WeChat
// app here: a payment is answered the way WeChat answers it, by starting the app's
// <package>.wxapi.WXPayEntryActivity with the response, failed unless a test has set it paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * A class here, where the WeChat SDK has IWXAPI as an interface.
 */
public class IWXAPI {
    /**
     * The API level of a WeChat that can pay.
     */
    private static final int PAY_SUPPORTED_API = 0x22000001;
    private static final int TYPE_PAY = 5;
    private static final int ERR_OK = 0;
    private static final int ERR_FAILED = -1;
    private static final String EXTRA_TYPE = "wxapi_resp_type";
    private static final String EXTRA_ERR_CODE = "wxapi_resp_err_code";

    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    public void registerApp(String appId) {
        // There is no WeChat app to register with.
    }

    /**
     * This stub always reports a pay-capable level, unlike the SDK, which reads the level of the
     * installed WeChat.
     */
    public int getWXAppSupportAPI() {
        return PAY_SUPPORTED_API;
    }

    /**
     * The response comes later on the main thread, as WeChat's would.
     */
    public void sendReq(PayReq req) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TYPE, TYPE_PAY);
        intent.putExtra(EXTRA_ERR_CODE, WXAPIFactory.paid ? ERR_OK : ERR_FAILED);
        new Handler(Looper.getMainLooper()).post(new ResponseStarter(context, intent));
    }

    /**
     * Intents that carry no response are left alone.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (!intent.hasExtra(EXTRA_TYPE)) {
            return;
        }
        BaseResp resp = new BaseResp(intent.getIntExtra(EXTRA_TYPE, 0));
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_FAILED);
        handler.onResp(resp);
    }

    private static final class ResponseStarter implements Runnable {
        private final Context context;
        private final Intent intent;

        ResponseStarter(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        @Override
        public void run() {
            context.startActivity(intent);
        }
    }
}
