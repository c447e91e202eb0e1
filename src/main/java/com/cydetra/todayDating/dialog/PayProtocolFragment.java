/*
 * Membership protocol dialog: a titled text view over dialog_pay_protocol with one positive button
 * that dismisses.
 */
package com.cydetra.todayDating.dialog;

import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;

/**
 * 开通会员协议
 */
public class PayProtocolFragment extends ClientDialogFragment {

    @ViewId(value = R.id.dialog_pay_content)
    protected TextView contentView;

    @Override
    public final int getLayoutId() {

        return R.layout.dialog_pay_protocol;
    }

    @Override
    public final String getTitle() {

        return GlSysApp.getAppString(R.string.pay_mode_protocol);
    }

    @Override
    public final void initContent() {

        // The scrolling movement lets long text scroll inside the text view rather than stretching
        // the fixed-width dialog.
        this.contentView.setMovementMethod(ScrollingMovementMethod
                .getInstance());
    }

    /**
     * Only the positive button remains, and the divider goes with the hidden one.
     */
    @Override
    public final boolean showNegativeButton() {
        return false;
    }
}
