/*
 * Handles the reply to a greeting sent from GalleryHdActivity, with the ToastCapable passed to the
 * RetroSubscriber base. A failure result sets masker code 0 and toasts the server message. Success
 * toasts greet-success, returns result code 11202 and closes the screen.
 */
package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.ToastCapable;
import com.cydetra.todayDating.network.callback.RetroSubscriber;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserGreetResult;

final class GalleryHdGreetObserver extends RetroSubscriber<RetroResult<RetroUserGreetResult>> {
    final GalleryHdActivity activity;
    
    GalleryHdGreetObserver(GalleryHdActivity galleryHdActivity, ToastCapable toastCapable) {
        super(toastCapable);
        this.activity = galleryHdActivity;
    }
    
    @Override
    public final void onFailure(RetroResult<RetroUserGreetResult> retroResult) {
        this.activity.pShowStateMasker(0);
        this.activity.showToastText(retroResult.message);
    }
    
    @Override
    public final void onSuccess(RetroResult<RetroUserGreetResult> retroResult) {
        // Unlike the failure path, the masker is not reset here; the activity finishes two lines
        // later.
        this.activity.showToast(R.string.user_greet_success);
        // The launching activity receives 11202 in onActivityResult, so any change must match the
        // code that caller checks.
        this.activity.setResult(11202);
        this.activity.finish();
    }
}
