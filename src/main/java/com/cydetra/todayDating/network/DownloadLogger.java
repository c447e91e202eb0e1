/*
 * Logging sink for downloads: each line from the logging interceptor goes to Timber at debug
 * level, tagged with DownloadService.TAG.
 */
package com.cydetra.todayDating.network;

import timber.log.Timber;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 打印网络下载请求的信息, 用于调试.
 */
final class DownloadLogger implements HttpLoggingInterceptor.Logger {

  final DownloadService service;

  DownloadLogger(DownloadService service) {
    this.service = service;
  }

  @Override
  public final void log(String message) {
    Timber.tag(DownloadService.TAG).d(message);
  }
}
