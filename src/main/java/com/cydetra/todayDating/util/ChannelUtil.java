package com.cydetra.todayDating.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The distribution channel the build was made for, sent with every request: the product id (pid)
 * and the channel id (cid), read from the manifest's meta-data CHANNEL_PID and CHANNEL_CID.
 */
public final class ChannelUtil {
	public static final String DEFAULT_PID = "1";
	public static final String DEFAULT_CID = "c1";

	private static Channel channel;

	public static synchronized Channel getChannel(Context context) {
		// Read once and then kept for the life of the process.
		if (channel == null) {
			Bundle metaData = null;
			try {
				ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA);
				metaData = info.metaData;
			} catch (PackageManager.NameNotFoundException e) {
				// Both values then fall back to their defaults.
				e.printStackTrace();
			}
			channel = new Channel(read(metaData, "CHANNEL_PID", DEFAULT_PID), read(metaData, "CHANNEL_CID", DEFAULT_CID));
		}
		return channel;
	}

	/**
	 * aapt stores a numeric meta-data value as a number, so the value is read as any object.
	 */
	private static String read(Bundle metaData, String key, String defaultValue) {
		Object value = metaData == null ? null : metaData.get(key);
		// A CHANNEL_PID of 12 comes back as an Integer and becomes "12".
		return value == null ? defaultValue : String.valueOf(value);
	}

	public static final class Channel {
		public final String pid;
		public final String cid;

		Channel(String pid, String cid) {
			this.pid = pid;
			this.cid = cid;
		}
	}
}
