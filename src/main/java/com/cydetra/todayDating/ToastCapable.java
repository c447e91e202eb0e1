package com.cydetra.todayDating;

import com.cydetra.todayDating.callback.StateMaskerCallback;

/**
 * What screens and fragments offer to the callbacks that report a request's outcome.
 */
public interface ToastCapable extends StateMaskerCallback {

    /**
     * resId is a string resource shown to the user as a toast.
     */
    void showToast(int resId);
}
