/*
 * Binds one photo tile of a user's album: it loads photo.url into the tile and shows the
 * bodyPhotoCheck label only when the photo's status is CHECK. A null photo skips binding entirely,
 * so a recycled tile keeps the image and label it showed before.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.adapter.BodyHolder;
import com.cydetra.todayDating.model.Photo;
import com.cydetra.todayDating.util.image.ImageLoader;

@HolderLayout(holderResource = R.layout.holder_user_master_album_body)
public class UserMasterAlbumBodyHolder extends BodyHolder<Photo> {

    @ViewId(value = R.id.body_avatar)
    protected SimpleDraweeView bodyAvatar;

    @ViewId(value = R.id.body_photo_check)
    protected TextView bodyPhotoCheck;

    public UserMasterAlbumBodyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, int position, Photo photo, Photo last, Photo next) {
        if (photo != null) {
            ImageLoader.loadUri(photo.url, bodyAvatar);

            // A null status, ENABLE and any other value all hide the label, and only CHECK shows
            // it. The label is set on every bind with a non-null photo, so such a tile never keeps
            // a label from an earlier item.
            if (photo.status != null) {
                switch (photo.status) {
                    case ENABLE:
                        bodyPhotoCheck.setVisibility(View.GONE);
                        break;
                    case CHECK:
                        bodyPhotoCheck.setVisibility(View.VISIBLE);
                        break;
                    default:
                        bodyPhotoCheck.setVisibility(View.GONE);
                        break;
                }
            } else {
                bodyPhotoCheck.setVisibility(View.GONE);
            }
        }
    }

}
