/*
 * Declares the Retrofit endpoints for client-wide content: launcher data, the about page,
 * feedback, and paged help and security articles with their details. Every call is a form-encoded
 * POST whose path has no leading slash, so it is resolved against the base URL of the Retrofit
 * instance that builds this interface. Each answer arrives wrapped in RetroResult inside an
 * Observable.
 */
package com.cydetra.todayDating.network.service;

import com.cydetra.todayDating.model.AppLauncher;
import com.cydetra.todayDating.model.ClientAbout;
import com.cydetra.todayDating.model.ClientHelp;
import com.cydetra.todayDating.model.ClientSecurity;
import com.cydetra.todayDating.model.ClientTimeStamp;
import com.cydetra.todayDating.network.result.RetroListResult;
import com.cydetra.todayDating.network.result.RetroResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 系统相关的HTTP请求.
 */
public interface RetroApiClientService {

  @FormUrlEncoded
  @POST("client/launcher")
  Observable<RetroResult<AppLauncher>> postClientAppLauncher(@Field("type") int type);

  @FormUrlEncoded
  @POST("client/about")
  Observable<RetroResult<ClientAbout>> postClientAbout(@Field("type") int type);

  @FormUrlEncoded
  @POST("client/feedback")
  Observable<RetroResult<ClientTimeStamp>> postClientFeedback(@Field("content") String content,
      @Field("contact") String contact);

  /**
   * The two list endpoints take a page number and wrap their items in RetroListResult. The
   * matching detail call then fetches one of those items by its numeric id.
   */
  @FormUrlEncoded
  @POST("client/help")
  Observable<RetroResult<RetroListResult<ClientHelp>>> postClientHelp(@Field("page") int page);

  @FormUrlEncoded
  @POST("client/helpDetail")
  Observable<RetroResult<ClientHelp>> postClientHelpDetail(@Field("id") int id);

  @FormUrlEncoded
  @POST("client/security")
  Observable<RetroResult<RetroListResult<ClientSecurity>>> postClientSecurity(
      @Field("page") int page);

  @FormUrlEncoded
  @POST("client/securityDetail")
  Observable<RetroResult<ClientSecurity>> postClientSecurityDetail(@Field("id") int id);
}
