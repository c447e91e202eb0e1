/*
 * Sectioned adapter for one user's profile with a header, body and footer, each built through
 * injectChildHolder. The same UserInfo is bound to the header and the body. The header holder is
 * kept so that bindUserVerify can push verification data into it later. The template click
 * listener is given to header and body holders as they are created, so it has to be set before
 * they are made.
 */
package com.cydetra.todayDating.adapter;

import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.UserExplorerBodyHolder;
import com.cydetra.todayDating.holder.UserExplorerFooterHolder;
import com.cydetra.todayDating.holder.UserExplorerHeaderHolder;
import com.cydetra.todayDating.listener.UserMasterListener;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.model.UserVerify;

@SuppressWarnings("unused")
public final class UserExplorerAdapter extends SectionedAdapter {
    protected UserInfo userInfo;
    protected UserExplorerHeaderHolder headerHolder;
    protected UserMasterListener userTemplateClickListener;

    public UserExplorerAdapter(UserInfo userInfo) {
        // Turns on both the header and footer sections of the base adapter.
        this.hasHeader = true;
        this.hasFooter = true;
        this.userInfo = userInfo;
    }

    public final void setOnUserTemplateClickListener(UserMasterListener listener) {
        this.userTemplateClickListener = listener;
    }

    /**
     * Does nothing until a header holder exists, so verification data that arrives earlier is
     * dropped, not stored.
     */
    public final void bindUserVerify(UserVerify userVerify) {
        if (headerHolder != null) {
            headerHolder.onBindUserVerify(userVerify);
        }
    }

    @Override
    protected final HeaderHolder createHeaderHolder(ViewGroup parent) {
        // Each new header holder replaces the stored one, so bindUserVerify always targets the
        // latest one.
        headerHolder = (UserExplorerHeaderHolder) super.injectChildHolder(UserExplorerHeaderHolder.class, parent);
        headerHolder.setOnUserTemplateClickListener(userTemplateClickListener);
        return headerHolder;
    }

    @Override
    protected final BodyHolder createBodyHolder(ViewGroup parent, int viewType) {
        final UserExplorerBodyHolder holder = (UserExplorerBodyHolder) super.injectChildHolder(UserExplorerBodyHolder.class, parent);
        // The listener is copied into the holder here, so a listener set later does not reach
        // holders that already exist.
        holder.setOnUserTemplateClickListener(userTemplateClickListener);
        return holder;
    }

    @Override
    protected final BaseHolder createFooterHolder(ViewGroup parent) {
        return (UserExplorerFooterHolder) super.injectChildHolder(UserExplorerFooterHolder.class, parent);
    }

    @Override
    public final int getItemCount() {
        // Fixed at three rows whatever userInfo holds; with header and footer both on, that leaves
        // one body row.
        return 3;
    }

    @Override
    public final void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // With a null userInfo, the base bind still runs but no holder gets data, and the footer
        // never gets data here.
        if (this.userInfo != null) {
            if (holder instanceof UserExplorerHeaderHolder) {
                ((UserExplorerHeaderHolder) holder).onBind(GlSysApp.getInstance(), position, this.userInfo, null, null);
            } else if (holder instanceof UserExplorerBodyHolder) {
                ((UserExplorerBodyHolder) holder).onBind(GlSysApp.getInstance(), position, this.userInfo, null, null);
            }
        }
    }
}
