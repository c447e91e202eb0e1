/*
 * Maps compressed image bytes to the user service's album upload request, serving as the flatMap
 * step in UserMasterFragment.doUploadUserAlbum. The bytes are sent as a multipart/form-data body.
 */
package com.cydetra.todayDating.fragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;

import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.result.RetroResult;
import com.cydetra.todayDating.network.result.RetroUserResult;

final class AlbumUploadFunc
    implements Func1<byte[], Observable<RetroResult<RetroUserResult>>> {

    final UserMasterFragment fragment;


  /**
   * Sent unchanged as the first argument of postUserAlbum; both calls in UserMasterFragment pass
   * -1 here.
   */
  final long linker;
    
      AlbumUploadFunc(UserMasterFragment fragment, long linker) {
          this.fragment = fragment;
          this.linker = linker;
      }
    
    @Override
    public final Observable<RetroResult<RetroUserResult>> call(byte[] bytes) {
      return ApiClient.getUserService().postUserAlbum(linker, RequestBody.create(MediaType.parse("multipart/form-data"), bytes));
    }
  }
