/*
 * Retrofit declarations of the two active calls; each posts the page number and gets back the
 * envelope whose items hold the packages.
 */
package com.cydetra.todayDating.network.service;

import com.cydetra.todayDating.network.result.RetroActiveListResult;
import com.cydetra.todayDating.network.result.RetroResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 活动相关的HTTP请求.
 */
public interface RetroActiveService {

  /**
   * As a form post, this call gets no sessionKey query parameter from ApiInterceptor.
   */
  @FormUrlEncoded
  @POST("active/index")
  Observable<RetroResult<RetroActiveListResult>> postActiveIndex(@Field("page") int page);

  @FormUrlEncoded
  @POST("active/package")
  Observable<RetroResult<RetroActiveListResult>> postActivePackage(@Field("page") int page);
}
