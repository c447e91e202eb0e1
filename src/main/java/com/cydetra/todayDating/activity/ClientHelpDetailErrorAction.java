/*
 * Error callback for the help-detail request: it prints the stack trace and sets the state masker
 * to code 3, the same code a failure result uses.
 */
package com.cydetra.todayDating.activity;

import rx.functions.Action1;

final class ClientHelpDetailErrorAction implements Action1<Throwable> {
    final ClientHelpDetailActivity activity;
    
    ClientHelpDetailErrorAction(ClientHelpDetailActivity clientHelpDetailActivity) {
        this.activity = clientHelpDetailActivity;
    }
    
    @Override
    public final void call(Throwable throwable) {
        throwable.printStackTrace();
        this.activity.pShowStateMasker(3);
    }
}
