package com.cydetra.todayDating.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import timber.log.Timber;

/**
 * 网络连接变化的广播, 以及查询当前连接的方法.
 */
public class NetConnChangeReceiver extends BroadcastReceiver {

  static final String TAG = NetConnChangeReceiver.class.getSimpleName();

  @Override
  public void onReceive(Context context, Intent intent) {
    Timber.tag(TAG).d("connectivity changed, wifi::%s", isWifiConnected(context));
  }

  public static boolean isWifiConnected(Context context) {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
  }
}
