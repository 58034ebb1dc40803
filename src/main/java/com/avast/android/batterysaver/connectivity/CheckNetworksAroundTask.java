package com.avast.android.batterysaver.connectivity;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.device.settings.toggle.Wifi;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks whether any saved Wi-Fi network appears in a scan, turning Wi-Fi on for the check if it
 * was off.
 */
public class CheckNetworksAroundTask implements Runnable {

    final private WifiManager wifiManager;

    final private Wifi wifi;

    final private CheckNetworksAroundCallback callback;

    /**
     * When true, Wi-Fi that this task switched on stays on if a configured network was found.
     */
    final private boolean onlyDisableIfNoNetwork;

    public interface CheckNetworksAroundCallback {

        public void onCheckResult(boolean networkAround);

    }

    public CheckNetworksAroundTask(Context context, Wifi wifi, CheckNetworksAroundCallback callback,
                                   boolean onlyDisableIfNoNetwork) {
        this.wifi = wifi;
        this.callback = callback;
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        this.onlyDisableIfNoNetwork = onlyDisableIfNoNetwork;
    }

    public void run() {
        boolean networkAround = checkConfiguredNetworksAround();

        // A null callback is allowed, and the check then only logs its result.
        if (callback != null) {
            callback.onCheckResult(networkAround);
        }
    }

    private boolean checkConfiguredNetworksAround() {
        Alfs.connectivity.debug("Checking for configured networks around.");

        // Get wifi state
        boolean wasWifiEnabled = wifi.isWifiEnabled();

        // Enable wifi
        if (!wasWifiEnabled) {
            Alfs.connectivity.debug("Wifi turned ON for check of networks around.");
            // Scanning needs Wi-Fi on. Whether it is switched back off depends on
            // onlyDisableIfNoNetwork, checked at the end.
            wifi.setWifiEnabledSync(true);
        }

        // Execute WiFi scan
        List<ScanResult> scanResults = wifi.scanNetworks(60);

        // Get list of configured networks from wifi manager
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();

        Alfs.connectivity.debug("Networks: " + (configuredNetworks != null ? configuredNetworks.size() : null) + ", "
                + "scan results: " + (scanResults != null ? scanResults.size() : null));

        boolean networkAround = false;
        // If either list is null, no comparison is made and the result is false.
        if (configuredNetworks != null && scanResults != null) {
            // Iterate through the scan results
            for (ScanResult scan : scanResults) {
                if (scan.SSID != null) {
                    // Check whether scan's SSID is in configured networks list
                    for (WifiConfiguration wifiConfig : configuredNetworks) {
                        String SSID = null;

                        if (wifiConfig.SSID != null) {
                            // Regex pattern extracting the SSID value, which may be in quotes
                            Pattern p = Pattern.compile("^\\\"?(.*?)\\\"?$");
                            Matcher m = p.matcher(wifiConfig.SSID);
                            if (m.find()) {
                                SSID = m.group(1);

                                // If it is used in scan results
                                if (scan.SSID.equals(SSID)) {
                                    // This SSID is present in both lists => set flag and don't search more
                                    networkAround = true;
                                    Alfs.connectivity.debug("Configured network '" + scan.SSID + "' around, signal: " + scan.level);
                                    break;
                                }
                            }
                        }
                    }

                    if (networkAround) {
                        // break loop if network has already been found
                        break;
                    }
                }
            }
        }

        if (!networkAround) {
            Alfs.connectivity.debug("No configured network around.");
        }

        // Disable wifi if needed
        if (!wasWifiEnabled && (!onlyDisableIfNoNetwork || !networkAround)) {
            Alfs.connectivity.debug("Wifi turned OFF after check of networks around.");
            wifi.setWifiEnabledSync(false);
        }

        return networkAround;
    }
}
