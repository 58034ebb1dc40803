package com.avast.android.batterysaver.connectivity;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.batterysaver.logging.LogTags;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class checking for available configured networks around.
 */
public class NetworkAvailabilityChecker implements Runnable {

    /**
     * Receives the result on the thread that runs run().
     */
    public interface Callback {
        /**
         * Called when Wifi signal of configured network was found or not.
         *
         * @param found True if there was found configured network around.
         */
        void onResult(boolean found);
    }

    private final Callback callback;

    private final WifiManager wifiManager;

    private final WifiController wifiController;

    /**
     * Only matters when this class itself switched Wifi on.
     */
    private final boolean keepOnIfFound;

    /**
     * @param wifiController Controller used to switch Wifi on/off and to read scan results.
     * @param callback Callback informing about availability of the network.
     * @param keepOnIfFound If true and the configured network is detected, Wifi switched on will be
     *            kept so. If false, Wifi switched on by this class is always switched off again.
     */
    public NetworkAvailabilityChecker(Context context, WifiController wifiController,
            Callback callback, boolean keepOnIfFound) {
        this.wifiController = wifiController;
        this.callback = callback;
        // Uses the application context so the checker holds no reference to a shorter-lived
        // context.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                Context.WIFI_SERVICE);

        this.keepOnIfFound = keepOnIfFound;
    }

    @Override
    public void run() {
        boolean available = checkConfiguredNetworks();
        // A null callback is allowed, and the check still runs with its Wifi side effects.
        if (callback != null) {
            callback.onResult(available);
        }
    }

    /**
     * @return True if the configured network is in the range, false otherwise.
     */
    private boolean checkConfiguredNetworks() {
        LogTags.CONNECTIVITY.debug("Checking for configured networks around.");

        // Remembers the original state so only Wifi switched on here is switched off again.
        boolean enable = wifiController.isEnabled();
        if (!enable) {
            LogTags.CONNECTIVITY.debug("Wifi turned ON for check of networks around.");
            wifiController.setEnabled(true);
        }

        @SuppressWarnings("deprecation")
        List<ScanResult> results = wifiController.getScanResults(60);

        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();

        LogTags.CONNECTIVITY.debug("Networks: "
                + (configuredNetworks != null ? configuredNetworks.size() : null)
                + ", scan results: " + (results != null ? results.size() : null));

        boolean ret = false;
        // If either list is null, the result is false.
        if ((configuredNetworks != null) && (results != null)) {
            for (ScanResult result : results) {
                if (result.SSID == null) {
                    continue;
                }

                for (WifiConfiguration configuredNetwork : configuredNetworks) {
                    if (configuredNetwork.SSID == null) {
                        continue;
                    }

                    // strip the double quotes (set by Android to configured networks)
                    Pattern pattern = Pattern.compile("^\\\"?(.*?)\\\"?$");
                    // Strips one optional leading and trailing quote. A stored "Home" in quotes
                    // becomes Home, while an unquoted Home stays unchanged.
                    Matcher matcher = pattern.matcher(configuredNetwork.SSID);
                    if (!matcher.find()) {
                        continue;
                    }

                    String configuredNetworkSsid = matcher.group(1);
                    // Exact, case-sensitive comparison with the scanned SSID.
                    if (result.SSID.equals(configuredNetworkSsid)) {
                        // enough to find one configured network around
                        LogTags.CONNECTIVITY.debug("Configured network '" + result.SSID
                                + "' around, signal: " + result.level);
                        ret = true;
                        break;
                    }
                }

                // Stops scanning results after the first match.
                if (ret) {
                    break;
                }
            }
        }

        if (!ret) {
            LogTags.CONNECTIVITY.debug("No configured network around.");
        }

        // keep Wifi on only if requested and a configured network was found
        if (!enable && !(keepOnIfFound && ret)) {
            LogTags.CONNECTIVITY.debug("Wifi turned OFF after check of networks around.");
            // Wifi that was already on is never touched. If it was off, it stays on only when
            // keepOnIfFound is set and a network matched. Otherwise it is switched off.
            wifiController.setEnabled(false);
        }

        return ret;
    }

}
