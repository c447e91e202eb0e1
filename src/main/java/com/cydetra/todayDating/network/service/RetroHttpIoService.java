/*
 * Fetches whatever lies at the URL given per call. @Streaming leaves the body unbuffered, for the
 * caller to read and close.
 */
package com.cydetra.todayDating.network.service;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 下载文件的HTTP请求.
 */
public interface RetroHttpIoService {

  @Streaming
  @GET
  Observable<ResponseBody> download(@Url String url);
}
