package com.avast.android.batterysaver.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

import javax.inject.Inject;

public class BluetoothControllerImpl implements BluetoothController {

    private final BluetoothAdapter adapter;

    @Inject
    public BluetoothControllerImpl() {
        // Null on devices without Bluetooth; every method checks isAvailable before touching
        // adapter.
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public boolean isAvailable() {
        return adapter != null;
    }

    @Override
    public boolean isEnabled() {
        return isAvailable() && adapter.isEnabled();
    }

    @Override
    public boolean setEnabled(boolean enable) {
        if (!isAvailable()) {
            return false;
        }

        // Calls enable or disable only when the state differs; already being in the requested
        // state returns true.
        if (enable) {
            if (!isEnabled()) {
                return adapter.enable();
            }
        } else {
            if (isEnabled()) {
                return adapter.disable();
            }
        }

        return true;
    }

    /**
     * Reports STATE_OFF when there is no adapter.
     */
    protected int getState() {
        return isAvailable() ? adapter.getState() : BluetoothAdapter.STATE_OFF;
    }

    @Override
    public boolean hasBondedDevices() {
        if (isAvailable() && isEnabled()) {
            Set<BluetoothDevice> bluetoothDevices = adapter.getBondedDevices();
            return bluetoothDevices != null && !bluetoothDevices.isEmpty();
        }

        return false;
    }
}
