package com.avast.android.batterysaver.connectivity;

import android.content.ServiceConnection;

import com.avast.android.batterysaver.core.InternetOnEvent;

/**
 * Only onConnected adds WIFI. Disconnect and timeout still post the event, with whatever types
 * were set before the wait. In all three cases the event is posted before unbinding.
 */
class AutoWifiCallback implements AutoWifiService.WifiConnectionCallback {

    final ServiceConnection connection;
    final WifiWaitCallback waitCallback;

    AutoWifiCallback(WifiWaitCallback waitCallback, ServiceConnection connection) {
        this.waitCallback = waitCallback;
        this.connection = connection;
    }

    @Override
    public void onConnected() {
        // WiFi is connected
        waitCallback.pendingTypes.add(InternetOnEvent.NetworkType.WIFI);
        waitCallback.notifyWifiWaitDone();
        waitCallback.manager.context.unbindService(connection);
    }

    @Override
    public void onNoConfiguredNetwork() {
        waitCallback.notifyWifiWaitDone();
        waitCallback.manager.context.unbindService(connection);
    }

    @Override
    public void onTimeout() {
        waitCallback.notifyWifiWaitDone();
        waitCallback.manager.context.unbindService(connection);
    }
}
