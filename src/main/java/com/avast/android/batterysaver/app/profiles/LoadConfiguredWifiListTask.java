package com.avast.android.batterysaver.app.profiles;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import com.avast.android.batterysaver.core.WifiController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Retrieves configured wifi list (asynchronously) and returns it through callback.
 */
public class LoadConfiguredWifiListTask extends AsyncTask<String, Void, List<String>> {

    /**
     * Callback delivered when result of the loading is retrieved.
     */
    public interface Callback {
        void onResult(List<String> result);
    }

    private final WifiManager wifiManager;
    private final Callback callback;

    /**
     * Creates async task that retrieves list of names of configured networks and pass them to callback method.
     *
     * @param context Context to get WifiManager from.
     * @param controller Controller used to query and switch the wifi state.
     * @param callback Callback that is called when list is retrieved.
     */
    public LoadConfiguredWifiListTask(Context context, WifiController controller, Callback callback) {
        // The controller is stored straight from the constructor argument, so this task has it
        // without relying on the @Inject field being filled.
        mWifi = controller;

        this.callback = callback;
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    protected List<String> doInBackground(String... params) {
        // Runs on a worker thread. The list reaches the callback only through onPostExecute, on
        // the main thread.
        return loadConfiguredSsids(params);
    }

    @Override
    protected void onPostExecute(List<String> result) {
        deliverResult(result);
    }

    @Inject
    WifiController mWifi;

    protected List<String> loadConfiguredSsids(String... params) {
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null) {
            // retry with wifi switched on, then switch it off again if it was off before
            boolean isHotspot = mWifi.isHotspotEnabled();
            if (!mWifi.isEnabled()) {
                mWifi.setHotspotEnabled(true);
            }

            configuredNetworks = wifiManager.getConfiguredNetworks();
            if (!isHotspot) {
                wifiManager.setWifiEnabled(false);
            }

            // If the list is still null after the retry, null is passed to the callback rather
            // than an empty list, so receivers must handle null.
            if (configuredNetworks == null) {
                return null;
            }
        }

        // A set keeps each name once, so a network saved in two configurations shows up as a
        // single entry.
        Set<String> networkList = new HashSet<>(configuredNetworks.size());
        for (WifiConfiguration configuredNetwork : configuredNetworks) {
            if ((configuredNetwork != null) && (configuredNetwork.SSID != null)) {
                // strip optional surrounding quotes from the SSID
                Pattern p = Pattern.compile("^\\\"?(.*?)\\\"?$");
                Matcher m = p.matcher(configuredNetwork.SSID);
                if (m.find()) {
                    networkList.add(m.group(1));
                }
            }
        }

        List<String> result = new ArrayList<>(networkList);
        // Case-insensitive order puts "alpha" before "Beta". Names equal apart from case keep
        // their relative order.
        Collections.sort(result, new Comparator<String>() {

            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareToIgnoreCase(rhs);
            }
        });

        return result;
    }

    protected void deliverResult(List<String> result) {
        // With no callback, the loaded list is discarded.
        if (callback != null) {
            callback.onResult(result);
        }
    }

}
