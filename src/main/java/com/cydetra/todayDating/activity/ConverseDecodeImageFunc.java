/*
 * Decodes the image file at the given path into a bitmap and re-encodes it as JPEG at quality 80,
 * giving the bytes to the next Rx step. The result is null when the decoder returns no bitmap or
 * memory runs out. On running out of memory it also logs the error and shows the upload-error
 * toast.
 */
package com.cydetra.todayDating.activity;

import android.graphics.Bitmap;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.util.BitmapDecoder;
import com.cydetra.todayDating.util.Logger;

import java.io.ByteArrayOutputStream;

import rx.functions.Func1;

final class ConverseDecodeImageFunc
  implements Func1<String, byte[]>
{
  final MessageConverseActivity activity;

  ConverseDecodeImageFunc(MessageConverseActivity activity)
  {
    this.activity = activity;
  }

  private byte[] decodeImage(String path)
  {
    byte[] bytes = null;
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    try
    {
      Bitmap bitmap = BitmapDecoder.decode(path);
      if (bitmap != null)
      {
        // 80 is the JPEG quality on the 0 to 100 scale that Bitmap.compress takes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
        bytes = outputStream.toByteArray();
      }
    }
    catch (OutOfMemoryError error)
    {
      Logger.error("Exception when decode an image...%s", new Object[] { error });
      this.activity.showToast(R.string.td_userHintUploadError);
    }
    finally
    {
      try
      {
        outputStream.close();
      }
      catch (Exception ignored)
      {
      }
    }
    return bytes;
  }

  public final byte[] call(String path)
  {
    return decodeImage(path);
  }
}
