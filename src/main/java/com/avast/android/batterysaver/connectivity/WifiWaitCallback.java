package com.avast.android.batterysaver.connectivity;

import android.content.ServiceConnection;

import com.avast.android.batterysaver.core.InternetOnEvent;

import java.util.Set;

/**
 * Called when AutoWifiService is connected. Waits for a WiFi connection and then
 * posts an InternetOnEvent with the network types that are on.
 */
class WifiWaitCallback implements InternetConnectivityManager.ServiceCallback {

    final Set<InternetOnEvent.NetworkType> pendingTypes;
    final InternetConnectivityManager manager;

    WifiWaitCallback(InternetConnectivityManager manager, Set<InternetOnEvent.NetworkType> pendingTypes) {
        this.manager = manager;
        this.pendingTypes = pendingTypes;
    }

    @Override
    public void onConnected(AutoWifiService.WifiBinder binder, ServiceConnection connection) {
        // The 30L wait is passed through unchanged. Every outcome in AutoWifiCallback posts the
        // event and then unbinds.
        binder.connectToWifi(30L, new AutoWifiCallback(this, connection));
    }

    /**
     * Turns on mobile data if possible and posts the collected network types.
     */
    final void notifyWifiWaitDone() {
        // Mobile data is switched on only after the Wi-Fi wait ends, whatever its outcome.
        if (manager.enableMobileData()) {
            pendingTypes.add(InternetOnEvent.NetworkType.MOBILE);
        }
        manager.bus.post(new InternetOnEvent(pendingTypes.toArray(new InternetOnEvent.NetworkType[pendingTypes.size()])));
    }

    @Override
    public void onDisconnected() {
        // not used
    }

}
