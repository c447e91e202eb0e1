/*
 * Adapter for the conversation summary list. There is one row per MessageList and an optional
 * footer row that shows a user list. The footer is on only while the user list is non-empty. Row
 * clicks go to this class's onClick, which passes the tagged position to an IntSelectListener
 * instead of the base item listener.
 */
package com.cydetra.todayDating.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.holder.MessageListFooterHolder;
import com.cydetra.todayDating.holder.MessageListHolder;
import com.cydetra.todayDating.listener.IntSelectListener;
import com.cydetra.todayDating.model.MessageList;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户消息列表适配器
 */
public final class MessageListAdapter extends SectionedAdapter {

    /**
     * Reaches rows through onClick and reaches the footer holder when that holder is created.
     */
    protected IntSelectListener listener;

    protected List<UserInfo> users;
    protected List<MessageList> messageLists;


    public MessageListAdapter() {
        // The footer starts enabled; setUsers turns it on or off afterwards.
        super.setFooterEnabled(true);
        messageLists = new ArrayList<MessageList>();
    }

    /**
     * Copies the given lists; null or empty clears them. No change notification is sent here.
     */
    public final void setMessageLists(final List<MessageList> _messageLists) {
        messageLists.clear();
        if (!ArrayUtil.isEmpty(_messageLists)) {
            messageLists.addAll(_messageLists);
        }
    }

    public final void setUsers(final List<UserInfo> _users) {
        this.users = _users;
        // A null or empty user list drops the footer row, so getItemCount shrinks by one.
        super.setFooterEnabled(!ArrayUtil.isEmpty(_users));
    }

    public final void setListener(IntSelectListener listener) {
        this.listener = listener;
    }

    public final MessageList getMessageList(int position) {
        return (messageLists == null ? null : messageLists.get(position));
    }

    public final UserInfo getUser(int position) {
        return (users == null ? null : users.get(position));
    }

    /**
     * The tag is the position set by BaseRecyclerAdapter.onBindViewHolder. Clicks on the footer row,
     * whose position equals messageLists.size(), are ignored.
     */
    @Override
    public final void onClick(View v) {
        int pos = (int) v.getTag();

        if (this.listener != null && pos < messageLists.size()) {
            v.findViewById(R.id.message_list_name);
            this.listener.onItemSelected(pos);
        }
    }

    @Override
    public final int getItemCount() {
        // Four summaries with a footer give 5 rows, with the footer at position 4.
        return (messageLists == null ? 0 : messageLists.size()) + (super.hasFooter ? 1 : 0);
    }

    @Override
    protected final HeaderHolder createHeaderHolder(ViewGroup parent) {
        // Used only if enableHeader has been called.
        return (HeaderHolder) super.injectChildHolder(HeaderHolder.class, parent);
    }

    @Override
    protected final BaseHolder createFooterHolder(ViewGroup parent) {
        MessageListFooterHolder holder = (MessageListFooterHolder) super.injectChildHolder(MessageListFooterHolder.class, parent);
        // The listener is captured when the footer holder is created, so a listener set later does
        // not reach footer holders that already exist.
        holder.setOnMessageListClickListener(this.listener);
        return holder;
    }

    @Override
    protected final BodyHolder createBodyHolder(ViewGroup parent, int viewType) {
        return (MessageListHolder) super.injectChildHolder(MessageListHolder.class, parent);
    }

    @Override
    public final void onBindViewHolder(BaseHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        if (viewHolder instanceof MessageListHolder) {
            MessageListHolder holder = (MessageListHolder) viewHolder;
            // Body rows bind their own MessageList; the footer binds the whole user list.
            holder.onBind(GlSysApp.getInstance(), position, getMessageList(position), null, null);

        } else if (viewHolder instanceof MessageListFooterHolder) {
            MessageListFooterHolder holder = (MessageListFooterHolder) viewHolder;
            holder.onBind(GlSysApp.getInstance(), position, users, null, null);
        }

    }

}
