/*
 * Holds the title TextView, which it looks up by the given id inside an inflated header row.
 */
package com.cydetra.todayDating.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * 页头保持器
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public HeaderViewHolder(View itemView, int headerTextResId) {
        super(itemView);
        // The id must exist in the header layout, or titleView is null and binding a title fails.
        titleView = (TextView) itemView.findViewById(headerTextResId);
    }
}
