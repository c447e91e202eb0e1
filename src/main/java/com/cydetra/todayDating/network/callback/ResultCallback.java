package com.cydetra.todayDating.network.callback;

import com.cydetra.todayDating.network.result.RetroResult;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * The onNext action of an API call: a result whose status is {@link RetroResult#STATUS_SUCCESS}
 * goes to onSuccess, any other to onFailure, which by default only logs it.
 */
public abstract class ResultCallback<T extends RetroResult<?>> implements Action1<T> {

  @Override
  public void call(T result) {
    dispatchResult(result);
  }

  /**
   * Reachable directly as well as through call. A null result throws a NullPointerException, since
   * status is read without a check.
   */
  public void dispatchResult(T result) {
    if (result.status == RetroResult.STATUS_SUCCESS) {
      onSuccess(result);
    } else {
      onFailure(result);
    }
  }

  public abstract void onSuccess(T result);

  /**
   * Override to show the failure to the user; the inherited behaviour is only the log line.
   */
  public void onFailure(T result) {
    Timber.tag(getClass().getSimpleName()).d("status::%d, message::%s", result.status, result.message);
  }
}
