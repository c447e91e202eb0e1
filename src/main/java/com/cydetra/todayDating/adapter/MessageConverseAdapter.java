/*
 * Adapter for a chat conversation: one row per message plus a footer row at the end.
 * SectionedAdapter gives the base view type. Body rows then take the message's own type code, and
 * createBodyHolder maps that code to a holder class. While binding, every message holder gets the
 * shared listener and its message. Sent text holders also receive the following message.
 */
package com.cydetra.todayDating.adapter;

import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.MessageConverseFooterHolder;
import com.cydetra.todayDating.holder.MessageConverseHolder;
import com.cydetra.todayDating.holder.MessageConverseInboxQuestionVoiceHolder;
import com.cydetra.todayDating.holder.MessageConverseInboxVoiceHolder;
import com.cydetra.todayDating.holder.MessageConversePhotoHolder;
import com.cydetra.todayDating.holder.MessageConverseQuestionHolder;
import com.cydetra.todayDating.holder.MessageConverseRedHolder;
import com.cydetra.todayDating.holder.MessageConverseTextInboxHolder;
import com.cydetra.todayDating.holder.MessageConverseTextSentHolder;
import com.cydetra.todayDating.listener.MessageConverseListener;
import com.cydetra.todayDating.model.Message;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户消息交谈列表适配器
 */
public final class MessageConverseAdapter extends SectionedAdapter {

    /**
     * Handed to each message holder on every bind.
     */
    protected MessageConverseListener messageListener;

    protected List<Message> messages = new ArrayList<Message>();

    public MessageConverseAdapter() {
        // With the footer on, the last row (getItemCount() - 1) gets view type 2 and a
        // MessageConverseFooterHolder.
        super.setFooterEnabled(true);
    }

    /**
     * Copies the given messages; null or empty clears the list. No change notification is sent
     * here.
     */
    public final void setMessages(List<Message> _messages) {
        messages.clear();
        if (!ArrayUtil.isEmpty(_messages)) {
            messages.addAll(_messages);
        }
    }

    public final void setMessageListener(MessageConverseListener listener) {
        this.messageListener = listener;
    }

    public final Message getMessage(int position) {
        // Throws IndexOutOfBoundsException for the footer position; the binder calls it only for
        // message holders.
        return messages == null ? null : messages.get(position);
    }


    public final int getMessageCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * The footer row, which sits right after the newest message.
     */
    public final int getLastPosition() {
        return getItemCount() - 1;
    }

    @Override
    public final int getItemCount() {
        // Always counts one extra footer row, so an empty conversation still has 1 row.
        return messages == null ? 0 : messages.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Base types: 0 header, 1 body, 2 footer.
        int viewType = super.getItemViewType(position);

        // 正文卡片按消息类型区分
        switch (viewType) {
            case 1:
                Message _message = getMessage(position);
                // The message type code replaces the body type, e.g. a message of type 50102 gets
                // a MessageConverseQuestionHolder. Message type codes must therefore differ from 0
                // and 2, which createTypedHolder reserves for header and footer.
                viewType = _message == null ? 0 : _message.type;
                break;

            default:
                break;
        }

        return viewType;
    }


    @Override
    protected final HeaderHolder createHeaderHolder(ViewGroup parent) {
        return null;
    }


    @Override
    protected final BaseHolder createFooterHolder(ViewGroup parent) {
        return (MessageConverseFooterHolder) super.injectChildHolder(MessageConverseFooterHolder.class, parent);
    }

    @Override
    protected final BodyHolder createBodyHolder(ViewGroup parent, int viewType) {
        MessageConverseHolder _holder;

        // Each known type code picks one holder class; any other code falls through to the inbox
        // text holder.
        switch (viewType) {
            case 50001:
                _holder = (MessageConverseTextSentHolder) super.injectChildHolder(MessageConverseTextSentHolder.class, parent);
                break;
            case 50101:
                _holder = (MessageConverseTextInboxHolder) super.injectChildHolder(MessageConverseTextInboxHolder.class, parent);
                break;
            case 50102:
                _holder = (MessageConverseQuestionHolder) super.injectChildHolder(MessageConverseQuestionHolder.class, parent);
                break;
            case 50103:
                _holder = (MessageConverseInboxQuestionVoiceHolder) super.injectChildHolder(MessageConverseInboxQuestionVoiceHolder.class, parent);
                break;
            case 50104:
                _holder = (MessageConverseInboxVoiceHolder) super.injectChildHolder(MessageConverseInboxVoiceHolder.class, parent);
                break;
            case 50105:
                _holder = (MessageConverseRedHolder) super.injectChildHolder(MessageConverseRedHolder.class, parent);
                break;
            case 50106:
                _holder = (MessageConversePhotoHolder) super.injectChildHolder(MessageConversePhotoHolder.class, parent);
                break;
            default:
                _holder = (MessageConverseTextInboxHolder) super.injectChildHolder(MessageConverseTextInboxHolder.class, parent);
                break;
        }

        return _holder;
    }

    @Override
    public final void onBindViewHolder(BaseHolder viewHolder, int position) {
        // Sets the row's position tag before the holder binds.
        super.onBindViewHolder(viewHolder, position);

        if (viewHolder instanceof MessageConverseHolder) {
            MessageConverseHolder holder = (MessageConverseHolder) viewHolder;
            holder.setOnMessageConverseClickListener(messageListener);

            if (holder instanceof MessageConverseTextSentHolder) {
                // A sent text row gets the next message as nextData. With 3 messages, position 1
                // receives message 2 and position 2 receives null.
                if (position + 1 < getMessageCount()) {
                    holder.onBind(GlSysApp.getInstance(), position, getMessage(position), null, getMessage(position + 1));
                } else {
                    holder.onBind(GlSysApp.getInstance(), position, getMessage(position), null, null);
                }


            } else if (holder instanceof MessageConverseTextInboxHolder) {
                // Every other message holder is bound with no neighbouring messages.
                holder.onBind(GlSysApp.getInstance(), position, getMessage(position), null, null);


            } else if (holder instanceof MessageConverseQuestionHolder) {
                holder.onBind(GlSysApp.getInstance(), position, getMessage(position), null, null);


            } else if (holder instanceof MessageConverseInboxQuestionVoiceHolder) {
                holder.onBind(GlSysApp.getInstance(), position, getMessage(position), null, null);


            } else if (holder instanceof MessageConverseInboxVoiceHolder) {
                holder.onBind(GlSysApp.getInstance(), position, getMessage(position), null, null);


            } else if (holder instanceof MessageConverseRedHolder) {
                holder.onBind(GlSysApp.getInstance(), position, getMessage(position), null, null);


            } else if (holder instanceof MessageConversePhotoHolder) {
                holder.onBind(GlSysApp.getInstance(), position, getMessage(position), null, null);


            }
        }

    }

}
