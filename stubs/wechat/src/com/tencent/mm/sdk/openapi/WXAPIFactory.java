// Stands in for com.tencent.mm.sdk.openapi.WXAPIFactory of the old WeChat SDK (not served). Billing is
// never rebuilt: every payment fails unless a test has set it paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    static volatile boolean paid = false;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        // appId is ignored here, unlike the SDK.
        return new IWXAPI(context);
    }

    /**
     * Only a test calls this.
     */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }
}
