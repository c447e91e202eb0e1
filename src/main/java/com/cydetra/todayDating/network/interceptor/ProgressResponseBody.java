/*
 * Response body that delegates type and length to the wrapped body, but routes reading through a
 * ProgressSource. The ProgressSource reads the listener and the wrapped body's length through this
 * object.
 */
package com.cydetra.todayDating.network.interceptor;

import com.cydetra.todayDating.network.ProgressListener;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

/**
 * {@link ProgressInterceptor}专属的{@link ResponseBody}.
 */
public final class ProgressResponseBody extends ResponseBody {

  protected ResponseBody responseBody;
  protected ProgressListener listener;
  protected BufferedSource bufferedSource;

  public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
    this.responseBody = responseBody;
    this.listener = listener;
  }

  @Override
  public final MediaType contentType() {
    return responseBody.contentType();
  }

  @Override
  public final long contentLength() {
    return responseBody.contentLength();
  }

  @Override
  public final BufferedSource source() {
    // The buffered source is created once and cached, so repeated source() calls share one byte
    // counter instead of restarting progress.
    if (bufferedSource == null) {
      bufferedSource = Okio.buffer(new ProgressSource(this, responseBody.source()));
    }
    return bufferedSource;
  }
}
