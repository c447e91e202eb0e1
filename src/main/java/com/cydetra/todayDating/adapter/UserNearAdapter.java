/*
 * Shows nearby users as a growing list, one UserListNearHolder row per user. addItems appends each
 * loaded page. hasMore compares the loaded count with a count the caller gives to decide whether
 * to ask for more. The listener set through setOnAdapterItemClickListener is kept as
 * nearClickListener and handed to each row holder as it is created. It must therefore be set
 * before any rows are made.
 */
package com.cydetra.todayDating.adapter;

import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.UserListNearHolder;
import com.cydetra.todayDating.listener.ItemViewClickListener;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Nearby users, one row each; every loaded page is appended.
 */
public final class UserNearAdapter extends BaseRecyclerAdapter {

    protected List<UserInfo> users = new ArrayList<UserInfo>();
    protected ItemViewClickListener nearClickListener;

    /**
     * The listener must be an ItemViewClickListener, which also receives the greet button taps.
     */
    @Override
    public final void setOnAdapterItemClickListener(OnItemClickListener listener) {
        // A listener of any other type fails this cast with ClassCastException.
        super.setOnAdapterItemClickListener(this.nearClickListener = ((ItemViewClickListener) listener));
    }

    public final void addItems(List<UserInfo> items) {
        if (!ArrayUtil.isEmpty(items)) {
            // Appends without checking for duplicates, so a user returned on two pages appears
            // twice.
            users.addAll(items);
        }
    }

    /**
     * More pages may exist while at least count users, a full set of pages, have been loaded.
     */
    public final boolean hasMore(int count) {
        // For example, with count 20, twenty loaded users give true and fifteen give false.
        return getItemCount() >= count;
    }

    public final UserInfo getUser(int position) {
        return users == null ? null : users.get(position);
    }

    public final ArrayList<String> getUserIds() {
        ArrayList<String> userIds = new ArrayList<>();
        for (int i = 0, count = getItemCount(); i < count; i++) {
            UserInfo user = getUser(i);
            // Null entries are skipped, so the id list can be shorter than the row count.
            if (user != null) {
                userIds.add(user.id);
            }
        }
        return userIds;
    }

    @Override
    public final int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public final BaseHolder createTypedHolder(ViewGroup parent, int viewType) {
        final UserListNearHolder holder = (UserListNearHolder) super.injectChildHolder(UserListNearHolder.class, parent);
        holder.setOnNearClickListener(nearClickListener);
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        final UserInfo user = getUser(position);
        if (user != null) {
            ((UserListNearHolder) viewHolder).onBind(GlSysApp.getInstance(), position, user, null, null);
        }
    }
}
