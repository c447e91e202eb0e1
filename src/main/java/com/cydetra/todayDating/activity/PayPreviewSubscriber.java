/*
 * Result callback for a timestamp reply whose onSuccess does nothing. All other handling comes
 * from ResultCallback, since no other method is overridden.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.model.ClientTimeStamp;
import com.cydetra.todayDating.network.callback.ResultCallback;
import com.cydetra.todayDating.network.result.RetroResult;

final class PayPreviewSubscriber extends ResultCallback<RetroResult<ClientTimeStamp>> {
   final PayPreviewActivity activity;

   PayPreviewSubscriber(PayPreviewActivity payPreviewActivity) {
      this.activity = payPreviewActivity;
   }

   public final void onSuccess(RetroResult<ClientTimeStamp> result) {

   }
}
