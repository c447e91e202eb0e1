package com.cydetra.todayDating.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.UserMasterAlbumBodyHolder;
import com.cydetra.todayDating.holder.UserMasterAlbumHeaderHolder;
import com.cydetra.todayDating.model.Photo;

/**
 * The own album strip: an upload cell first, then one cell per photo.
 */
public final class ImageListAdapter extends SectionedAdapter {

    protected Photo[] photos;

    public ImageListAdapter(Photo[] photos) {
        // Position 0 is the upload cell, so photo i sits at position i + 1.
        this.hasHeader = true;
        // The array is kept by reference, not copied.
        this.photos = photos;
    }

    /**
     * The upload cell plus one row per photo; a null array gives the upload cell alone.
     */
    @Override
    public final int getItemCount() {
        // Example: 3 photos give 4 rows; a null or empty array gives 1.
        return (this.photos == null ? 0 : this.photos.length) + 1;
    }

    @Override
    protected final HeaderHolder createHeaderHolder(ViewGroup parent) {
        return (UserMasterAlbumHeaderHolder) super.injectChildHolder(UserMasterAlbumHeaderHolder.class, parent);
    }

    @Override
    protected final BodyHolder createBodyHolder(ViewGroup parent, int viewType) {
        return (UserMasterAlbumBodyHolder) super.injectChildHolder(UserMasterAlbumBodyHolder.class, parent);
    }

    /**
     * The upload cell shows its title only while the album is empty. Body positions are offset by
     * the upload cell.
     */
    @Override
    public final void onBindViewHolder(BaseHolder holder, int position) {
        // Sets the position tag before either holder binds.
        super.onBindViewHolder(holder, position);
        if (holder instanceof UserMasterAlbumHeaderHolder) {
            ((UserMasterAlbumHeaderHolder) holder).onBind(GlSysApp.getInstance(), position,
                    android.R.drawable.ic_input_add, getItemCount() == 1 ? View.VISIBLE : View.GONE, null);
        } else if (holder instanceof UserMasterAlbumBodyHolder) {
            ((UserMasterAlbumBodyHolder) holder).onBind(GlSysApp.getInstance(), position, this.photos[position - 1], null, null);
        }
    }
}
