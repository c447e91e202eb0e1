/*
 * Receives the encounter user list. Failure shows masker state 3 with the server's message.
 * Success sets state 0, reveals the container, loads the list into the adapter, then hands the
 * first user to the fragment or shows the empty state.
 */
package com.cydetra.todayDating.fragment;

import android.view.View;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroListResult;
import com.cydetra.todayDating.network.result.RetroResult;

final class EncounterListSubscriber
        extends ResultCallback<RetroResult<RetroListResult<UserInfo>>> {

    final UserListEncounterFragment fragment;
    
      EncounterListSubscriber(UserListEncounterFragment fragment) {
        this.fragment = fragment;
      }

    
    @Override
    public final void onFailure(RetroResult<RetroListResult<UserInfo>> result) {
        fragment.pShowStateMasker(3, result.message, fragment);
    }

    
    @Override
    public final void onSuccess(RetroResult<RetroListResult<UserInfo>> result) {
        fragment.pShowStateMasker(0);
        // The container is made visible before the count check, so it is still visible when the
        // list is empty and state 2 is shown.
        fragment.container.setVisibility(View.VISIBLE);
        fragment.adapter.setUsers(result.items.list);
        fragment.adapter.notifyDataSetChanged();
        // The count is read from the adapter after setUsers, so the branch follows what the
        // adapter holds. Only the user at index 0 goes to onUserFound.
        if (fragment.adapter.getCount() > 0) {
            fragment.onUserFound(fragment.adapter.getUser(0));
        } else {
            fragment.pShowStateMasker(2, GlSysApp.getAppString(R.string.alert_default_empty));
        }
    }



  }
