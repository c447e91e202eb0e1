/*
 * Sectioned recycler adapter for a paged user list, with a footer row after the users and no
 * header. setUsers replaces the contents of the adapter's own list and addItems appends to it.
 * Body holders get the click listener stored by setOnAdapterItemClickListener. onBindViewHolder
 * gives each body row its user and the footer row no data. getGreetUserIds collects the ids of
 * listed users whose greetStatus is false.
 */
package com.cydetra.todayDating.adapter;

import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.UserListFateBodyHolder;
import com.cydetra.todayDating.holder.UserListFateFooterHolder;
import com.cydetra.todayDating.listener.ItemViewClickListener;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class UserListFateAdapter extends SectionedAdapter {
    /**
     * Non-null within this class: the constructor creates it, and setUsers only clears and refills
     * it.
     */
    protected List<UserInfo> users;
    protected ItemViewClickListener fateClickListener;


    public UserListFateAdapter() {
        // Only the footer section is turned on here.
        this.hasFooter = true;
        this.users = new ArrayList<>();
    }

    /**
     * Copies the given users; neither this method nor addItems notifies the adapter of the change.
     */
    public final void setUsers(List<UserInfo> users) {
        this.users.clear();
        if (!ArrayUtil.isEmpty(users)) {
            this.users.addAll(users);
        }
    }

    /**
     * Appends a loaded page; a null or empty argument changes nothing.
     */
    public final void addItems(List<UserInfo> items) {
        if (!ArrayUtil.isEmpty(items)) {
            this.users.addAll(items);
        }
    }

    @Override
    public final void setOnAdapterItemClickListener(OnItemClickListener listener) {
        // The listener must be an ItemViewClickListener, or the cast throws ClassCastException. It
        // is stored for later body holders and also given to the base adapter, and holders created
        // earlier keep their old listener.
        super.setOnAdapterItemClickListener(this.fateClickListener = ((ItemViewClickListener) listener));
    }

    public final UserInfo getUser(int position) {
        return this.users == null ? null : this.users.get(position);
    }

    public final int getUserCount() {
        return this.users == null ? 0 : this.users.size();
    }

    public final ArrayList<String> getGreetUserIds() {
        ArrayList<String> userIds = new ArrayList<>();
        // Counts with getUserCount rather than getItemCount, so the footer row is never treated as
        // a user.
        for (int i = 0, count = getUserCount(); i < count; i++) {
            UserInfo user = getUser(i);
            if (user != null) {
                if (!user.greetStatus) {
                    userIds.add(user.id);
                }
            }
        }
        return userIds;
    }

    @Override
    public final int getItemCount() {
        // One extra row for the footer: 20 users give 21 items, and an empty list still gives 1.
        return this.users == null ? 0 : this.users.size() + 1;
    }


    @Override
    protected final HeaderHolder<String> createHeaderHolder(ViewGroup parent) {
        // Returns no header holder; the constructor does not turn the header on.
        return null;
    }

    @Override
    protected final BodyHolder createBodyHolder(ViewGroup parent, int viewType) {
        final UserListFateBodyHolder holder = (UserListFateBodyHolder) super.injectChildHolder(UserListFateBodyHolder.class, parent);
        holder.setOnFateClickListener(this.fateClickListener);
        return holder;
    }

    @Override
    protected final BaseHolder createFooterHolder(ViewGroup parent) {
        return (UserListFateFooterHolder) super.injectChildHolder(UserListFateFooterHolder.class, parent);
    }

    @Override
    public final void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The footer is checked first and bound with no data.
        if (holder instanceof UserListFateFooterHolder) {
            ((UserListFateFooterHolder) holder).onBind(GlSysApp.getInstance(), position, null, null, null);
        } else if (holder instanceof UserListFateBodyHolder) {
            // With no header, positions index users directly, so body position 0 is the first
            // user; a null user leaves the holder unbound.
            final UserInfo user = getUser(position);
            if (user != null) {
                ((UserListFateBodyHolder) holder).onBind(GlSysApp.getInstance(), position, user, null, null);
            }
        }
    }

}
