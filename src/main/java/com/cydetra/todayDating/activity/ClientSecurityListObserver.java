/*
 * Shows the security list in ClientSecurityListActivity. A failure result sets masker code 3. On
 * success the outcome depends on whether the returned list has entries.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.model.ClientSecurity;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroListResult;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.util.ArrayUtil;

final class ClientSecurityListObserver extends ResultCallback<RetroResult<RetroListResult<ClientSecurity>>> {
    final ClientSecurityListActivity activity;
    
    ClientSecurityListObserver(ClientSecurityListActivity clientSecurityListActivity) {
        this.activity = clientSecurityListActivity;
    }
    
    @Override
    public final void onFailure(RetroResult<RetroListResult<ClientSecurity>> retroResult) {
        this.activity.pShowStateMasker(3);
    }
    
    @Override
    public final void onSuccess(RetroResult<RetroListResult<ClientSecurity>> retroResult) {
        // When ArrayUtil.isEmpty reports the list as empty, masker code 2 is set and nothing is
        // bound. Otherwise the items go to bindSecurities first, and only then is code 0 set.
        if (ArrayUtil.isEmpty(retroResult.items.list)) {
            this.activity.pShowStateMasker(2);
        } else {
            this.activity.bindSecurities(retroResult.items.list);
            this.activity.pShowStateMasker(0);
        }
    }
}
