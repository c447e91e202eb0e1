/*
 * Wraps each response body in a ProgressResponseBody so that reads of the body report progress to
 * the listener given at construction.
 */
package com.cydetra.todayDating.network.interceptor;

import java.io.IOException;

import com.cydetra.todayDating.network.ProgressListener;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 显示网络数据读入的进度.
 */
public final class ProgressInterceptor implements Interceptor {

  protected ProgressListener listener;

  public ProgressInterceptor(ProgressListener progressListener) {
    this.listener = progressListener;
  }

  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    // The request proceeds first; only the returned body is replaced, while status and headers are
    // kept.
    Response originalResponse = chain.proceed(chain.request());
    return originalResponse.newBuilder().body(
        new ProgressResponseBody(originalResponse.body(), listener)).build();
  }
}
