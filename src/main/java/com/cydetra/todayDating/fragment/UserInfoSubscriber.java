/*
 * Applies the master user info response. Failure sets masker state 3 with the default error text.
 * Success sets state 0, stores the returned user on the fragment and in the session store,
 * refreshes the adapter, then requests verification status.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

final class UserInfoSubscriber
    extends ResultCallback<RetroResult<RetroUserResult>> {

    final UserMasterFragment fragment;
    
      UserInfoSubscriber(UserMasterFragment fragment) {
        this.fragment = fragment;
      }

    
    @Override
    public final void onFailure(RetroResult<RetroUserResult> result) {
        fragment.pShowStateMasker(3, this.fragment.getString(R.string.alert_default_wrong), fragment);
    }

    
    @Override
    public final void onSuccess(RetroResult<RetroUserResult> result) {

        fragment.pShowStateMasker(0);
        // The assignment inside the call sets fragment.userInfo before the next two lines run.
        // uOnRefreshUserData and postUserVerify both read the new user, and postUserVerify needs
        // its id, so this order matters.
        UserSessionStore.getInstance().saveUser(GlSysApp.getInstance(),fragment.userInfo = result.items.user);
        fragment.uOnRefreshUserData(fragment.userInfo);
        fragment.postUserVerify();

    }





  }
