package com.avast.android.batterysaver.core;

import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

public class ConnectivityState {

    private final NetworkInfo firstNetworkInfo;

    private final NetworkInfo secondNetworkInfo;

    private final NetworkInfo thirdNetworkInfo;

    private final WifiInfo wifiInfo;

    /**
     * metered and connected are stored exactly as the caller passes them. Nothing here derives
     * them from the network infos.
     */
    private final boolean metered;

    private final boolean connected;

    public ConnectivityState(NetworkInfo firstNetworkInfo, NetworkInfo secondNetworkInfo,
                             NetworkInfo thirdNetworkInfo, WifiInfo wifiInfo,
                             boolean connected, boolean metered) {
        this.firstNetworkInfo = firstNetworkInfo;
        this.secondNetworkInfo = secondNetworkInfo;
        this.thirdNetworkInfo = thirdNetworkInfo;
        this.wifiInfo = wifiInfo;
        this.connected = connected;
        this.metered = metered;
    }

    /**
     * A null on either side counts as not matching, so two missing networks never compare as the
     * same type.
     */
    public boolean isFirstAndThirdSameType() {
        if ((firstNetworkInfo == null) || (thirdNetworkInfo == null)) {
            return false;
        }

        return (firstNetworkInfo.getType() == thirdNetworkInfo.getType());
    }

    /**
     * Same rule as above: any null NetworkInfo gives false.
     */
    public boolean isFirstAndSecondSameType() {
        if ((firstNetworkInfo == null) || (secondNetworkInfo == null)) {
            return false;
        }

        return (firstNetworkInfo.getType() == secondNetworkInfo.getType());
    }
}
