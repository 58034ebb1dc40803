/*
 * Answers the VPN and Wi-Fi questions of NetworkParams by fetching the connectivity manager on
 * each call and checking the network of the requested type.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.avast.android.feed.internal.dagger.FeedComponentHolder;

/**
 * Reads the network connections through the connectivity manager of the feed's context.
 */
public class NetworkParamsImpl implements NetworkParams {

    @Override
    public boolean isAnyVpnConnected() {
        return isConnected(ConnectivityManager.TYPE_VPN);
    }

    @Override
    public boolean isConnected() {
        return isConnected(ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Reads the context from the feed's component on every call, so that component must be set up
     * first; a missing service or no network of that type gives false.
     */
    private boolean isConnected(int type) {
        Context context = FeedComponentHolder.getComponent().getContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getNetworkInfo(type);
        return info != null && info.isConnected();
    }
}
