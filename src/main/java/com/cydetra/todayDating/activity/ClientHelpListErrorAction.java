/*
 * Error callback for the help-list request: it prints the stack trace and sets the state masker to
 * code 3, matching the failure-result path.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class ClientHelpListErrorAction implements Action1<Throwable> {
    final ClientHelpListActivity activity;
    
    ClientHelpListErrorAction(ClientHelpListActivity clientHelpListActivity) {
        this.activity = clientHelpListActivity;
    }
    
    @Override
    public final void call(Throwable throwable) {
        throwable.printStackTrace();
        this.activity.pShowStateMasker(3);
    }
}
