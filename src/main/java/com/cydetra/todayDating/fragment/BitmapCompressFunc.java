/*
 * Decodes the image at a file path and re-encodes it as JPEG bytes; it is the map step before
 * NonEmptyBytesFilter in the album upload chain. It returns null instead of bytes when decoding
 * gives no bitmap or runs out of memory.
 */
package com.cydetra.todayDating.fragment;

import android.graphics.Bitmap;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.util.BitmapDecoder;
import com.cydetra.todayDating.util.Logger;

import java.io.ByteArrayOutputStream;

import rx.functions.Func1;

final class BitmapCompressFunc
    implements Func1<String, byte[]> {

    final UserMasterFragment fragment;
    
      BitmapCompressFunc(UserMasterFragment fragment) {

        this.fragment = fragment;
      }

    
    @Override
    public final byte[] call(String path) {
        return compressToBytes(path);
    }

    private byte[] compressToBytes(String path) {
      byte[] buffer = null;
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      try {
        Bitmap sourceBitmap = BitmapDecoder.decode(path);
        if (sourceBitmap != null) {
          // JPEG at quality 80 of 100; a null bitmap skips this, so buffer stays null.
          sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
          buffer = byteArrayOutputStream.toByteArray();
        }
      } catch (OutOfMemoryError e) {
        Logger.error("Exception when decode an image...%s", e);
        fragment.showToast(R.string.user_base_upload_character_memory_error);
      } finally {
          // Runs on both paths; closing a ByteArrayOutputStream has no effect on its data, so the
          // toByteArray result is already complete.
          try {
              byteArrayOutputStream.close();
          } catch (Exception e) {

          }
      }
      return buffer;
    }
  }
