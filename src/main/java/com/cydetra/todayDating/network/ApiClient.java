/*
 * Builds one shared Retrofit setup and exposes five typed HTTP services through static getters.
 * The getters read ApiClientHolder.instance, so the first getter call constructs the client and
 * every later call returns the same service objects. Each request passes through the interceptors
 * in the order they are added: body-level logging, then ParamsInterceptor, then ApiInterceptor.
 * Responses are parsed by Jackson, and calls are adapted to RxJava Observables.
 */
package com.cydetra.todayDating.network;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.cydetra.todayDating.ApiConstants;
import com.cydetra.todayDating.network.interceptor.ApiInterceptor;
import com.cydetra.todayDating.network.interceptor.ParamsInterceptor;
import com.cydetra.todayDating.network.service.RetroActiveService;
import com.cydetra.todayDating.network.service.RetroApiClientService;
import com.cydetra.todayDating.network.service.RetroApiMessageService;
import com.cydetra.todayDating.network.service.RetroApiUserService;
import com.cydetra.todayDating.network.service.RetroPayService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Api访问的入口, 创建了网络链接的服务.
 */
public class ApiClient {

  /**
   * Log tag that ApiLogger uses, so this client's request logs appear under the simple class name.
   */
  static final String TAG = ApiClient.class.getSimpleName();

  /**
   * The constructor is public, but the static getters only ever use the holder's instance. A
   * separately constructed ApiClient gets its own OkHttp client and its own service objects.
   */
  public ApiClient() {
    // Encapsulate the OkHttp client with all the configurations needed to interact with the
    // server.
    OkHttpClient okClientHttp =
        new OkHttpClient.Builder().connectTimeout(15L, TimeUnit.SECONDS) //
            .addInterceptor(new HttpLoggingInterceptor(new ApiLogger(this)).setLevel(HttpLoggingInterceptor.Level.BODY)) //
            .addInterceptor(new ParamsInterceptor()).addInterceptor(new ApiInterceptor()).build();

    // Unknown JSON properties are ignored instead of failing deserialization, so extra server
    // fields do not break model classes such as UserQuestion. Relative endpoint paths resolve
    // against ApiConstants.friendApiUrl.
    this.retrofit = //
        new retrofit2.Retrofit.Builder().client(okClientHttp) //
            .addConverterFactory(
                JacksonConverterFactory.create(
                    new ObjectMapper().configure(
                        DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false))) //
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //
            .baseUrl(ApiConstants.friendApiUrl).build();
    // Each service interface is turned into a proxy once here, and the getters below hand out
    // these same objects.
    this.userService = this.retrofit.create(RetroApiUserService.class);
    this.messageService = this.retrofit.create(RetroApiMessageService.class);
    this.clientService = this.retrofit.create(RetroApiClientService.class);
    this.activeService = this.retrofit.create(RetroActiveService.class);
    this.payService = this.retrofit.create(RetroPayService.class);
  }

  /**
   * 获取用户相关的HTTP请求Service.
   * 
   * @return 用户相关的HTTP请求Service
   */
  public static RetroApiUserService getUserService() {
    // Reading the holder's static field is what triggers lazy construction of the single client on
    // first use.
    return ApiClientHolder.instance.userService;
  }

  /**
   * 获取消息相关的HTTP请求Service.
   * 
   * @return 消息相关的HTTP请求Service
   */
  public static RetroApiMessageService getMessageService() {
    return ApiClientHolder.instance.messageService;
  }

  /**
   * 获取系统相关的HTTP请求Service.
   * 
   * @return 系统相关的HTTP请求Service
   */
  public static RetroApiClientService getClientService() {
    return ApiClientHolder.instance.clientService;
  }

  /**
   * 获取活动相关的HTTP请求Service.
   * 
   * @return 活动相关的HTTP请求Service
   */
  public static RetroActiveService getActiveService() {
    return ApiClientHolder.instance.activeService;
  }

  /**
   * 获取支付相关的HTTP请求Service.
   * 
   * @return 支付相关的HTTP请求Service
   */
  public static RetroPayService getPayService() {
    return ApiClientHolder.instance.payService;
  }

  /**
   * 用户服务.
   */
  protected RetroApiUserService userService;
  /**
   * 消息服务
   */
  protected RetroApiMessageService messageService;
  /**
   * Retrofit.
   */
  protected Retrofit retrofit;
  /**
   * 系统服务
   */
  protected RetroApiClientService clientService;
  /**
   * 活动服务
   */
  protected RetroActiveService activeService;
  /**
   * 支付服务
   */
  protected RetroPayService payService;
}
