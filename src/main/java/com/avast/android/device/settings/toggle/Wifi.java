package com.avast.android.device.settings.toggle;

import android.net.wifi.ScanResult;

import java.util.List;

/**
 * Wi-Fi toggle with asynchronous and blocking variants and a blocking network scan.
 */
public interface Wifi {
	boolean isWifiSupported();

	void setWifiEnabled(boolean enabled);

	boolean isWifiEnabled();

	boolean isWifiOn();

	boolean setWifiEnabledSync(boolean enabled);

	List<ScanResult> scanNetworks(int waitTimeSeconds);

	boolean isScanAlwaysAvailable();
}
