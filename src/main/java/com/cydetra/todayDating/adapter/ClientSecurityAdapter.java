/*
 * Shows the child entries of one security topic as a flat recycler list, one
 * ClientSecuritySecondaryBodyHolder per entry. setSecurities copies the given entries into the
 * adapter's own list, replacing what was there. The caller must notify the adapter afterwards for
 * the change to appear.
 */
package com.cydetra.todayDating.adapter;

import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.ClientSecuritySecondaryBodyHolder;
import com.cydetra.todayDating.model.ClientSecurity;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The children of one security topic as a plain list.
 */
public final class ClientSecurityAdapter extends BaseRecyclerAdapter {

    protected List<ClientSecurity> securities = new ArrayList<ClientSecurity>();

    /**
     * Replaces the entries; a null or empty argument clears them.
     */
    public final void setSecurities(List<ClientSecurity> items) {
        // Clearing before the copy means a null or empty argument leaves the adapter empty instead
        // of keeping the old entries.
        securities.clear();
        if (!ArrayUtil.isEmpty(items)) {
            securities.addAll(items);
        }
    }

    public final ClientSecurity getSecurity(int position) {
        // A position outside the list throws. Callers pass positions that come from the recycler
        // view.
        return securities == null ? null : securities.get(position);
    }

    @Override
    public final int getItemCount() {
        return securities == null ? 0 : securities.size();
    }

    @Override
    public final BaseHolder createTypedHolder(ViewGroup parent, int viewType) {
        return (ClientSecuritySecondaryBodyHolder) super.injectChildHolder(ClientSecuritySecondaryBodyHolder.class, parent);
    }

    @Override
    public final void onBindViewHolder(BaseHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        ((ClientSecuritySecondaryBodyHolder) viewHolder).onBind(GlSysApp.getInstance(), position, getSecurity(position), null, null);
    }
}
