package com.cydetra.todayDating.activity;

import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

/**
 * Wraps the JPEG bytes as a multipart body and posts them to the album, linked to the avatar upload
 * of the given timestamp.
 */
final class ConverseUploadAlbumFunc
  implements Func1<byte[], Observable<RetroResult<RetroUserResult>>>
{
  final MessageConverseActivity activity;
  final long linker;

  ConverseUploadAlbumFunc(MessageConverseActivity activity, long linker)
  {
    this.activity = activity;
    this.linker = linker;
  }

  public final Observable<RetroResult<RetroUserResult>> call(byte[] bytes)
  {
    // The bytes come from the decode step and have already passed the non-empty filter.
    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
    return ApiClient.getUserService().postUserAlbum(this.linker, requestBody);
  }
}
