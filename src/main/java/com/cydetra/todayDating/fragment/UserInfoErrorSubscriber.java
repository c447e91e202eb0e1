/*
 * Error callback for the master fragment's user info request. The object passed to call is cast to
 * Throwable, and every error sets masker state 3 with the default "wrong" string, passing the
 * fragment as the third argument.
 */
package com.cydetra.todayDating.fragment;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.network.callback.ErrorCallback;

final class UserInfoErrorSubscriber
    extends ErrorCallback {


    final UserMasterFragment fragment;
    
      UserInfoErrorSubscriber(UserMasterFragment fragment) {
            this.fragment = fragment;
      }

    @Override
    public final void call(Object object) {
      handleError((Throwable)object);
    }

    @Override
    public final void handleError(Throwable throwable) {
        fragment.pShowStateMasker(3, fragment.getString(R.string.alert_default_wrong), fragment);
    }
  }
