/*
 * Builds the own-profile page as a sectioned list. Position 0 is a header bound to the current
 * UserInfo and, once it is known, the UserVerify. Positions 1 to 6 are the fixed menu rows of
 * BODY_DATA. Nothing is shown until setUserInfo supplies a user. The listener goes to each holder
 * as it is created. The header holder is kept so a verification result that arrives later can be
 * shown without rebinding the list.
 */
package com.cydetra.todayDating.adapter;

import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.holder.UserMasterBodyHolder;
import com.cydetra.todayDating.holder.UserMasterBodyHolder.UserMasterBodyData;
import com.cydetra.todayDating.holder.UserMasterHeaderHolder;
import com.cydetra.todayDating.listener.UserMasterListener;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.model.UserVerify;

/**
 * The own profile page: a header with the user's card, then one row per menu entry.
 */
public final class MasterAdapter extends SectionedAdapter {

    /**
     * Menu rows in display order: list position p shows BODY_DATA[p - 1], so reordering this array
     * reorders the page.
     */
    protected static final UserMasterBodyData[] BODY_DATA = {
            new UserMasterBodyData(0, R.string.master_item_base_info),
            new UserMasterBodyData(0, R.string.master_item_base_tag),
            new UserMasterBodyData(0, R.string.master_item_base_action),
            new UserMasterBodyData(0, R.string.master_item_base_signature),
            new UserMasterBodyData(0, R.string.master_item_base_setting),
            new UserMasterBodyData(0, R.string.master_item_base_member)
    };

    protected UserInfo userInfo;
    protected UserVerify userVerify;
    /**
     * The header holder created most recently, kept so setUserVerify can update it directly. It is
     * null until the header is first created.
     */
    protected UserMasterHeaderHolder headerHolder;
    protected UserMasterListener listener;

    public MasterAdapter() {
        this.hasHeader = true;
    }

    /**
     * Read when holders are created, so it must be set before the adapter is attached.
     */
    public final void setListener(UserMasterListener listener) {
        this.listener = listener;
    }

    public final void setUserInfo(UserInfo userInfo) {
        // Does not notify the adapter, so the caller must. Going from null to a user changes the
        // item count from 0 to 7: six menu rows plus the header.
        this.userInfo = userInfo;
    }

    /**
     * Shown at once when the header exists, and kept for later header binds.
     */
    public final void setUserVerify(UserVerify userVerify) {
        this.userVerify = userVerify;
        if (headerHolder != null && userVerify != null) {
            headerHolder.onBindUserVerify(userVerify);
        }
    }

    /**
     * Nothing is shown until a user is set.
     */
    @Override
    public final int getItemCount() {
        return this.userInfo == null ? 0 : BODY_DATA.length + 1;
    }

    @Override
    protected final HeaderHolder createHeaderHolder(ViewGroup parent) {
        headerHolder = (UserMasterHeaderHolder) super.injectChildHolder(UserMasterHeaderHolder.class, parent);
        headerHolder.setOnUserTemplateClickListener(listener);
        return headerHolder;
    }

    @Override
    protected final BodyHolder createBodyHolder(ViewGroup parent, int viewType) {
        final UserMasterBodyHolder holder = (UserMasterBodyHolder) super.injectChildHolder(UserMasterBodyHolder.class, parent);
        holder.setOnUserExplorerClickListener(listener);
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof UserMasterHeaderHolder) {
            ((UserMasterHeaderHolder) holder).onBind(GlSysApp.getInstance(), position, this.userInfo, null, null);
            // Applied again on every header bind, so a verification received earlier still shows
            // when the header is rebound.
            if (this.userVerify != null) {
                ((UserMasterHeaderHolder) holder).onBindUserVerify(this.userVerify);
            }
        } else if (holder instanceof UserMasterBodyHolder) {
            ((UserMasterBodyHolder) holder).onBind(GlSysApp.getInstance(), position, BODY_DATA[position - 1], null, null);
        }
    }
}
