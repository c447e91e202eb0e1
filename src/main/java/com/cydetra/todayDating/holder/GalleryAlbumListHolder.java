/*
 * Grid cell for one photo of an album. onBind loads a 150 by 150 thumbnail, sets the check mark's
 * selected state from the photo, and makes this holder the click listener of both views. onClick
 * then sends a tap on the image to onPositionSelect and a tap on the check mark to onChildClick,
 * each with the adapter position.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BaseHolder;
import com.cydetra.todayDating.listener.HolderActionListener;
import com.cydetra.todayDating.model.Photo;
import com.cydetra.todayDating.util.image.ImageLoader;

/**
 * BodyHolder: 图片-图册-图片列表-Holder
 */
@HolderLayout(holderResource = R.layout.holder_gallery_album_list)
public class GalleryAlbumListHolder extends BaseHolder<Photo> {

    @ViewId(id = R.id.item_album_image)
    protected SimpleDraweeView bodyImage;

    @ViewId(id = R.id.item_album_image_checked)
    protected ImageView bodyImageChecked;

    protected HolderActionListener listener;

    public GalleryAlbumListHolder(View itemView) {
        super(itemView);
    }

    public void setOnGalleryClickListener(HolderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Until setOnGalleryClickListener is called, taps on either view do nothing.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.item_album_image:
                    // The position is read at click time, so it follows items that have moved.
                    // While a layout is pending, RecyclerView can return NO_POSITION.
                    listener.onPositionSelect(getAdapterPosition());
                    break;
                case R.id.item_album_image_checked:
                    listener.onChildClick(getAdapterPosition(), view);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBind(Context context, int position, Photo body, Photo previous, Photo next) {
        ImageLoader.loadResized(body.path, bodyImage, 150, 150);
        bodyImageChecked.setOnClickListener(this);
        bodyImageChecked.setSelected(body.selected);
        bodyImage.setOnClickListener(this);
    }


}
