package com.cydetra.todayDating.view;

/**
 * Moves the pager to its initial page once the pages exist.
 */
final class GalleryPositionRunnable implements Runnable {

    final GalleryHdContainer container;

    GalleryPositionRunnable(GalleryHdContainer container) {
        this.container = container;
    }

    @Override
    public final void run() {
        // initialPosition is read when this runs, not when it is created.
        container.setCurrentItem(container.initialPosition, false);
    }
}
