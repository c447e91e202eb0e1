/*
 * A footer row for the staggered fate grid that spans every column and shows no user data. Each
 * bind casts the item view's existing params to StaggeredGridLayoutManager.LayoutParams, so they
 * must be of that type or null. When they are null it creates match-parent params, then marks them
 * full-span and writes them back to the view.
 */
package com.cydetra.todayDating.holder;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BodyHolder;
import com.cydetra.todayDating.model.UserInfo;

@HolderLayout(holderResource = R.layout.holder_user_list_fate_footer)
public class UserListFateFooterHolder extends BodyHolder<UserInfo> {

    public UserListFateFooterHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(Context context, int position, UserInfo user, UserInfo last, UserInfo next) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        if (layoutParams == null)
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                    StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT, StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT);

        // Without full span, the footer would take up a single column like a normal card.
        layoutParams.setFullSpan(true);

        itemView.setLayoutParams(layoutParams);

        // Tags the item view with the Integer -1. Nothing in this class reads the tag back.
        itemView.setTag(-1);
    }
}
