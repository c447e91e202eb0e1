/*
 * Handles a greet result for the message list. Both outcomes set masker state 0. Failure toasts
 * the server's message. Success toasts the greet-success text and calls the fragment's onRefresh.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserGreetResult;

final class GreetResultSubscriber
    extends ResultCallback<RetroResult<RetroUserGreetResult>> {

    final MessageListFragment fragment;

      GreetResultSubscriber(MessageListFragment fragment) {
            this.fragment = fragment;
      }

    
    @Override
    public final void onFailure(RetroResult<RetroUserGreetResult> result) {
        fragment.pShowStateMasker(0);
        fragment.showToast(result.message);
    }

    
    @Override
    public final void onSuccess(RetroResult<RetroUserGreetResult> result) {
        fragment.pShowStateMasker(0);
        fragment.showToast(R.string.greet_success_text);
        // The refresh runs only after success, so a failed greet leaves the list as it was.
        fragment.onRefresh();
    }
  }
