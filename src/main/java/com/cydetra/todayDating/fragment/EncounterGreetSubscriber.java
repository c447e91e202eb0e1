/*
 * Handles a greet result in the encounter fragment. Both outcomes set masker state 11, and only
 * success also shows the greet-success toast.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserGreetResult;

final class EncounterGreetSubscriber
    extends ResultCallback<RetroResult<RetroUserGreetResult>> {

    final UserListEncounterFragment fragment;
  
    EncounterGreetSubscriber(UserListEncounterFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public final void onFailure(RetroResult<RetroUserGreetResult> result) {
        // The same masker call as onSuccess, so either outcome leaves the masker in state 11; no
        // message is shown on failure.
        fragment.pShowStateMasker(11);

    }


    @Override
    public final void onSuccess(RetroResult<RetroUserGreetResult> result) {

        fragment.pShowStateMasker(11);

        fragment.showToast(R.string.greet_success_text);
        

    }



}
