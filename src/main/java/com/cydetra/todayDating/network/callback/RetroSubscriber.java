package com.cydetra.todayDating.network.callback;

import android.text.TextUtils;
import android.widget.Toast;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.network.result.RetroResult;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Subscriber of an API call: a result whose status is {@link RetroResult#STATUS_SUCCESS} goes to
 * onSuccess, any other to onFailure. The defaults hide the ToastCapable's masker and show the
 * failure message or the broken-network text; a null ToastCapable shows nothing.
 */
public abstract class RetroSubscriber<T extends RetroResult<?>> extends Subscriber<T> {

  protected final ToastCapable toastCapable;

  public RetroSubscriber(ToastCapable toastCapable) {
    this.toastCapable = toastCapable;
  }

  @Override
  public void onCompleted() {
  }

  @Override
  public void onError(Throwable e) {
    // A rejected answer may come here with no throwable at all.
    Timber.tag(getClass().getSimpleName()).e(e, "API call failed");
    if (toastCapable != null) {
      // Argument 0 hides the masker before the toast, so the screen is not left covered after the
      // call dies.
      toastCapable.pShowStateMasker(0);
      toastCapable.showToast(R.string.td_sysNetworkBroken);
    }
  }

  @Override
  public void onNext(T result) {
    // Same split as ResultCallback.dispatchResult. A null result throws here.
    if (result.status == RetroResult.STATUS_SUCCESS) {
      onSuccess(result);
    } else {
      onFailure(result);
    }
  }

  public abstract void onSuccess(T result);

  public void onFailure(T result) {
    Timber.tag(getClass().getSimpleName()).d("status::%d, message::%s", result.status, result.message);
    if (toastCapable != null) {
      toastCapable.pShowStateMasker(0);
      // A null or empty message shows no toast. The masker is still hidden.
      if (!TextUtils.isEmpty(result.message)) {
        // Uses the application context, so the toast does not depend on the screen that made the
        // call still being alive.
        Toast.makeText(GlSysApp.getInstance(), result.message, Toast.LENGTH_SHORT).show();
      }
    }
  }
}
