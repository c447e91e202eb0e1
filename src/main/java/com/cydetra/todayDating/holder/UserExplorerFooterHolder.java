/*
 * Footer row for the user explorer list, typed to UserInfo. It only passes its view to BodyHolder
 * and adds no fields or binding of its own.
 */
package com.cydetra.todayDating.holder;

import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.adapter.BodyHolder;
import com.cydetra.todayDating.model.UserInfo;

@HolderLayout(holderResource = R.layout.holder_user_explorer_footer)
public class UserExplorerFooterHolder extends BodyHolder<UserInfo> {

    /**
     * Basic constructor
     *
     * @param itemView the item view
     */
    public UserExplorerFooterHolder(View itemView) {
        super(itemView);
    }

}
