/*
 * Binds an incoming text message. It shows the send time and renders the text through
 * ClientSchemeLinkTextView, with the conversation listener also receiving scheme link clicks. An
 * empty message body falls back to a default string resource.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.Message;
import com.cydetra.todayDating.util.DateUtil;
import com.cydetra.todayDating.view.ClientSchemeLinkTextView;

@HolderLayout(holderResource = R.layout.holder_converse_text_inbox)
public class MessageConverseTextInboxHolder extends MessageConverseHolder {

    @ViewId(id = R.id.bodyAvatar)
    protected SimpleDraweeView bodyAvatar;

    @ViewId(id = R.id.bodyContent)
    protected ClientSchemeLinkTextView bodyContent;

    @ViewId(id = R.id.bodyTime)
    protected TextView bodyTime;

    public MessageConverseTextInboxHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, int position, Message message, Message lastMessage, Message nextMessage) {
        super.onBind(context, position, message, lastMessage, nextMessage);
        bodyTime.setText(DateUtil.format(DateUtil.toDate(message.timeStamp), "yyyy-MM-dd HH:mm"));
        // The link scale and link listener are reapplied on every bind; the listener may be null
        // if none is set.
        bodyContent.setLinkScaled(1.2f);
        bodyContent.setOnSchemeLinkClickListener(onMessageConverseClickListener);
        // Both a null and an empty detail show the default inbox text instead of blank content.
        if (TextUtils.isEmpty(message.detail)) {
            bodyContent.setText(R.string.td_messageConverseDefaultInboxText);
        } else {
            // The displayed text is whatever buildSchemeText produces from the detail, rather than
            // the raw string.
            bodyContent.setText(bodyContent.buildSchemeText(message.detail));
        }
    }
}
