package com.avast.android.batterysaver.app.profile.dialog;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.avast.android.device.settings.toggle.Wifi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * A task used asynchronously to load SSIDs of configured networks.
 */
public class LoadConfiguredWifiListTask extends AsyncTask<String, Void, List<String>> {

    @Inject
    Wifi mWifi;

    private final OnWifiListCallback callback;

    private final WifiManager wifiManager;

    public LoadConfiguredWifiListTask(Context context, Wifi wifi, OnWifiListCallback callback) {
        mWifi = wifi;
        this.callback = callback;
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    protected List<String> doInBackground(String... params) {
        return loadConfiguredSsids(params);
    }

    @Override
    protected void onPostExecute(List<String> result) {
        deliverResult(result);
    }

    /**
     * Returns configured SSIDs with surrounding quotes removed, sorted case-insensitively, or null
     * when the configured networks cannot be read even after trying with WiFi enabled. The params
     * are not read.
     */
    protected List<String> loadConfiguredSsids(String... params) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null) {
            // WiFi might be turned off temporarily, try again after enabling WiFi
            final boolean wasWifiOn = mWifi.isWifiOn();
            if (!mWifi.isWifiEnabled()) {
                mWifi.setWifiEnabledSync(true);
            }
            configuredNetworks = wifiManager.getConfiguredNetworks();
            // WiFi is switched back off only if it was off before this retry.
            if (!wasWifiOn) {
                wifiManager.setWifiEnabled(false);
            }
            if (configuredNetworks == null) {
                return null;
            }
        }
        final List<String> ssids = new ArrayList<>(configuredNetworks.size());
        for (WifiConfiguration wifiConf : configuredNetworks) {
            // Null entries and entries without an SSID are skipped, so the result can be shorter
            // than configuredNetworks.
            if (wifiConf == null || wifiConf.SSID == null) {
                continue;
            }
            // Removes at most one double quote at each end. For example, "\"Home\"" becomes Home,
            // and an unquoted Home stays Home.
            final Matcher matcher =
                    Pattern.compile("^\\\"?(.*?)\\\"?$").matcher(wifiConf.SSID);
            if (matcher.find()) {
                ssids.add(matcher.group(1));
            }
        }
        // Uses the same case-insensitive order as ProfileWifiListFragment.sortSsids, so an SSID
        // added there later keeps the list consistently ordered.
        Collections.sort(ssids, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                return compareIgnoreCase(lhs, rhs);
            }

            public int compareIgnoreCase(String s1, String s2) {
                return s1.compareToIgnoreCase(s2);
            }
        });
        return ssids;
    }

    /**
     * Called from onPostExecute on the main thread. With a null callback the result is dropped.
     */
    protected void deliverResult(List<String> wifiSsids) {
        if (callback != null) {
            callback.onWifiListLoaded(wifiSsids);
        }
    }

    public interface OnWifiListCallback {
        void onWifiListLoaded(List<String> wifiSsids);
    }

}
