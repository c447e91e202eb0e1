/*
 * Rewrites every form-encoded request into the server's envelope format. Requests whose body is
 * not a FormBody pass through unchanged. For form bodies, the fields are copied into a JSON
 * object, and the session key is added to it. That JSON is sent as the single "data" field,
 * together with platform, app version, screen size, device, channel and session fields, and the
 * method is forced to POST.
 */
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
    // This also covers bodiless requests such as GET, since a null body is not an instance of
    // FormBody.
    if (false == (chain.request().body() instanceof FormBody)) {
      response = chain.proceed(chain.request());
    } else {
      Request.Builder builder = chain.request().newBuilder();
      builder.header("Content-type", "application/x-www-form-urlencoded;");
      builder.header("Connection", "Close");
      FormBody oldBody = (FormBody) chain.request().body();

      // ObjectNode.put replaces existing keys, so if a form repeats a name, the last value wins.
      // For example, fields a=1 and b=2 become data={"a":"1","b":"2","sessionKey":…}.
      ObjectNode root = JsonHelper.getInstance().newObjectNode();
      for (int i = 0, n = oldBody.size(); i < n; i++) {
        root.put(oldBody.name(i), oldBody.value(i));
      }
      // The session key is placed both inside the JSON data and as a separate top-level form field
      // below.
      root.put("sessionKey", UserSessionStore.getInstance().getSessionKey(GlSysApp.getInstance()));
      FormBody newBody =
          new FormBody.Builder()
              .add("data",
                  JsonHelper.getInstance().toJson(root))
              .add("platform", "ANDROID")
              .add("version",
                  DeviceInfo.getVersionName(GlSysApp.getInstance()))
              .add("screenWidth", String.valueOf(GlSysApp.screenWidth))
              .add("screenHeight",
                  String.valueOf(GlSysApp.screenHeight))
              .add("uid", DeviceInfo.getMacAddress())
              .add("pid",
                  ChannelUtil.getChannel(GlSysApp.getInstance()).pid)
              .add("cid",
                  ChannelUtil.getChannel(GlSysApp.getInstance()).cid).add("sessionKey",
                  UserSessionStore.getInstance().getSessionKey(GlSysApp.getInstance()))
              .add("build", DeviceInfo.getBuildInfo())
              .add("telephone", DeviceInfo.getPhoneInfo()).build();

      // The original URL and headers are kept from the builder, with the two headers set above.
      response = chain.proceed(builder.method("POST", newBody).build());
    }
    return response;
  }
}
