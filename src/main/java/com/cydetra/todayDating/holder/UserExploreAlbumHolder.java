/*
 * Shows one album photo in a holder whose root view is itself the SimpleDraweeView. A null Photo
 * leaves the view untouched, so a recycled view keeps whatever image it showed before.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BaseHolder;
import com.cydetra.todayDating.model.Photo;
import com.cydetra.todayDating.util.image.ImageLoader;

@HolderLayout(holderResource = R.layout.holder_user_explore_album)
public class UserExploreAlbumHolder extends BaseHolder<Photo> {
    protected SimpleDraweeView bodyAvatar;

    /**
     * Basic constructor
     *
     * @param itemView the item view
     */
    public UserExploreAlbumHolder(View itemView) {
        super(itemView);
        // The cast requires the layout's root view to be a SimpleDraweeView.
        this.bodyAvatar = (SimpleDraweeView)itemView;
    }

    @Override
    public void onBind(Context context, int position, Photo bean, Photo prefix, Photo suffix) {
    	if (null != bean) {
    		ImageLoader.loadUri(bean.url, bodyAvatar);

    	}
    }

}
