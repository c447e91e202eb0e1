package com.cydetra.todayDating.network.callback;

import android.widget.Toast;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.ToastCapable;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * The onError action of an API call: logs the error and, when showToast is set, tells the user
 * that the network is broken. A given ToastCapable also gets its state masker hidden.
 */
public class ErrorCallback implements Action1 {

  protected final boolean showToast;
  protected final ToastCapable toastCapable;

  public ErrorCallback() {
    this(true);
  }

  public ErrorCallback(boolean showToast) {
    this(showToast, null);
  }

  public ErrorCallback(boolean showToast, ToastCapable toastCapable) {
    this.showToast = showToast;
    this.toastCapable = toastCapable;
  }

  @Override
  public void call(Object o) {
    // A non-Throwable argument throws ClassCastException.
    handleError((Throwable) o);
  }

  public void handleError(Throwable throwable) {
    // Always logged, even when no toast is shown. The tag is the runtime class's simple name.
    Timber.tag(getClass().getSimpleName()).e(throwable, "API call failed");
    if (showToast) {
      // With a ToastCapable, the toast goes through it and its masker is hidden. Without one, the
      // toast uses the application context, so no screen is needed.
      if (toastCapable != null) {
        toastCapable.pShowStateMasker(0);
        toastCapable.showToast(R.string.td_sysNetworkBroken);
      } else {
        Toast.makeText(GlSysApp.getInstance(), R.string.td_sysNetworkBroken, Toast.LENGTH_SHORT).show();
      }
    }
  }
}
