package com.cydetra.todayDating.network.interceptor;

import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.manage.UserSessionStore;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给没有表单的HTTP请求添加sessionKey.
 */
public class ApiInterceptor implements Interceptor {

  /**
   * Runs after ParamsInterceptor, which puts the session key into every form body. The others,
   * the multipart photo uploads, would reach the server without a session, so they carry it as
   * the query parameter sessionKey.
   */
  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    // Form bodies already carry the key, so the request passes unchanged.
    if (request.body() instanceof FormBody) {
      return chain.proceed(request);
    }
    // A request with no body, such as a GET, also lands here and gets the key, since only FormBody
    // is exempt.
    HttpUrl url = request.url().newBuilder()
        .addQueryParameter("sessionKey", UserSessionStore.getSessionKey(GlSysApp.getInstance()))
        .build();
    // Only the URL changes; newBuilder keeps the method, headers and body.
    return chain.proceed(request.newBuilder().url(url).build());
  }
}
