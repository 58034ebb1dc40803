package com.avast.android.feed.actions.customtab;

import android.content.ComponentName;

import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 * Forwards custom tabs service connect and disconnect events to a callback held only weakly, so
 * this connection never keeps the callback alive.
 */
public class ServiceConnection extends CustomTabsServiceConnection {

    private WeakReference<ServiceConnectionCallback> callbackRef;

    public ServiceConnection(ServiceConnectionCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        // If the callback has already been collected, the event is dropped.
        ServiceConnectionCallback connectionCallback = callbackRef.get();
        if (connectionCallback != null) {
            connectionCallback.onServiceConnected(customTabsClient);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Same rule as on connect: a collected callback means the event is dropped.
        ServiceConnectionCallback connectionCallback = callbackRef.get();
        if (connectionCallback != null) {
            connectionCallback.onServiceDisconnected();
        }

    }
}
