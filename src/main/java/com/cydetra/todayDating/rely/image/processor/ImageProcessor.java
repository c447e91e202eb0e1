package com.cydetra.todayDating.rely.image.processor;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Fresco postprocessor that blurs the decoded photo. The result is cached under the blur radius,
 * so a photo shown again is not blurred again.
 */
public class ImageProcessor extends BasePostprocessor {

    /**
     * Blur radius in dp.
     */
    protected static final int RADIUS_DP = 8;

    protected final int radius;

    public ImageProcessor(Context context) {
        // Converted to pixels, with a minimum of 1 so a low density still blurs. For example,
        // density 3 gives 8 × 3 = 24 px.
        radius = Math.max(1, (int) (RADIUS_DP * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public String getName() {
        return "ImageProcessor";
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        // The key names the radius, so a cached result is reused only for the same radius.
        return new SimpleCacheKey("blur" + radius);
    }

    @Override
    public void process(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Two int buffers of width × height. A 1000 × 800 bitmap needs about 3.2 MB for each.
        int[] pixels = new int[width * height];
        int[] transposed = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The first pass blurs rows into transposed. The second pass swaps width and height, so it
        // blurs the columns and writes back in the original layout.
        blurRows(pixels, transposed, width, height, radius);
        blurRows(transposed, pixels, height, width, radius);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    /**
     * Box blur along each row. The result is written transposed, so a second pass over it blurs
     * the columns and turns the image back.
     */
    protected static void blurRows(int[] in, int[] out, int width, int height, int radius) {
        // Pixels averaged per output pixel. A radius of 24 gives 49.
        int window = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0;
            int r = 0;
            int g = 0;
            int b = 0;
            for (int i = -radius; i <= radius; i++) {
                // Indexes outside the row clamp to the edge pixel, so edges are not darkened by
                // missing neighbours.
                int p = in[row + Math.max(0, Math.min(i, width - 1))];
                // >>> keeps alpha unsigned; >> would give negative sums for alpha above 127.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // Integer division truncates. A sum of at most 255 × window fits in an int.
                out[x * height + y] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                // Slides the window one pixel: the pixel entering on the right is added and the
                // one leaving on the left is removed. Both indexes clamp at the edges.
                int add = in[row + Math.min(x + radius + 1, width - 1)];
                int remove = in[row + Math.max(x - radius, 0)];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }
}
