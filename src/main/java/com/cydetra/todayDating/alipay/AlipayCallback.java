package com.cydetra.todayDating.alipay;

/**
 * Receives the end of an Alipay payment on the main thread: 9000 paid, 4000 failed, anything else
 * cancelled or unknown.
 */
public interface AlipayCallback {
	/**
	 * result carries the same status together with the memo and result texts.
	 */
	void onAlipayResult(int resultStatus, AlipayResult result);
}
