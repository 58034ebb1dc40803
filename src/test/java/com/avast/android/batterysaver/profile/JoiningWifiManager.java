package com.avast.android.batterysaver.profile;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * The phone's Wi-Fi as a person sees it: switched on near a network the user joined before, it
 * connects to it and says so (NETWORK_STATE_CHANGED, sticky as the platform sends it); switched off, it is connected to nothing.
 */
@Implements(WifiManager.class)
public class JoiningWifiManager extends ShadowWifiManager {

    @Implementation
    @Override
    protected boolean setWifiEnabled(boolean enabled) {
        boolean result = super.setWifiEnabled(enabled);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setNetworkId(-1);
        if (enabled && getScanResults() != null) {
            for (WifiConfiguration known : getConfiguredNetworks()) {
                for (ScanResult around : getScanResults()) {
                    if (known.SSID.equals("\"" + around.SSID + "\"")) {
                        shadowOf(info).setSSID(known.SSID);
                        shadowOf(info).setNetworkId(known.networkId);
                    }
                }
            }
        }
        setConnectionInfo(info);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_INFO, info));
        return result;
    }
}
