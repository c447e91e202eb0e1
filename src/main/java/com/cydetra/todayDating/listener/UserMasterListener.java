/*
 * Click callbacks split into header taps, each reported with a position, and body taps. Of the
 * body taps, one carries no data and the other carries a UserMasterBodyData.
 */
package com.cydetra.todayDating.listener;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetra.todayDating.holder.UserMasterBodyHolder;

public interface UserMasterListener {

    void onHeaderAvatarClick(View avatarView, int position);

    void onHeaderMemberClick(View view, int position);

    /**
     * albumHolder is passed as the album item's RecyclerView.ViewHolder rather than a View.
     */
    void onHeaderAlbumClick(RecyclerView.ViewHolder albumHolder, int position);

    void onHeaderPercentClick(View percentView, int position);

    void onBodyUserStatusClick();

    void onBodyClick(UserMasterBodyHolder.UserMasterBodyData data);
}
