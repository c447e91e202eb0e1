package com.cydetra.todayDating.util.image;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.a.a.d;
import com.facebook.drawee.view.SimpleDraweeView;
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

    /**
     * Builds a request for a drawable resource id, so app resources go through the same pipeline
     * as remote images.
     */
    public static void loadResource(int resId, SimpleDraweeView view) {
        view.setImageURI(ImageRequestBuilder.a(resId)
                .m()
                .b());
    }

    /**
     * A null or empty uri clears the view instead of being parsed, so no request is made for it.
     */
    public static void loadUri(String uri, SimpleDraweeView view) {
        if (TextUtils.isEmpty(uri)) {
            view.setImageURI((String) null);
        } else {
            view.setImageURI(Uri.parse(uri));
        }
    }

    /**
     * photoUri is parsed with no empty check, so it must be non-null; Uri.parse throws on null.
     */
    public static void loadPhoto(String photoUri, SimpleDraweeView view) {
        d controllerBuilder = ((d) com.facebook.drawee.a.a.a_2.a()
                .a(view.b())).a(Uri.parse(photoUri));
        // Only a PhotoDraweeView gets the size listener, because the listener casts its view to
        // that type.
        if (view instanceof PhotoDraweeView) {
            controllerBuilder.a(new PhotoSizeListener(view));
        }
        view.setController(controllerBuilder.g());
    }

    public static void loadUriWithCache(String uri, SimpleDraweeView view) {
        ImageRequest request = ImageRequestBuilder.a(Uri.parse(uri))
                .a(new ImageProcessor(GlSysApp.getInstance()))
                .m();
        com.facebook.drawee.a.a.b controller = (com.facebook.drawee.a.a.b) ((d) ((d) com.facebook.drawee.a.a.a_2.a()
                .a(request))
                .a(view.b()))
                .g();
        view.setController(controller);
    }

    /**
     * Both sizes positive: decode resized to w x h. Either one -1: load the full file. Any other
     * mix, such as 0 and 5, leaves the view unchanged.
     */
    public static void loadResized(String localUri, SimpleDraweeView view, int w, int h) {
        if (w > 0 && h > 0) {
            ImageRequest request = ImageRequestBuilder.a(Uri.parse("file://" + localUri))
                    .a(new com.facebook.imagepipeline.common.c(w, h))
                    .c()
                    .m();
            d controllerBuilder = (d) ((d) com.facebook.drawee.a.a.a_2.a()
                    .a(view.b())).a(request);
            if (view instanceof PhotoDraweeView) {
                controllerBuilder.a(new PreviewSizeListener(view));
            }
            view.setController(controllerBuilder.g());
        } else if (w == -1 || h == -1) {
            view.setImageURI(Uri.parse("file://" + localUri));
        }
    }
}
