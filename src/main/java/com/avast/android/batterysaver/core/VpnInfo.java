package com.avast.android.batterysaver.core;

/**
 * Tells whether a VPN is connected.
 */
public interface VpnInfo {

    boolean isAnyVpnConnected();
}
