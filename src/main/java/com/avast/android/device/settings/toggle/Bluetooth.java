package com.avast.android.device.settings.toggle;

/**
 * Bluetooth toggle; availability is checked separately from the on/off state.
 */
public interface Bluetooth {
	boolean hasBondedDevices();

	void setBluetoothEnabled(boolean enabled);

	boolean isBluetoothAvailable();

	boolean isBluetoothEnabled();
}
