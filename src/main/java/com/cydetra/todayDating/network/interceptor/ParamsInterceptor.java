package com.cydetra.todayDating.network.interceptor;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.cydetra.todayDating.GlSysApp;
import com.cydetra.todayDating.manage.UserSessionStore;
import com.cydetra.todayDating.util.ChannelUtil;
import com.cydetra.todayDating.util.DeviceInfo;
import com.cydetra.todayDating.util.JsonHelper;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加HTTP请求后台附加的参数.
 */
public class ParamsInterceptor implements Interceptor {

  static final String TAG = ParamsInterceptor.class.getSimpleName();

  @Override
  public final Response intercept(Interceptor.Chain chain) throws IOException {
    Response response;
    // Only form-encoded bodies are rewritten; other requests, including ones without a body, pass
    // through untouched.
    if (false == (chain.a().d() instanceof FormBody)) {
      response = chain.proceed(chain.a());
    } else {
      Request.Builder builder = chain.a().e();
      builder.a("Content-type", "application/x-www-form-urlencoded;");
      builder.a("Connection", "Close");
      FormBody oldBody = (FormBody) chain.a().d();

      // Every original form field is folded into one JSON object, sent as the single "data" field.
      ObjectNode root = JsonHelper.getInstance().newObjectNode();
      for (int i = 0, n = oldBody.a(); i < n; i++) {
        root.put(oldBody.a(i), oldBody.b(i));
      }
      // The session key travels both inside the JSON data and as a separate form field.
      root.put("sessionKey", UserSessionStore.getInstance().getSessionKey(GlSysApp.getInstance()));
      FormBody newBody =
          new FormBody.Builder()
              .b("data",
                  JsonHelper.getInstance().toJson(root))
              .b("platform", "ANDROID")
              .b("version",
                  DeviceInfo.getVersionName(GlSysApp.getInstance()))
              .b("screenWidth", String.valueOf(GlSysApp.screenWidth))
              .b("screenHeight",
                  String.valueOf(GlSysApp.screenHeight))
              .b("uid", DeviceInfo.getMacAddress())
              .b("pid",
                  ChannelUtil.getChannel(GlSysApp.getInstance()).pid)
              .b("cid",
                  ChannelUtil.getChannel(GlSysApp.getInstance()).cid).b("sessionKey",
                  UserSessionStore.getInstance().getSessionKey(GlSysApp.getInstance()))
              .a("build", DeviceInfo.getBuildInfo())
              .a("telephone", DeviceInfo.getPhoneInfo()).a();

      // The method is forced to POST to carry the new body, whatever the original method was.
      response = chain.proceed(builder.method("POST", newBody).a());
    }
    return response;
  }
}
