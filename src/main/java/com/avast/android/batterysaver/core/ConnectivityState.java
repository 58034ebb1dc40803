package com.avast.android.batterysaver.core;

import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

public class ConnectivityState {

    private final NetworkInfo activeNetworkInfo;

    private final NetworkInfo mobileNetworkInfo;

    private final NetworkInfo wifiNetworkInfo;

    private final WifiInfo wifiInfo;

    /**
     * noConnectivity and failover are stored exactly as the caller passes them. Nothing here derives
     * them from the network infos.
     */
    private final boolean noConnectivity;

    private final boolean failover;

    public ConnectivityState(NetworkInfo activeNetworkInfo, NetworkInfo mobileNetworkInfo,
                             NetworkInfo wifiNetworkInfo, WifiInfo wifiInfo,
                             boolean failover, boolean noConnectivity) {
        this.activeNetworkInfo = activeNetworkInfo;
        this.mobileNetworkInfo = mobileNetworkInfo;
        this.wifiNetworkInfo = wifiNetworkInfo;
        this.wifiInfo = wifiInfo;
        this.failover = failover;
        this.noConnectivity = noConnectivity;
    }

    /**
     * A null on either side counts as not matching, so two missing networks never compare as the
     * same type.
     */
    public boolean isWifiActive() {
        if ((activeNetworkInfo == null) || (wifiNetworkInfo == null)) {
            return false;
        }

        return (activeNetworkInfo.getType() == wifiNetworkInfo.getType());
    }

    /**
     * Same rule as above: any null NetworkInfo gives false.
     */
    public boolean isMobileActive() {
        if ((activeNetworkInfo == null) || (mobileNetworkInfo == null)) {
            return false;
        }

        return (activeNetworkInfo.getType() == mobileNetworkInfo.getType());
    }
}
