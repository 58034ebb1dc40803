package com.avast.android.batterysaver.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network utility methods.
 */
public final class NetworkUtils2 {

	/**
	 * Returns active NetworkInfo instance, if any network connection is made. This doesn't check whether device is
	 * connected to the internet. Returns null, if no active connection is made.
	 *
	 * @param context any Context subclass
	 * @return  the information for the network that is currently being used by the device, or null if there's no
	 * network connection
	 */
	public static NetworkInfo getActiveNetworkInfo(Context context) {
		// A null ConnectivityManager yields null here instead of throwing, so every caller must
		// handle null.
		ConnectivityManager connManager = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return connManager == null ? null : connManager.getActiveNetworkInfo();
	}

	/**
	 * Checks whether the device itself is connected to a network (not necessarily to the internet).
	 *
	 * @param context any Context subclass.
	 * @return true if the device is connected to a network.
	 */
	public static boolean isOnline(Context context) {
		NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
		// A null NetworkInfo counts as offline.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Checks whether the device itself is connected to a Wi-Fi network (not necessarily to the internet).
	 *
	 * @param context any Context subclass.
	 * @return whether the device is connected to the Wi-Fi.
	 */
	public static boolean isWifiConnected(Context context) {
		NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
		// The active network has only one type, so at most one of the Wi-Fi and mobile checks is
		// true for a given read.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected()
				&& activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * Checks whether the device itself is connected to a mobile network (not necessarily to the internet).
	 * Not that multiple network types can be active at the same time.
	 *
	 * @param context any Context subclass.
	 * @return whether the device is connected to a mobile network.
	 */
	public static boolean isMobileConnected(Context context) {
		NetworkInfo activeNetworkInfo = getActiveNetworkInfo(context);
		return activeNetworkInfo != null && activeNetworkInfo.isConnected()
				&& activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/**
	 * Checks whether the device itself is connected to a "fast" connection. Fast connection includes WI-FI and 4G,
	 * slow connection includes EDGE.
	 *
	 * @param context any Context subclass.
	 * @return whether the connection is fast or not.
	 */
	public static boolean isFastConnection(Context context) {
		NetworkInfo activeInfo = getActiveNetworkInfo(context);
		// Offline always counts as slow, whatever the last network type was.
		return activeInfo != null && activeInfo.isConnected() && isFastNetworkType(
				activeInfo.getType(), activeInfo.getSubtype());
	}

	/**
	 * Checks whether current network type is fast according to defined criteria.
	 *
	 * @param type state's type.
	 * @param subtype network's subtype.
	 * @return whether the network is fast or not.
	 */
	public static boolean isFastNetworkType(int type, int subtype) {
		// Any type other than Wi-Fi or mobile, such as Ethernet or Bluetooth, is reported as slow.
		switch (type) {
			case ConnectivityManager.TYPE_WIFI:
				return true;
			case ConnectivityManager.TYPE_MOBILE:
				switch (subtype) {
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						return false;
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_LTE:
					case TelephonyManager.NETWORK_TYPE_UMTS:
						return true;
					// Subtypes not listed here, including ones added in newer platform releases,
					// count as slow until they are added to the fast group.
					default:
						return false;
				}
			default:
				return false;
		}
	}

	/**
	 * Creates complex string which describes network availability and conditions
	 */
	public static String getNetworkState(final Context context) {
		// Each flag is a separate read of the active network, so they come from four separate
		// snapshots.
		final boolean online = isOnline(context);
		final boolean fast= isFastConnection(context);
		final boolean wifi = isWifiConnected(context);
		final boolean mobile = isMobileConnected(context);

		StringBuffer sb = new StringBuffer();
		// The output is "offline", or "online-<speed>-<type>", for example "online-fast-wifi".
		// When the network is neither Wi-Fi nor mobile, the string ends in a dash, as in
		// "online-slow-".
		if (online) {
			sb.append("online");
			sb.append('-');
			if (fast) {
				sb.append("fast");
			} else {
				sb.append("slow");
			}
			sb.append('-');
			if (wifi) {
				sb.append("wifi");
			}
			if (mobile) {
				sb.append("mobile");
			}
		} else {
			sb.append("offline");
		}
		return sb.toString();
	}
}
