/*
 * Binds a message row whose whole item is clickable. It shows only the send time, and a click
 * anywhere outside the avatar reports the current adapter position to the listener, while avatar
 * clicks go to the superclass.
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

@HolderLayout(holderResource = R.layout.holder_converse_red)
public class MessageConverseRedHolder extends MessageConverseHolder {

    @ViewId(id = R.id.bodyAvatar)
    protected SimpleDraweeView bodyAvatar;

    @ViewId(id = R.id.bodyTime)
    protected TextView bodyTime;

    public MessageConverseRedHolder(View itemView) {
        super(itemView);
        // The click listener is registered once here rather than in onBind, since the holder
        // itself is the listener and stays valid across rebinds.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onMessageConverseClickListener != null) {
            switch (v.getId()) {
                case R.id.bodyAvatar:
                    super.onClick(v);
                    break;
                default:
                    // Any id other than the avatar, including the item view itself, reports the
                    // current adapter position.
                    onMessageConverseClickListener.onPositionSelected(getAdapterPosition());
                    break;
            }
        }
    }


    @Override
    public void onBind(Context context, int position, Message message, Message lastMessage, Message nextMessage) {
        super.onBind(context, position, message, lastMessage, nextMessage);
        // The send time is shown to the minute.
        bodyTime.setText(DateUtil.format(DateUtil.toDate(message.timeStamp), "yyyy-MM-dd HH:mm"));
    }
}
