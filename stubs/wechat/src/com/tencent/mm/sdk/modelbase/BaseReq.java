// Stands in for com.tencent.mm.sdk.modelbase.BaseReq of the old WeChat SDK (not served).
package com.tencent.mm.sdk.modelbase;

/**
 * A request sent to WeChat.
 */
public abstract class BaseReq {
}
