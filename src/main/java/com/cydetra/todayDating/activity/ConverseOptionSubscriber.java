package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.model.ClientTimeStamp;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroResult;

/**
 * Option answer result handler: on success it reloads 10 messages, and on failure it hides the
 * masker and shows the server text.
 */
final class ConverseOptionSubscriber extends RetroSubscriber<RetroResult<ClientTimeStamp>> {
   final MessageConverseActivity activity;

   /**
    * toastCapable is handed to the base class; the reload and toasts go to the activity.
    */
   ConverseOptionSubscriber(MessageConverseActivity messageConverseActivity, ToastCapable toastCapable) {
      super(toastCapable);
      this.activity = messageConverseActivity;
   }

   public final void onFailure(RetroResult<ClientTimeStamp> result) {
      // 0 hides the masker. The success path does not hide it here.
      this.activity.pShowStateMasker(0);
      this.activity.showToastText(result.message);
   }

   public final void onSuccess(RetroResult<ClientTimeStamp> result) {
      this.activity.loadMessages(10, false);
   }
}
