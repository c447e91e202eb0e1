package com.cydetra.todayDating.activity;

import android.graphics.Bitmap;

import com.cydetra.todayDating.util.BitmapDecoder;
import com.cydetra.todayDating.util.Logger;

import java.io.ByteArrayOutputStream;

import rx.functions.Func1;

/**
 * Maps an image path to JPEG bytes at quality 80, or null when decoding fails.
 */
final class ConverseDecodeImageFunc
  implements Func1
{
  final MessageConverseActivity activity;

  ConverseDecodeImageFunc(MessageConverseActivity paramMessageConverseActivity)
  {
    this.activity = paramMessageConverseActivity;
  }

  /**
   * Returns null when the decoder gives no bitmap or memory runs out; the toast is shown from this
   * step.
   */
  private byte[] decodeImage(String paramString)
  {
    byte[] arrayOfByte = null;
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    try
    {
      Bitmap localBitmap = BitmapDecoder.decode(paramString);
      if (localBitmap != null)
      {
        localBitmap.compress(Bitmap.CompressFormat.JPEG, 80, localByteArrayOutputStream);
        arrayOfByte = localByteArrayOutputStream.toByteArray();
      }
    }
    catch (OutOfMemoryError localOutOfMemoryError)
    {
      Logger.error("Exception when decode an image...%s", new Object[] { localOutOfMemoryError });
      this.activity.showToast(2131099921);
    }
    finally
    {
      // Closing the byte stream is best effort, and a failure here is ignored.
      try
      {
        localByteArrayOutputStream.close();
      }
      catch (Exception localException)
      {
      }
    }
    return arrayOfByte;
  }

  public final Object call(Object paramObject)
  {
    return decodeImage((String)paramObject);
  }
}
