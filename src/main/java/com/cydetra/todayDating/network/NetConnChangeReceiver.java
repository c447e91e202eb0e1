/*
 * Tells whether the active network is a connected Wi-Fi link; a missing connectivity service or no
 * active network gives false.
 */
package com.cydetra.todayDating.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 查询当前网络连接的方法.
 */
public class NetConnChangeReceiver {

  public static boolean isWifiConnected(Context context) {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    // Mobile data and other network types give false even when connected.
    return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
  }
}
