/*
 * Shows the message list's user info view only while the reported percent is below 70. For
 * example, 69 shows the view and 70 hides it.
 */
package com.cydetra.todayDating.fragment;

import android.view.View;

import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserPercentResult;

import rx.functions.Action1;

final class PercentVisibilityAction
    implements Action1<RetroResult<RetroUserPercentResult>> {


    final MessageListFragment fragment;
    
      PercentVisibilityAction(MessageListFragment fragment) {
        this.fragment = fragment;
      }

    
    @Override
    public final void call(RetroResult<RetroUserPercentResult> result) {
      // GONE rather than INVISIBLE, so the hidden view takes no space in the layout.
      fragment.userInfoView.setVisibility(result.items.percent < 70 ? View.VISIBLE : View.GONE);
    }
}
