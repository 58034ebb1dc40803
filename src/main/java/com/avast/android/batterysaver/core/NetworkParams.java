package com.avast.android.batterysaver.core;

/**
 * Network parameters of the device (Wi-Fi and VPN connections).
 */
public interface NetworkParams extends VpnInfo, WifiProvider {
}
