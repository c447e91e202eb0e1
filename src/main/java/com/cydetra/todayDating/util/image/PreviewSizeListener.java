/*
 * Fresco controller listener used by ImageLoader.loadResized: when the final, possibly downsampled
 * image is set, it forwards that image's width and height to the PhotoDraweeView it wraps.
 */
package com.cydetra.todayDating.util.image;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.cydetra.todayDating.rely.photodraweeview.PhotoDraweeView;

final class PreviewSizeListener extends BaseControllerListener<ImageInfo> {

    final SimpleDraweeView view;

    PreviewSizeListener(SimpleDraweeView view) {
        this.view = view;
    }

    @Override
    public final void onFinalImageSet(String id, ImageInfo info, Animatable anim) {
        super.onFinalImageSet(id, info, anim);
        // The cast below relies on ImageLoader creating this listener only for PhotoDraweeView
        // instances; a null info skips it.
        if (info != null) {
            ((PhotoDraweeView) view).update(info.getWidth(), info.getHeight());
        }
    }
}
