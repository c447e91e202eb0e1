package com.cydetra.todayDating;

import android.view.View;

import com.cydetra.todayDating.callback.ToolbarCallback;

/**
 * What screens and fragments offer to the callbacks that report a request's outcome.
 */
public interface ToastCapable extends ToolbarCallback {

    void showToast(int resId);

    void pShowStateMasker(int type);
}
