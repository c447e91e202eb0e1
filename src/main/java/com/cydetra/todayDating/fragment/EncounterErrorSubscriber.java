/*
 * Error callback for the encounter fragment: the object given to call is cast to Throwable, and
 * every error sets masker state 3 with the default "wrong" text, passing the fragment as the third
 * argument.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.network.callback.ErrorCallback;

final class EncounterErrorSubscriber
    extends ErrorCallback {

  final UserListEncounterFragment fragment;

  EncounterErrorSubscriber(UserListEncounterFragment fragment) {
    super(false);
    this.fragment = fragment;
  }

  @Override
  public final void call(Object object) {
    // The argument must be a Throwable; anything else fails this cast.
    handleError((Throwable)object);
  }

  @Override
  public final void handleError(Throwable th) {
    fragment.pShowStateMasker(3, GlSysApp.getAppString(R.string.alert_default_wrong), fragment);
  }
}
