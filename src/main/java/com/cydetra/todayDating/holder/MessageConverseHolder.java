/*
 * Holder for a conversation message row. onBind first runs BodyHolder's binding, then keeps the
 * message for click handling. If the layout has an avatar view, it shows the system avatar for
 * system messages, a gender default for user messages with no photo, and the loaded photo
 * otherwise. Avatar taps reach the listener only for non-system messages.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BodyHolder;
import com.cydetra.todayDating.listener.MessageConverseListener;
import com.cydetra.todayDating.model.Message;
import com.cydetra.todayDating.model.UserInfo;
import com.cydetra.todayDating.util.image.ImageLoader;

/**
 * BodyHolder: 消息-对话(聊天)-Holder
 */
public class MessageConverseHolder extends BodyHolder<Message> {

    @ViewId(id = R.id.bodyAvatar, clickable = true)
    protected SimpleDraweeView bodyAvatar;

    protected MessageConverseListener onMessageConverseClickListener;

    /**
     * Set in onBind before the avatar's click listener is attached; onClick reads it to tell
     * system messages apart.
     */
    protected Message message;

    public MessageConverseHolder(View itemView) {
        super(itemView);
    }

    public void setOnMessageConverseClickListener(MessageConverseListener listener) {
        onMessageConverseClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (onMessageConverseClickListener != null) {
            switch (view.getId()) {
                case R.id.bodyAvatar:
                    if (!message.system) {
                        getAdapterPosition();
                        onMessageConverseClickListener.onAvatarClick();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBind(Context context, int position, Message body, Message previous, Message next) {
        super.onBind(context, position, body, previous, next);
        message = body;
        // A layout may lack the avatar view, so every avatar step is skipped when it is null.
        if (bodyAvatar != null) {
            bodyAvatar.setOnClickListener(this);
            if (!body.system) {
                if (TextUtils.isEmpty(body.photo)) {
                    // UserInfo.avatar picks a drawable from the gender, and ImageRequestBuilder
                    // turns that resource id into a URI the drawee view can load.
                    ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(UserInfo.avatar(body.userGender)).build();
                    bodyAvatar.setImageURI(request.getSourceUri());
                } else ImageLoader.loadUri(body.photo, bodyAvatar);
            } else {
                ImageRequest request = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.ic_converse_system_avatar).build();
                bodyAvatar.setImageURI(request.getSourceUri());
            }
        }
    }
}
