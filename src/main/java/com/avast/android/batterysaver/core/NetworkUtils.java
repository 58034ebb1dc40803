/*
 * Static network checks: the plain connected tests pass straight through to NetworkUtils2, while
 * the connecting-or-connected tests look only at the active network and its type.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state; the plain checks are NetworkUtils2's.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when the active network is connected (not necessarily to the internet).
     */
    public static boolean isConnected(Context context) {
        return NetworkUtils2.isOnline(context);
    }

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils2.isWifiConnected(context);
    }

    public static boolean isWifiConnectingOrConnected(Context context) {
        return isConnectingOrConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isMobileConnectingOrConnected(Context context) {
        return isConnectingOrConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Only the active network counts: if mobile data is active while Wi-Fi is still joining, the
     * Wi-Fi check gives false and the mobile one true; no active network gives false.
     */
    private static boolean isConnectingOrConnected(Context context, int type) {
        NetworkInfo info = NetworkUtils2.getActiveNetworkInfo(context);
        return info != null && info.getType() == type && info.isConnectedOrConnecting();
    }
}
