/*
 * Shows help topics in a recycler view, one ClientHelpBodyHolder row per topic. setItems copies
 * the caller's entries into the adapter's own list, so later changes to the caller's list are not
 * seen.
 */
package com.cydetra.todayDating.adapter;

import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.ClientHelpBodyHolder;
import com.cydetra.todayDating.model.ClientHelp;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Help topics, one title row each.
 */
public final class ClientHelpAdapter extends BaseRecyclerAdapter {

    protected List<ClientHelp> helps = new ArrayList<ClientHelp>();

    /**
     * Replaces the topics; a null or empty argument clears them. The caller notifies the adapter.
     */
    public final void setItems(List<ClientHelp> items) {
        // Clearing first makes each call a full replacement, never an append.
        helps.clear();
        if (!ArrayUtil.isEmpty(items)) {
            helps.addAll(items);
        }
    }

    public final ClientHelp getHelp(int position) {
        return helps == null ? null : helps.get(position);
    }

    @Override
    public final int getItemCount() {
        return helps == null ? 0 : helps.size();
    }

    @Override
    public final BaseHolder createTypedHolder(ViewGroup parent, int viewType) {
        return (ClientHelpBodyHolder) super.injectChildHolder(ClientHelpBodyHolder.class, parent);
    }

    @Override
    public final void onBindViewHolder(BaseHolder viewHolder, int position) {
        // The base bind runs first, then the holder receives the topic at this position.
        super.onBindViewHolder(viewHolder, position);
        ((ClientHelpBodyHolder) viewHolder).onBind(GlSysApp.getInstance(), position, getHelp(position), null, null);
    }
}
