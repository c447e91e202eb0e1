package com.cydetra.todayDating.fragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.functions.Func1;

import com.cydetra.todayDating.network.ApiClient;

final class AlbumUploadFunc
    implements Func1 {

    final UserMasterFragment fragment;


  final long linker;
    
      AlbumUploadFunc(UserMasterFragment fragment, long linker) {
          this.fragment = fragment;
          this.linker = linker;
      }
    
    /**
     * Expects the compressed JPEG bytes and returns the upload Observable, which the pipeline
     * flattens; linker goes with each upload.
     */
    @Override
    public final Object call(Object obj) {
      byte[] asByteArray = (byte[])obj;
      return ApiClient.getUserService().postUserAlbum(linker, RequestBody.create(MediaType.parse("multipart/form-data"), asByteArray));
    }
  }
