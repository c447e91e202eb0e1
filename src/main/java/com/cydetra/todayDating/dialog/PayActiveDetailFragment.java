/*
 * Membership detail dialog: a string-resource title over dialog_pay_active_detail, with only a
 * positive button that dismisses.
 */
package com.cydetra.todayDating.dialog;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;

/**
 * 开通会员说明
 */
public class PayActiveDetailFragment extends ClientDialogFragment {

    @Override
    public final int getLayoutId() {

        return R.layout.dialog_pay_active_detail;
    }

    @Override
    public final String getTitle() {

        return GlSysApp.getAppString(R.string.pay_mode_detail);
    }

    @Override
    public final void initContent() {

    }

    /**
     * Hiding the negative button also hides the divider.
     */
    @Override
    public final boolean showNegativeButton() {
        return false;
    }
}
