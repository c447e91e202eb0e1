/*
 * Callback for a client timestamp request that does not read the returned timestamp. Success and
 * failure alike set the encounter fragment's masker to state 11, so the masker change is this
 * request's only visible effect.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.model.ClientTimeStamp;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;

final class TimeStampSubscriber extends ResultCallback<RetroResult<ClientTimeStamp>> {

    final UserListEncounterFragment fragment;

  TimeStampSubscriber(UserListEncounterFragment fragment) {
      this.fragment = fragment;
  }



  @Override
  public final void onFailure(RetroResult<ClientTimeStamp> result) {
        fragment.pShowStateMasker(11);
  }


  @Override
  public final void onSuccess(RetroResult<ClientTimeStamp> result) {
        fragment.pShowStateMasker(11);
  }



}
