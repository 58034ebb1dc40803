package com.avast.android.batterysaver.core;

/**
 * Toggles and queries the Bluetooth adapter; all methods tolerate its absence.
 */
public interface BluetoothController {

    boolean isAvailable();

    boolean setEnabled(boolean enable);

    boolean isEnabled();

    /**
     * Bluetooth is enabled and has paired devices.
     */
    boolean hasBondedDevices();
}
