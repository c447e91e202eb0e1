// Stands in for com.alipay.sdk.app.PayTask of the Alipay SDK. Billing is never rebuilt: every payment
// fails (status 4000) unless a test has set it paid (status 9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paid = false;

    public PayTask(Activity activity) {
    }

    /**
     * Only a test calls this.
     */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    /**
     * Answers in Alipay's result format; a paid result carries the order it paid.
     */
    public String pay(String orderInfo, boolean showLoading) {
        // No payment screen shows; showLoading is ignored.
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={4000};memo={Order not paid};result={}";
    }
}
