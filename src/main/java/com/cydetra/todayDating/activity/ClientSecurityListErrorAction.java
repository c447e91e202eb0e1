/*
 * Error callback for the security-list request: it prints the stack trace and sets the state
 * masker to code 3, matching the failure-result path.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class ClientSecurityListErrorAction implements Action1<Throwable> {
    final ClientSecurityListActivity activity;
    
    ClientSecurityListErrorAction(ClientSecurityListActivity clientSecurityListActivity) {
        this.activity = clientSecurityListActivity;
    }
    
    @Override
    public final void call(Throwable throwable) {
        throwable.printStackTrace();
        this.activity.pShowStateMasker(3);
    }
}
