/*
 * Runs file downloads with a per-call progress callback. Because the listener is bound into the
 * interceptor chain, each download call builds its own OkHttp client and Retrofit instance instead
 * of sharing ApiClient's. Response bytes flow through ProgressInterceptor, which reports to the
 * supplied listener as they are read.
 */
package com.cydetra.todayDating.network;

import com.cydetra.todayDating.ApiConstants;
import com.cydetra.todayDating.network.interceptor.ProgressInterceptor;
import com.cydetra.todayDating.network.service.RetroHttpIoService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Observable;

public class DownloadService {

  static final String TAG = String.format("Network[%s]", DownloadService.class.getSimpleName());

  protected RetroHttpIoService service;

  /**
   * The constructor is private, so download is the only entry point. The 30-second connect timeout
   * is longer than ApiClient's 15 seconds.
   */
  private DownloadService(final ProgressListener progressListener) {
    OkHttpClient okClientHttp =
        new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS) //
            .addInterceptor(new HttpLoggingInterceptor(new DownloadLogger(this)).setLevel(
                HttpLoggingInterceptor.Level.BODY)) //
            .addInterceptor(new ProgressInterceptor(progressListener)).build();
    Retrofit retrofit = new Retrofit.Builder().client(okClientHttp) //
        .addConverterFactory(JacksonConverterFactory.create()) //
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //
        .baseUrl(ApiConstants.friendApiUrl).build();
    service = retrofit.create(RetroHttpIoService.class);
  }

  /**
   * Retrofit's RxJava adapter defers the request until the returned Observable is subscribed.
   */
  public static Observable<ResponseBody> download(final ProgressListener progressListener, final String url) {
    return new DownloadService(progressListener).service.download(url);
  }
}
