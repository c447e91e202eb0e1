/*
 * Forwarding source that keeps a running byte count and notifies the body's listener after every
 * read call.
 */
package com.cydetra.todayDating.network.interceptor;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * 下载进度调用的Source.
 */
final class ProgressSource extends ForwardingSource {

  final ProgressResponseBody body;
  long bytesRead = 0;

  ProgressSource(ProgressResponseBody body, Source source) {
    super(source);
    this.body = body;
  }

  @Override
  public final long read(Buffer sink, long byteCount) throws IOException {
    long read = super.read(sink, byteCount);
    // At end of stream read returns -1, which adds nothing. Reads of 8192 then 4000 bytes report
    // 8192, then 12192.
    bytesRead += read != -1 ? read : 0;
    if (body.listener != null) {
      body.listener.onProgress(bytesRead, body.responseBody.contentLength());
      body.listener.onData(sink.readByteArray());
    }
    return read;
  }
}
