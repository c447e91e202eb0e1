/*
 * Error callback for the security-detail request: it prints the stack trace and sets the state
 * masker to code 3, the same code a failure result sets.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class ClientSecurityDetailErrorAction implements Action1<Throwable> {
    final ClientSecurityDetailActivity activity;
    
    ClientSecurityDetailErrorAction(ClientSecurityDetailActivity clientSecurityDetailActivity) {
        this.activity = clientSecurityDetailActivity;
    }
    
    @Override
    public final void call(Throwable throwable) {
        throwable.printStackTrace();
        this.activity.pShowStateMasker(3);
    }
}
