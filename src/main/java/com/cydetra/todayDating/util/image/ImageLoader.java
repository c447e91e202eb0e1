/*
 * Static helpers that point a Fresco SimpleDraweeView at an image from a resource id, a URI string
 * or a bare local file path, each by building a URI, request or controller and handing it to the
 * view. The controller-based loads pass the view's current controller as the old one so Fresco can
 * reuse it. When the view is a PhotoDraweeView, they also attach a size listener that reports the
 * decoded image's width and height back to it. loadResized also downsamples and auto-rotates local
 * files.
 */
package com.cydetra.todayDating.util.image;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.rely.image.processor.ImageProcessor;
import com.cydetra.todayDating.rely.photodraweeview.PhotoDraweeView;

/**
 * 图片加载类
 * 对应具体的图片加载库
 */
public final class ImageLoader {

    public static void loadResource(int resId, SimpleDraweeView view) {
        // The request builder only serves to turn the resource id into a resource URI; the request
        // itself is dropped after its source URI is read.
        view.setImageURI(ImageRequestBuilder.newBuilderWithResourceId(resId)
                .build()
                .getSourceUri());
    }

    public static void loadUri(String uri, SimpleDraweeView view) {
        // Null or empty input clears the view's image rather than being parsed.
        if (TextUtils.isEmpty(uri)) {
            view.setImageURI((String) null);
        } else {
            view.setImageURI(Uri.parse(uri));
        }
    }

    public static void loadPhoto(String photoUri, SimpleDraweeView view) {
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController()).setUri(Uri.parse(photoUri));
        // The listener is attached only for PhotoDraweeView, because its callback casts the view
        // to that type.
        if (view instanceof PhotoDraweeView) {
            controllerBuilder.setControllerListener(new PhotoSizeListener(view));
        }
        view.setController(controllerBuilder.build());
    }

    public static void loadUriWithCache(String uri, SimpleDraweeView view) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                .setPostprocessor(new ImageProcessor(GlSysApp.getInstance()))
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }

    public static void loadResized(String localUri, SimpleDraweeView view, int w, int h) {
        if (w > 0 && h > 0) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + localUri))
                    .setResizeOptions(new ResizeOptions(w, h))
                    .setAutoRotateEnabled(true)
                    .build();
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setOldController(view.getController()).setImageRequest(request);
            if (view instanceof PhotoDraweeView) {
                controllerBuilder.setControllerListener(new PreviewSizeListener(view));
            }
            view.setController(controllerBuilder.build());
        } else if (w == -1 || h == -1) {
            view.setImageURI(Uri.parse("file://" + localUri));
        }
    }
}
