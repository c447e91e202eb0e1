package com.cydetra.todayDating.network;

import app.log.TagLog;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 打印网络请求的信息, 用于调试.
 */
final class ApiLogger implements HttpLoggingInterceptor.Logger {

  /**
   * Kept only to tie the logger to its client; log does not use it.
   */
  final ApiClient outer;

  ApiLogger(ApiClient client) {
    this.outer = client;
  }

  @Override
  public final void log(String message) {
    TagLog.tag(ApiClient.TAG).log(message);
  }
}
