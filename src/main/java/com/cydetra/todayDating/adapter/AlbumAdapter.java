/*
 * Lists the device's photo albums in a recycler view, one GalleryAlbumHolder row per album.
 * GalleryLoader fills the adapter's list once, in the constructor, using the application context.
 * Nothing here reloads or replaces the albums, so a new adapter is needed to show later changes.
 */
package com.cydetra.todayDating.adapter;

import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.GalleryAlbumHolder;
import com.cydetra.todayDating.model.GalleryAlbum;
import com.cydetra.todayDating.util.GalleryLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's photo albums, read from the media store once when the adapter is created.
 */
public final class AlbumAdapter extends BaseRecyclerAdapter {

    protected List<GalleryAlbum> albums = new ArrayList<GalleryAlbum>();

    public AlbumAdapter() {
        GalleryLoader.loadAlbums(GlSysApp.getInstance(), albums);
    }

    public final GalleryAlbum getAlbum(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return albums == null ? null : albums.get(position);
    }

    @Override
    public final int getItemCount() {
        return albums == null ? 0 : albums.size();
    }

    @Override
    public final BaseHolder createTypedHolder(ViewGroup parent, int viewType) {
        return (GalleryAlbumHolder) super.injectChildHolder(GalleryAlbumHolder.class, parent);
    }

    @Override
    public final void onBindViewHolder(BaseHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        ((GalleryAlbumHolder) viewHolder).onBind(GlSysApp.getInstance(), position, getAlbum(position), null, null);
    }
}
