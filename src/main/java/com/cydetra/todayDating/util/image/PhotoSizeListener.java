/*
 * Fresco controller listener used by ImageLoader.loadPhoto: once the final image is set, it passes
 * the decoded width and height to the PhotoDraweeView it was built for.
 */
package com.cydetra.todayDating.util.image;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.cydetra.todayDating.rely.photodraweeview.PhotoDraweeView;

final class PhotoSizeListener extends BaseControllerListener<ImageInfo> {

    final SimpleDraweeView view;

    PhotoSizeListener(SimpleDraweeView view) {
        this.view = view;
    }

    @Override
    public final void onFinalImageSet(String id, ImageInfo info, Animatable anim) {
        super.onFinalImageSet(id, info, anim);
        // A null info skips the update, so the view keeps its previous size data.
        if (info != null) {
            ((PhotoDraweeView) view).update(info.getWidth(), info.getHeight());
        }
    }
}
