/*
 * Adapter for a photo album list in which every row is a GalleryAlbumListHolder. Both the untyped
 * and the typed create and bind entry points funnel into createHolder and bindHolder, so all rows
 * follow one path. Photos are copied into a list the adapter owns.
 */
package com.cydetra.todayDating.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.GalleryAlbumListHolder;
import com.cydetra.todayDating.listener.HolderActionListener;
import com.cydetra.todayDating.model.Photo;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片浏览器列表型适配器
 */
public final class GalleryAlbumAdapter extends BaseRecyclerAdapter {

    protected HolderActionListener galleryClickListener;
    protected List<Photo> photos = new ArrayList<Photo>();


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((GalleryAlbumListHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    @Override
    public final void onBindViewHolder(BaseHolder viewHolder, int position) {
        bindHolder((GalleryAlbumListHolder) viewHolder, position);
    }

    @Override
    public final BaseHolder createTypedHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }


    public final void setGalleryClickListener(HolderActionListener listener) {
        this.galleryClickListener = listener;
    }


    /**
     * Copies the given photos, so later changes to the caller's list are not seen; a null or empty
     * argument just clears the list. No change notification is sent here.
     */
    public final void setPhotos(List<Photo> _photos) {
        photos.clear();
        if (!ArrayUtil.isEmpty(_photos)) {
            photos.addAll(_photos);
        }
    }

    public final List<Photo> getPhotos() {
        return photos;
    }

    public final Photo getPhoto(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list; the null check never
        // fires because the list is created with the adapter.
        return photos == null ? null : photos.get(position);
    }


    @Override
    public final int getItemCount() {
        return photos == null ? 0 : photos.size();
    }


    private GalleryAlbumListHolder createHolder(ViewGroup parent) {
        // May return null if reflective injection fails.
        return (GalleryAlbumListHolder) super.injectChildHolder(GalleryAlbumListHolder.class, parent);
    }

    private void bindHolder(GalleryAlbumListHolder holder, int position) {
        // Sets the position tag on the row before the holder binds.
        super.onBindViewHolder(holder, position);
        // The listener is set on each bind, so a listener changed later reaches rows as they
        // rebind.
        holder.setOnGalleryClickListener(galleryClickListener);
        // Gallery rows get no neighbouring photos, only their own.
        holder.onBind(GlSysApp.getInstance(), position, getPhoto(position), null, null);
    }

}
