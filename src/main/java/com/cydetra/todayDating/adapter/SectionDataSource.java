package com.cydetra.todayDating.adapter;

import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.ClientSecurityBodyHolder;
import com.cydetra.todayDating.model.ClientSecurity;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Security entries of all sections in one flat list, wrapped by SectionHeaderAdapter, which adds
 * the section headers.
 */
public final class SectionDataSource extends BaseRecyclerAdapter {

    protected List<ClientSecurity> items = new ArrayList<ClientSecurity>();

    public final void setItems(List<ClientSecurity> securities) {
        // Cleared in place; a null or empty argument leaves no entries.
        items.clear();
        if (!ArrayUtil.isEmpty(securities)) {
            // Copies the entries, so later changes to the caller's list do not show here.
            items.addAll(securities);
        }
    }

    @Override
    public final int getItemCount() {
        // Positions index the entries directly, with no header offset.
        return items == null ? 0 : items.size();
    }

    @Override
    public final BaseHolder createTypedHolder(ViewGroup parent, int viewType) {
        // Null when ClientSecurityBodyHolder lacks a usable HolderLayout.
        return (ClientSecurityBodyHolder) super.injectChildHolder(ClientSecurityBodyHolder.class, parent);
    }

    /**
     * The holder replaces the position tag of the base bind with the entry itself, which the click
     * handler reads, so the base bind must run first.
     */
    @Override
    public final void onBindViewHolder(BaseHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        ((ClientSecurityBodyHolder) viewHolder).onBind(GlSysApp.getInstance(), position, items.get(position), null, null);
    }
}
