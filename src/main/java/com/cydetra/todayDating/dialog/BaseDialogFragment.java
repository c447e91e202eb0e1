/*
 * Base dialog fragment for the other dialogs. onAttach keeps the host activity, and onCreate
 * stores the screen size in GlSysApp's static fields and settles the arguments bundle.
 * onActivityCreated then injects the annotated views. Subclasses get a fallback activity getter, a
 * typed serializable-argument reader and a toast helper, plus empty click, state masker and
 * toolbar hooks to override.
 */
package com.cydetra.todayDating.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewInjector;

import java.io.Serializable;

public class BaseDialogFragment extends DialogFragment implements View
        .OnClickListener, com.cydetra.todayDating.ToastCapable {

    public Bundle arguments;

    public Activity activity;

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // screen size
        Display display =
                this.getActivity().getWindowManager().getDefaultDisplay();
        GlSysApp.screenWidth = display.getWidth();
        GlSysApp.screenHeight = display.getHeight();

        // Saved state takes precedence over the creation arguments; with neither, an empty Bundle
        // is used, so arguments is non-null once onCreate returns.
        this.arguments = savedInstanceState == null ? this.getArguments() :
                savedInstanceState;

        if (null == this.arguments) {

            this.arguments = new Bundle();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        try {
            super.onActivityCreated(savedInstanceState);
            // Any exception from super or from injection dismisses the dialog with state loss
            // allowed instead of propagating.
            ViewInjector.inject(this);
        } catch (Exception e) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
    }

    public final Activity getSafeActivity() {

        return this.activity == null ? this.getActivity() : this.activity;
    }

    /**
     * Reads getArguments() rather than the arguments field, so saved state is not consulted. It
     * yields null when there are no arguments or no value for key, and a mismatched T fails at the
     * caller's assignment.
     */
    public final <T extends Serializable> T getSerializableArg(String key) {

        Serializable argument = null;
        if (null != getArguments()) {

            Serializable value = getArguments().getSerializable(key);
            if (null != value) {
                argument = value;
            }
        }

        return (T)argument;
    }

    @Override
    public void showToast(int resId) {

        String message = getString(resId);
        if (!TextUtils.isEmpty(message)) {

            Toast.makeText(GlSysApp.getInstance(), message, Toast
                    .LENGTH_SHORT).show();
        }
    }

    @Override
    public void pShowStateMasker(int type) {
    }

    @Override
    public void tOnToolbarRightViewClick(View view) {
    }
}
