package com.avast.android.feed.actions.customtab;

import android.support.customtabs.CustomTabsClient;

/**
 * Receives ServiceConnection events only while something else still holds a strong reference to
 * it.
 */
public interface ServiceConnectionCallback {
    /**
     * Called when the service is connected.
     *
     * @param client a CustomTabsClient
     */
    void onServiceConnected(CustomTabsClient client);

    /**
     * Called when the service is disconnected.
     */
    void onServiceDisconnected();
}
