package com.avast.android.batterysaver.core;

import android.net.wifi.ScanResult;

import java.util.List;

public interface WifiController {

    boolean isAvailable();

    /**
     * Unlike the other controllers, gives no result for whether the change was applied.
     */
    void setEnabled(boolean enabled);

    boolean isEnabled();

    boolean isHotspotEnabled();

    boolean setHotspotEnabled(boolean enable);

    boolean isConnected();

    List<ScanResult> getScanResults(int limit);
}
