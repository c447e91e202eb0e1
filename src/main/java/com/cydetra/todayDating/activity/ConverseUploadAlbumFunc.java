package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.network.ApiClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.functions.Func1;

/**
 * Wraps the JPEG bytes as a multipart body and posts them to the album of the given user.
 */
final class ConverseUploadAlbumFunc
  implements Func1
{
  final MessageConverseActivity activity;
  final long userId;

  ConverseUploadAlbumFunc(MessageConverseActivity paramMessageConverseActivity, long paramLong)
  {
    this.activity = paramMessageConverseActivity;
    this.userId = paramLong;
  }

  public final Object call(Object paramObject)
  {
    byte[] arrayOfByte = (byte[])paramObject;
    long l = this.userId;
    // The bytes come from the decode step and have already passed the non-empty filter.
    RequestBody localRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), arrayOfByte);
    return ApiClient.getUserService().postUserAlbum(l, localRequestBody);
  }
}
