package com.cydetra.todayDating.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image files for upload at a reduced size.
 */
public final class BitmapDecoder {
	/**
	 * Longest side kept, in pixels: enough for a photo on the phone, and it keeps the upload and the
	 * decoding memory small.
	 */
	public static final int MAX_SIDE = 1280;

	/**
	 * Returns null when the file is missing or not an image.
	 */
	public static Bitmap decode(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size and allocates no pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// A missing or non-image file yields no positive size.
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			return null;
		}
		int sampleSize = 1;
		// The factor doubles until the longest side fits. A 4000px side gives 4, which decodes at
		// 1000px.
		while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}
}
