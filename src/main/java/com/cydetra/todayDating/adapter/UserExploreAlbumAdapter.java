/*
 * Recycler adapter over a Photo array given at construction. Each row gets a
 * UserExploreAlbumHolder created through injectChildHolder and bound with the photo at its
 * position. The count is the array length, or zero for a null array.
 */
package com.cydetra.todayDating.adapter;

import android.view.ViewGroup;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.holder.UserExploreAlbumHolder;
import com.cydetra.todayDating.model.Photo;

public final class UserExploreAlbumAdapter extends BaseRecyclerAdapter {
    protected Photo[] photos;

    public UserExploreAlbumAdapter(Photo[] photos) {
        this.photos = photos;
    }

    private UserExploreAlbumHolder createAlbumHolder(ViewGroup parent) {
        return (UserExploreAlbumHolder) super.injectChildHolder(UserExploreAlbumHolder.class, parent);
    }

    private void bindAlbumHolder(UserExploreAlbumHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The base bind runs first, then the position indexes photos directly, so the row count
        // must match the array; the photo is null only when the whole array is null.
        holder.onBind(GlSysApp.getInstance(), position, this.photos == null ? null : this.photos[position], null, null);
    }

    @Override
    public final BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAlbumHolder(parent);
    }

    @Override
    public final void onBindViewHolder(BaseHolder holder, int position) {
        bindAlbumHolder((UserExploreAlbumHolder) holder, position);
    }

    @Override
    public final int getItemCount() {
        return this.photos == null ? 0 : this.photos.length;
    }

}
