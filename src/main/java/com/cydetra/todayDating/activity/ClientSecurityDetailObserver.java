/*
 * Fills ClientSecurityDetailActivity from the security-detail response. A failure result sets
 * masker code 3. Success sets code 0 and fills the title and content views.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.model.ClientSecurity;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;

final class ClientSecurityDetailObserver extends ResultCallback<RetroResult<ClientSecurity>> {
    final ClientSecurityDetailActivity activity;
    
    ClientSecurityDetailObserver(ClientSecurityDetailActivity clientSecurityDetailActivity) {
        this.activity = clientSecurityDetailActivity;
    }
    
    @Override
    public final void onFailure(RetroResult<ClientSecurity> retroResult) {
        this.activity.pShowStateMasker(3);
    }
    
    @Override
    public final void onSuccess(RetroResult<ClientSecurity> retroResult) {
        this.activity.pShowStateMasker(0);
        // The title is the name of the security item the activity already holds; only the content
        // text comes from the response.
        this.activity.titleView.setText(this.activity.security.name);
        this.activity.contentView.setText(retroResult.items.content);
    }
}
