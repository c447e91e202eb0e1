/*
 * Handles only the success result of the first-visible users request. When the returned user list
 * is not empty, it creates a UserFirstVisibleFragment dialog, hands it the users and shows it. An
 * empty list shows nothing.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.dialog.UserFirstVisibleFragment;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroListResult;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.util.ArrayUtil;

final class GlHomeFirstVisibleObserver extends ResultCallback<RetroResult<RetroListResult<UserInfo>>> {
    final GlHomeActivity activity;
    
    GlHomeFirstVisibleObserver(GlHomeActivity glHomeActivity) {
        this.activity = glHomeActivity;
    }
    
    @Override
    public final void onSuccess(RetroResult<RetroListResult<UserInfo>> retroResult) {
        if (!ArrayUtil.isEmpty(retroResult.items.list)) {
            // Fragment.instantiate builds the fragment by class name without an arguments bundle,
            // so the users are supplied afterwards through setUsers.
            UserFirstVisibleFragment userFirstVisibleFragment = (UserFirstVisibleFragment) UserFirstVisibleFragment.instantiate(this.activity, UserFirstVisibleFragment.class.getName());
            userFirstVisibleFragment.setUsers(retroResult.items.list);
            // The dialog is shown through the activity's support fragment manager under the
            // class's simple name as its tag.
            userFirstVisibleFragment.show(this.activity.getSupportFragmentManager(), UserFirstVisibleFragment.class.getSimpleName());
        }
    }
}
