/*
 * Adapter for the membership payment options. It shows one body row per PayData and always adds a
 * footer row after them.
 */
package com.cydetra.todayDating.adapter;

import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.PayMemberBodyHolder;
import com.cydetra.todayDating.holder.PayMemberFooterHolder;
import com.cydetra.todayDating.model.PayData;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付会员列表适配器
 */
public final class PayMemberAdapter extends SectionedAdapter {

    protected List<PayData> payDataList = new ArrayList<PayData>();


    public PayMemberAdapter() {
        // With the footer on, the row after the last option has view type 2 and gets a
        // PayMemberFooterHolder.
        super.setFooterEnabled(true);
    }

    /**
     * Copies the given options; null or empty clears the list. No change notification is sent
     * here.
     */
    public final void setPayData(List<PayData> _payDataList) {
        payDataList.clear();
        if (!ArrayUtil.isEmpty(_payDataList)) {
            payDataList.addAll(_payDataList);
        }
    }

    public final int getPayDataCount() {
        return payDataList == null ? 0 : payDataList.size();
    }

    public final PayData getPayData(int position) {
        return payDataList == null ? null : payDataList.get(position);
    }


    @Override
    public final int getItemCount() {
        // Three options give 4 rows, with the footer at position 3.
        return (payDataList == null ? 0 : payDataList.size()) + (hasFooter ? 1 : 0);
    }

    @Override
    protected final HeaderHolder createHeaderHolder(ViewGroup parent) {
        return null;
    }

    @Override
    protected final BaseHolder createFooterHolder(ViewGroup parent) {
        return (PayMemberFooterHolder) super.injectChildHolder(PayMemberFooterHolder.class, parent);
    }

    @Override
    protected final BodyHolder createBodyHolder(ViewGroup parent, int viewType) {
        return (PayMemberBodyHolder) super.injectChildHolder(PayMemberBodyHolder.class, parent);
    }

    @Override
    public final void onBindViewHolder(BaseHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        // Only body rows get data; the footer row receives just the position tag from super.
        if (viewHolder instanceof PayMemberBodyHolder) {
            PayMemberBodyHolder holder = (PayMemberBodyHolder) viewHolder;
            holder.onBind(GlSysApp.getInstance(), position, getPayData(position), null, null);

        }

    }

}
