/*
 * Logging sink that sends each line from OkHttp's logging interceptor to Timber at debug level,
 * tagged with ApiClient.TAG.
 */
package com.cydetra.todayDating.network;

import timber.log.Timber;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 打印网络请求的信息, 用于调试.
 */
final class ApiLogger implements HttpLoggingInterceptor.Logger {

  final ApiClient client;

  ApiLogger(ApiClient client) {
    this.client = client;
  }

  @Override
  public final void log(String message) {
    Timber.tag(ApiClient.TAG).d(message);
  }
}
