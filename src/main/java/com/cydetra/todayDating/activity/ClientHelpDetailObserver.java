/*
 * Fills ClientHelpDetailActivity from the help-detail response. A failure result sets masker code
 * 3. Success sets code 0 and then fills the title and body views.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.model.ClientHelp;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;

final class ClientHelpDetailObserver extends ResultCallback<RetroResult<ClientHelp>> {
    final ClientHelpDetailActivity activity;
    
    ClientHelpDetailObserver(ClientHelpDetailActivity clientHelpDetailActivity) {
        this.activity = clientHelpDetailActivity;
    }
    
    @Override
    public final void onFailure(RetroResult<ClientHelp> retroResult) {
        this.activity.pShowStateMasker(3);
    }
    
    @Override
    public final void onSuccess(RetroResult<ClientHelp> retroResult) {
        this.activity.pShowStateMasker(0);
        // The title is not read from the response; it comes from the help object the activity
        // already holds, and only the body comes from the server.
        this.activity.titleView.setText(this.activity.help.title);
        this.activity.contentView.setText(retroResult.items.content);
    }
}
