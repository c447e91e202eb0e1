/*
 * Feeds pinch gestures into the view's zoom, centred on the fingers' focus point.
 */
package com.cydetra.todayDating.rely.photodraweeview;

import android.view.ScaleGestureDetector;

/**
 * Pinch zoom of a PhotoDraweeView.
 */
final class PhotoScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final PhotoDraweeView view;

    PhotoScaleListener(PhotoDraweeView view) {
        this.view = view;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        view.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        // Returning true marks the step as handled, so the detector measures the next factor from
        // this span. That fits zoom, which multiplies each factor into the current scale.
        return true;
    }
}
