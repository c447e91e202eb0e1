/*
 * Error callback that ignores the throwable and shows the network-broken text as the activity's
 * state, passing the activity itself as the second argument.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.network.callback.ErrorCallback;

final class ConverseNetworkErrorSubscriber extends ErrorCallback {
   final MessageConverseActivity activity;

   ConverseNetworkErrorSubscriber(MessageConverseActivity messageConverseActivity) {
      super(false);
      this.activity = messageConverseActivity;
   }

   /**
    * The raw Object is cast to Throwable, so a non-Throwable argument would throw
    * ClassCastException here.
    */
   public final void call(Object throwable) {
      this.handleError((Throwable)throwable);
   }

   public final void handleError(Throwable throwable) {
      this.activity.showState(this.activity.getString(R.string.td_sysNetworkBroken), this.activity);
   }
}
