package com.cydetra.todayDating.activity;

import android.view.View;

import com.hannesdorfmann.swipeback.SwipeBack.OnInterceptMoveEventListener;

/**
 * Decides whether a drag belongs to the image pager or to the swipe-back gesture.
 */
final class GalleryHdSwipeCheck implements OnInterceptMoveEventListener {
    final GalleryHdActivity activity;
    
    GalleryHdSwipeCheck(GalleryHdActivity galleryHdActivity) {
        this.activity = galleryHdActivity;
    }
    
    // The pager keeps the drag unless it is on its first page and the drag goes back
    @Override
    public final boolean isViewDraggable(View view, int dx) {
        // Any view other than the pager never claims the drag.
        return view == this.activity.container && (this.activity.container.getCurrentItem() != 0 || dx < 0);
    }
}
