/*
 * Result callback for a timestamp reply whose onSuccess does nothing. Failure and error handling
 * come only from ResultCallback, because no other method is overridden here.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.model.ClientTimeStamp;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;

final class ConverseTimeStampSubscriber extends ResultCallback<RetroResult<ClientTimeStamp>> {
   final MessageConverseActivity activity;

   ConverseTimeStampSubscriber(MessageConverseActivity messageConverseActivity) {
      this.activity = messageConverseActivity;
   }

   public final void onSuccess(RetroResult<ClientTimeStamp> result) {

   }
}
