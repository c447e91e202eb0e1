/*
 * Gathers device identity details and returns them as strings: a hardware address from the network
 * interfaces, the app's version name, and two JSON texts built through JsonHelper from telephony
 * data and from Build fields. The hardware address is kept in a static field after the first
 * successful lookup, so later calls skip the interface scan. The JSON methods read fresh values on
 * every call and turn any exception into an empty string.
 */
package com.cydetra.todayDating.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.cydetra.todayDating.GlSysApp;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 设备信息类
 */
public final class DeviceInfo {
	/**
	 * Holds the lowercase hex address once found. It stays null until the first call and is set to
	 * "" when no matching interface has an address.
	 */
	private static String cachedMacAddress = null;

	/**
	 * 获取Mac地址，取第一个找到的wlan0或rev_rmnet0接口
	 */
	public static String getMacAddress() {
		// Both null and "" count as empty here, so a lookup that stored "" is run again on the
		// next call.
		if (TextUtils.isEmpty(cachedMacAddress)) {
			try {
				// Interfaces are visited in the order the system lists them. The first wlan0 or
				// rev_rmnet0 with a non-null address wins, and the name match ignores case.
				for (NetworkInterface networkInterface : Collections
						.list(NetworkInterface.getNetworkInterfaces())) {
					if (networkInterface.getName().equalsIgnoreCase("wlan0")) {
						byte[] hardwareAddress = networkInterface
								.getHardwareAddress();

						if (hardwareAddress != null) {
							StringBuilder builder = new StringBuilder();

							for (Byte octet : hardwareAddress) {
								// Each boxed byte prints as two hex digits with no separator, and
								// negative bytes are shown unsigned, so the bytes 0x00 0x1A 0xFF
								// give "001aff".
								builder.append(String.format("%02x", octet));
							}

							cachedMacAddress = builder.toString();
							return cachedMacAddress;
						}
					} else if (networkInterface.getName().equalsIgnoreCase(
							"rev_rmnet0")) {
						byte[] hardwareAddress = networkInterface
								.getHardwareAddress();

						if (hardwareAddress != null) {
							StringBuilder builder = new StringBuilder();
							for (Byte octet : hardwareAddress) {
								builder.append(String.format("%02x", octet));
							}
							cachedMacAddress = builder.toString();
							return cachedMacAddress;
						}
					}
				}
			} catch (Exception e) {
				// A failure while listing interfaces falls through to the empty result below.
				e.printStackTrace();
			}

			cachedMacAddress = "";

			return cachedMacAddress;
		}

		return cachedMacAddress;
	}

	/**
	 * 获取版本号
	 */
	public static String getVersionName(Context context) {
		PackageManager pm = context.getPackageManager();
		String versionName = null;
		try {
			// Flag 0 asks only for the basic package record, which already carries versionName.
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.log(e.toString());
		}
		// Null when the package lookup fails.
		return versionName;
	}

	/**
	 * 获取手机信息
	 */
	public static String getPhoneInfo() {
		String result = "";

		// Any exception from the telephony calls, such as one thrown when a permission is not
		// granted, is swallowed and leaves result as "".
		try {
			TelephonyManager telephonyManager = (TelephonyManager) GlSysApp
					.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
			ObjectNode phoneInfo = JsonHelper.getInstance().newObjectNode();

			phoneInfo.put("deviceId", telephonyManager.getDeviceId());
			phoneInfo.put("deviceSoftwareVersion",
					telephonyManager.getDeviceSoftwareVersion());
			phoneInfo.put("line1Number", telephonyManager.getLine1Number());
			phoneInfo.put("networkCountryIso",
					telephonyManager.getNetworkCountryIso());
			phoneInfo.put("networkOperator",
					telephonyManager.getNetworkOperator());
			phoneInfo.put("networkOperatorName",
					telephonyManager.getNetworkOperatorName());
			phoneInfo.put("phoneType", telephonyManager.getPhoneType());
			phoneInfo.put("simCountryIso", telephonyManager.getSimCountryIso());
			phoneInfo.put("simOperator", telephonyManager.getSimOperator());
			phoneInfo.put("simOperatorName",
					telephonyManager.getSimOperatorName());
			phoneInfo.put("simSerialNumber",
					telephonyManager.getSimSerialNumber());
			phoneInfo.put("simState", telephonyManager.getSimState());
			phoneInfo.put("subscriberId", telephonyManager.getSubscriberId());
			phoneInfo.put("voiceMailNumber",
					telephonyManager.getVoiceMailNumber());

			// Only a GSM location has lac and cellid; other types leave them out.
			CellLocation cell = telephonyManager.getCellLocation();
			if (cell instanceof GsmCellLocation) {
				GsmCellLocation location = (GsmCellLocation) cell;
				phoneInfo.put("lac", location.getLac());
				phoneInfo.put("cellid", location.getCid());
			}

			// toJson returns null if serialization fails, so null is also a possible result.
			result = JsonHelper.getInstance().toJson(phoneInfo);
		} catch (Exception e) {
		}

		return result;
	}
	
	/**
	 * 获取手机设备信息
	 */
	public static String getBuildInfo() {
		String result = "";

		try {
			ObjectNode version = JsonHelper.getInstance().newObjectNode();

			version.put("INCREMENTAL", Build.VERSION.INCREMENTAL);
			version.put("RELEASE", Build.VERSION.RELEASE);
			version.put("CODENAME", Build.VERSION.CODENAME);
			version.put("SDK_INT", Build.VERSION.SDK_INT);

			ObjectNode build = JsonHelper.getInstance().newObjectNode();

			// Version fields go into a nested VERSION object rather than at the top level of the
			// JSON.
			build.set("VERSION", version);
			build.put("UNKNOWN", Build.UNKNOWN);
			build.put("ID", Build.ID);
			build.put("DISPLAY", Build.DISPLAY);
			build.put("PRODUCT", Build.PRODUCT);
			build.put("DEVICE", Build.DEVICE);
			build.put("BOARD", Build.BOARD);
			build.put("MANUFACTURER", Build.MANUFACTURER);
			build.put("BRAND", Build.BRAND);
			build.put("MODEL", Build.MODEL);
			build.put("BOOTLOADER", Build.BOOTLOADER);
			build.put("HARDWARE", Build.HARDWARE);
			build.put("SERIAL", Build.SERIAL);
			build.put("TYPE", Build.TYPE);
			build.put("TAGS", Build.TAGS);
			build.put("FINGERPRINT", Build.FINGERPRINT);
			build.put("RadioVersion", Build.getRadioVersion());
			build.put("TIME", Build.TIME);
			build.put("USER", Build.USER);
			build.put("HOST", Build.HOST);

			// As in getPhoneInfo, an exception gives "" and a serialization failure gives null.
			result = JsonHelper.getInstance().toJson(build);
		} catch (Exception e) {
		}

		return result;
	}
}
