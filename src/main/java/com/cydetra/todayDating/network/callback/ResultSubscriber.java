package com.cydetra.todayDating.network.callback;

import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.network.result.RetroResult;

/**
 * For calls whose answer is not read: only a failure or an error is shown.
 */
public class ResultSubscriber extends RetroSubscriber<RetroResult<?>> {

  public ResultSubscriber(ToastCapable toastCapable) {
    super(toastCapable);
  }

  /**
   * Empty on purpose: success needs nothing shown, and failures and errors keep the inherited
   * handling.
   */
  @Override
  public void onSuccess(RetroResult<?> result) {
  }
}
