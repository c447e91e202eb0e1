/*
 * Binds a text message sent by the user. It shows the send time and the text, and shows a waiting
 * label only when there is no next message.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.Message;
import com.cydetra.todayDating.util.DateUtil;

@HolderLayout(holderResource = R.layout.holder_converse_text_sent)
public class MessageConverseTextSentHolder extends MessageConverseHolder {

    @ViewId(id = R.id.bodyAvatar)
    protected SimpleDraweeView bodyAvatar;

    @ViewId(id = R.id.bodyContent)
    protected TextView bodyContent;

    @ViewId(id = R.id.bodyTime)
    protected TextView bodyTime;

    @ViewId(id = R.id.bodyWaiting)
    protected TextView bodyWaiting;

    public MessageConverseTextSentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, int position, Message message, Message lastMessage, Message nextMessage) {
        super.onBind(context, position, message, lastMessage, nextMessage);
        bodyTime.setText(DateUtil.format(DateUtil.toDate(message.timeStamp), "yyyy-MM-dd HH:mm"));
        // The detail is shown as plain text, without the scheme link handling used for incoming
        // messages.
        bodyContent.setText(message.detail);
        // Only a message bound with a null nextMessage shows the waiting label. Once a later
        // message exists and the row is rebound, the label is hidden again.
        bodyWaiting.setVisibility(nextMessage == null ? View.VISIBLE : View.GONE);
    }
}
