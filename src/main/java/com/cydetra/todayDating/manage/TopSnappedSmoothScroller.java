package com.cydetra.todayDating.manage;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 * Smooth scroller that lines the target item up with the top edge.
 */
final class TopSnappedSmoothScroller extends LinearSmoothScroller {

    TopSnappedSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        // Aligns the item's top with the list's top, not with whichever edge needs the least
        // scrolling.
        return SNAP_TO_START;
    }
}
