/*
 * Loads the help list into ClientHelpListActivity. A failure result sets masker code 3. Success
 * sets code 0, ends the swipe container's refresh, and replaces the adapter's items with the
 * returned list.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.model.ClientHelp;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroListResult;
import com.cydetra.todayDating.network.result.RetroResult;

final class ClientHelpListObserver extends ResultCallback<RetroResult<RetroListResult<ClientHelp>>> {
    final ClientHelpListActivity activity;
    
    ClientHelpListObserver(ClientHelpListActivity clientHelpListActivity) {
        this.activity = clientHelpListActivity;
    }
    
    @Override
    public final void onFailure(RetroResult<RetroListResult<ClientHelp>> retroResult) {
        this.activity.pShowStateMasker(3);
    }
    
    @Override
    public final void onSuccess(RetroResult<RetroListResult<ClientHelp>> retroResult) {
        this.activity.pShowStateMasker(0);
        this.activity.swipeContainer.onRefreshComplete();
        this.activity.adapter.setItems(retroResult.items.list);
        // After setItems swaps the data, notifyDataSetChanged tells the bound list to redraw with
        // the new items.
        this.activity.adapter.notifyDataSetChanged();
    }
}
