/*
 * Footer row of a conversation. Its layout comes from HolderLayout, and it adds no fields or
 * binding to BodyHolder.
 */
package com.cydetra.todayDating.holder;

import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BodyHolder;
import com.cydetra.todayDating.model.Message;

/**
 * BodyHolder: 消息-对话(聊天)-Footer(底)Holder
 */
@HolderLayout(holderResource = R.layout.holder_converse_footer)
public class MessageConverseFooterHolder extends BodyHolder<Message> {

    public MessageConverseFooterHolder(View itemView) {
        super(itemView);
    }

}
