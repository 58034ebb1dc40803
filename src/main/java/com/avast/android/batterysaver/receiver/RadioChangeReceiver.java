package com.avast.android.batterysaver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.avast.android.batterysaver.BatterySaverApplication;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.receiver.event.WifiConnectionChangedEvent;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Remembers the last seen Wi-Fi state and acts only when it flips between connected and
 * disconnected.
 */
public class RadioChangeReceiver extends BroadcastReceiver {

    @Inject
    ConnectivityManager mConnectivityManager;

    @Inject
    Bus mBus;

    @Inject
    WifiManager mWifiManager;

    private boolean wifiConnected;

    /**
     * One shared receiver, so every register call works against the same remembered Wi-Fi state.
     */
    private static RadioChangeReceiver instance;

    /**
     * Registers the shared receiver instance for connectivity changes.
     *
     * @param context context used to register the receiver
     */
    public static void register(Context context) {
        // Created on the first call only; later calls reuse it and register it again with the
        // given context.
        if (instance == null) {
            instance = new RadioChangeReceiver(context);
        }

        final IntentFilter radioChangeFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(instance, radioChangeFilter);
    }

    public RadioChangeReceiver(Context context) {
        // Injection must run before the Wi-Fi state is read, because isWifiConnected2 uses
        // mWifiManager.
        BatterySaverApplication.b(context).a().a(this);

        // init wifi connection state value
        wifiConnected = isWifiConnected2();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Alfs.connectivity.b("Connectivity changed because of: " + intent.getAction());

        NetworkInfo activeNetwork = mConnectivityManager.getActiveNetworkInfo();

        // Read the current state now so it can be compared below with the state from the previous
        // broadcast.
        boolean isConnected = isWifiConnected2();

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            // When the broadcast carries no network type, TYPE_MOBILE is logged.
            int networkType = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE,
                    ConnectivityManager.TYPE_MOBILE);

            Alfs.connectivity.b("Connectivity changed: " + String.valueOf(!noConnectivity)
                    + ", network type that caused the change: " + networkType);
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // If the Wi-Fi info extra is missing, the log shows null instead of an SSID.
            WifiInfo wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);

            Alfs.connectivity.b("Wifi network changed: " + ((wifiInfo != null) ? wifiInfo.getSSID() : null));
        }

        Alfs.connectivity.b("Active network: " + ((activeNetwork != null) ? activeNetwork.getTypeName() : null)
                + ", isWifiConnected: " + isConnected);

        // The local wifiConnected on the next line shadows the field; this.wifiConnected still
        // holds the previous state until it is overwritten below.
        boolean wifiDisconnected = (wifiConnected && !isConnected);
        boolean wifiConnected = (!this.wifiConnected && isConnected);

        // save current wifi state
        this.wifiConnected = isConnected;

        // No event is built when the state is unchanged; two broadcasts in a row that both see
        // Wi-Fi connected produce nothing.
        if (wifiDisconnected) {
            mBus.a(new WifiConnectionChangedEvent(false));
        } else if (wifiConnected) {
            mBus.a(new WifiConnectionChangedEvent(true));
        }
    }

    /**
     * Connected means a network id other than -1, which WifiManager reports when not associated,
     * plus a non-null SSID.
     */
    private boolean isWifiConnected2() {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        Alfs.connectivity.b("isWifiConnected(): networkid: " + ((wifiInfo != null) ? wifiInfo.getNetworkId() : null)
            + ", ssid: " + ((wifiInfo != null) ? wifiInfo.getSSID() : null));

        // check if the device has an active Wi-Fi connection
        if (wifiInfo != null && wifiInfo.getNetworkId() != -1 && wifiInfo.getSSID() != null)
            return true;

        return false;
    }
}
