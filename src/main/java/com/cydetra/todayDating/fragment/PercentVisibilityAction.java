package com.cydetra.todayDating.fragment;

import android.view.View;

import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserPercentResult;

import rx.functions.Action1;

final class PercentVisibilityAction
    implements Action1 {


    final MessageListFragment fragment;
    
      PercentVisibilityAction(MessageListFragment fragment) {
        this.fragment = fragment;
      }

    
    /**
     * The profile prompt shows only while completion is below 70; at 70 or more it is hidden.
     */
    @Override
    public final void call(Object object) {
      RetroResult<RetroUserPercentResult> result = (RetroResult<RetroUserPercentResult>)object;
      fragment.userInfoView.setVisibility(result.items.percent < 70 ? View.VISIBLE : View.GONE);
    }
}
