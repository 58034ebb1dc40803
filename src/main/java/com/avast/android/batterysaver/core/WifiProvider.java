package com.avast.android.batterysaver.core;

/**
 * Tells whether the device is connected to a Wi-Fi network.
 */
public interface WifiProvider {

    boolean isConnected();
}
