/*
 * Binds a photo message. It shows the send time and loads the image whose URI string is held in
 * message.detail into bodyPhoto. When the final image arrives, it resizes the view to the image's
 * own pixel dimensions. The holder adds no click handling of its own.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.model.Message;
import com.cydetra.todayDating.util.DateUtil;

@HolderLayout(holderResource = R.layout.holder_converse_photo)
public class MessageConversePhotoHolder extends MessageConverseHolder {

    @ViewId(id = R.id.bodyAvatar)
    protected SimpleDraweeView bodyAvatar;

    @ViewId(id = R.id.bodyPhoto)
    protected SimpleDraweeView bodyPhoto;

    @ViewId(id = R.id.bodyTime)
    protected TextView bodyTime;

    public MessageConversePhotoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, int position, Message message, Message lastMessage, Message nextMessage) {
        super.onBind(context, position, message, lastMessage, nextMessage);
        bodyTime.setText(DateUtil.format(DateUtil.toDate(message.timeStamp), "yyyy-MM-dd HH:mm"));

        // The detail field is read as the image's URI string.
        Uri uri = Uri.parse(message.detail);
        // No old controller is passed, so each bind builds a new controller for the new URI.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        // size the view to the loaded image
                        ViewGroup.LayoutParams lp = bodyPhoto.getLayoutParams();
                        // The sizes are raw image pixels with no density scaling. For example, a
                        // 640 by 480 image makes the view 640 by 480 px, replacing whatever size
                        // the previous image left.
                        lp.width = imageInfo.getWidth();
                        lp.height = imageInfo.getHeight();
                        bodyPhoto.setLayoutParams(lp);
                    }
                })
                .build();
        // Attaching the controller starts loading, and the listener above runs when the final
        // image is set.
        bodyPhoto.setController(controller);
    }
}
