// Stands in for com.tencent.mm.sdk.modelbase.BaseResp of the old WeChat SDK (not served).
package com.tencent.mm.sdk.modelbase;

/**
 * WeChat's answer to a request: its type (5 for a payment) and errCode (0 paid, -1 failed, -2
 * cancelled).
 */
public class BaseResp {
    public int errCode;
    private final int type;

    /**
     * The type is fixed at construction here, where the SDK's BaseResp is abstract.
     */
    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
