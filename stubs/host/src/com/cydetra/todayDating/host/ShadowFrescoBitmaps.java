package com.cydetra.todayDating.host;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in: a postprocessed image (the app's blur) is first copied by Fresco's native
 * Bitmaps.copyBitmap, which is not loaded on a JVM. The copy is done pixel by pixel instead.
 */
@Implements(className = "com.facebook.imagepipeline.nativecode.Bitmaps")
public class ShadowFrescoBitmaps {

    @Implementation
    public static void copyBitmap(Bitmap dest, Bitmap src) {
        final int[] pixels = new int[src.getWidth() * src.getHeight()];
        src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        dest.setPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
    }
}
