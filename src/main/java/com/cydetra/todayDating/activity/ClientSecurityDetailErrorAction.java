package com.cydetra.todayDating.activity;

import rx.functions.Action1;

/**
 * Handles transport errors on the security detail request.
 */
final class ClientSecurityDetailErrorAction implements Action1 {
    final ClientSecurityDetailActivity activity;
    
    ClientSecurityDetailErrorAction(ClientSecurityDetailActivity clientSecurityDetailActivity) {
        this.activity = clientSecurityDetailActivity;
    }
    
    @Override
    public final void call(Object obj) {
        ((Throwable) obj).printStackTrace();
        // The same masker state is used as for a rejected response.
        this.activity.pShowStateMasker(3);
    }
}
