/*
 * Finishes a greet from the fate list. Either outcome sets masker state 0. Failure toasts the
 * server's message. Success marks the given UserInfo as greeted and selects the view passed in at
 * construction.
 */
package com.cydetra.todayDating.fragment;

import android.view.View;

import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserGreetResult;

final class FateGreetSubscriber
    extends ResultCallback<RetroResult<RetroUserGreetResult>> {

    final UserListFateFragment fragment;
    final View view;
    final UserInfo info;
      FateGreetSubscriber(UserListFateFragment fragment, View view, UserInfo userInfo) {

              this.fragment = fragment;
              this.view = view;
              this.info = userInfo;
      }


    @Override
    public final void onFailure(RetroResult<RetroUserGreetResult> result) {
        fragment.pShowStateMasker(0);
        fragment.showToast(result.message);
    }


    @Override
    public final void onSuccess(RetroResult<RetroUserGreetResult> result) {
        fragment.pShowStateMasker(0);
        // The flag is set on the UserInfo object itself, so every holder of that same object sees
        // the greet, not only this view.
        info.greetStatus = true;
        view.setSelected(true);
    }



  }
