/*
 * Binds an incoming voice message. It shows the send time, and tapping the content area asks the
 * listener to play the voice with this holder's player view. The player gets an animated drawable
 * that is stopped once loaded, unless the existing animation is running, in which case the player
 * is left as it is. Avatar clicks are passed to the superclass.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.Message;
import com.cydetra.todayDating.util.DateUtil;

@HolderLayout(holderResource = R.layout.holder_converse_inbox_voice)
public class MessageConverseInboxVoiceHolder extends MessageConverseHolder {

    @ViewId(id = R.id.bodyAvatar)
    protected SimpleDraweeView bodyAvatar;

    @ViewId(id = R.id.bodyPlayer)
    protected SimpleDraweeView bodyPlayer;

    @ViewId(id = R.id.bodyContent)
    protected ViewGroup bodyContent;

    @ViewId(id = R.id.bodyTime)
    protected TextView bodyTime;

    public MessageConverseInboxVoiceHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        // Without a listener every click is dropped; ids other than these two do nothing.
        if (onMessageConverseClickListener != null) {
            switch (v.getId()) {
                case R.id.bodyAvatar:
                    super.onClick(v);
                    break;
                case R.id.bodyContent:
                    // The listener receives the player view itself and the current adapter
                    // position, which can differ from the bound position after items move.
                    onMessageConverseClickListener.playVoice(bodyPlayer, getAdapterPosition());
                    break;
            }
        }
    }

    @Override
    public void onBind(Context context, int position, Message message, Message lastMessage, Message nextMessage) {
        super.onBind(context, position, message, lastMessage, nextMessage);
        // The send time is formatted to minute precision.
        bodyTime.setText(DateUtil.format(DateUtil.toDate(message.timeStamp), "yyyy-MM-dd HH:mm"));
        // The content click is wired here on each bind, with this holder as the listener.
        bodyContent.setOnClickListener(this);

        // leave the player untouched while its animation is running
        boolean immutable = false;
        // A view with no controller yet skips the running check and always gets a fresh player.
        if (bodyPlayer.getController() != null) {
            Animatable playerAnimate = bodyPlayer.getController().getAnimatable();
            if (playerAnimate != null && playerAnimate.isRunning()) {
                immutable = true;
            }
        }
        if (immutable) return;

        // The old controller is handed over so Fresco can reuse it for this request.
        bodyPlayer.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithResourceId(R.drawable.animated_voice_playing)
                        .build())

                .setOldController(bodyPlayer.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        // show the player still until it is clicked
                        if (anim != null) anim.stop();
                    }
                })
                .build());
    }
}
