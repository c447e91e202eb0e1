/*
 * Shows a fixed album header tile: an image from a drawable resource id, and a title whose
 * visibility the caller supplies.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.adapter.HeaderHolder;

/**
 * 用户模板中用户相册样式。
 *
 */
@HolderLayout(holderResource = R.layout.holder_user_master_album_header)
public class UserMasterAlbumHeaderHolder extends HeaderHolder<Integer> {

    /**
     * 相册封面。
     */
    @ViewId(value = R.id.body_avatar)
    protected ImageView bodyAvatar;

    /**
     * 相册标题。
     */
    @ViewId(value = R.id.body_title)
    protected TextView bodyTitle;


    public UserMasterAlbumHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, int position, Integer imageResource, Integer titleVisibility, Integer next) {
        // The generic onBind slots are reused here. The item slot carries the drawable id, the
        // "last" slot carries a View visibility constant such as View.VISIBLE or View.GONE, and
        // "next" is unused. A null in either used slot fails when it is unboxed.
        bodyAvatar.setImageResource(imageResource);

        bodyTitle.setVisibility(titleVisibility);
    }

}
