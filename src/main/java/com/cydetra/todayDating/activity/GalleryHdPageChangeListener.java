/*
 * Forwards each ViewPager page selection in GalleryHdActivity to updateCounter, passing the
 * zero-based index of the new page.
 */
package com.cydetra.todayDating.activity;

import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;

final class GalleryHdPageChangeListener extends SimpleOnPageChangeListener {
    final GalleryHdActivity activity;
    
    GalleryHdPageChangeListener(GalleryHdActivity galleryHdActivity) {
        this.activity = galleryHdActivity;
    }
    
    @Override
    public final void onPageSelected(int position) {
        this.activity.updateCounter(position);
    }
}
