/*
 * Row holder for one photo album in the gallery picker. onBind loads the album's last photo as a
 * 150 by 150 cover, shows the album name and fills a localised count string with the album's size.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BaseHolder;
import com.cydetra.todayDating.model.GalleryAlbum;
import com.cydetra.todayDating.util.image.ImageLoader;

/**
 * BodyHolder: 图片-图册-图片主体（图册）-Holder
 */
@HolderLayout(holderResource = R.layout.holder_gallery_album)
public class GalleryAlbumHolder extends BaseHolder<GalleryAlbum> {

    @ViewId(id = R.id.item_album_image)
    protected SimpleDraweeView bodyImage;

    @ViewId(id = R.id.item_body_title)
    protected TextView bodyTitle;

    @ViewId(id = R.id.item_body_sub_title)
    protected TextView bodySubTitle;

    public GalleryAlbumHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, int position, GalleryAlbum body, GalleryAlbum previous, GalleryAlbum next) {
        // 最后一张
        // The cover is the album's last photo, so an empty album would have no cover image to
        // load.
        ImageLoader.loadResized(body.last().path, bodyImage, 150, 150);
        bodyTitle.setText(body.name);
        // The album size is the format argument of td_glGallerySelectorAlbumLength; an album of 12
        // photos passes 12.
        bodySubTitle.setText(context.getString(R.string.td_glGallerySelectorAlbumLength, body.size()));
    }
}
