package com.avast.android.device.settings.toggle;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.Set;

import javax.inject.Inject;

public class BluetoothSetting implements Bluetooth {
	/**
	 * Null when the device has no Bluetooth, so every method checks isBluetoothAvailable before
	 * touching it.
	 */
	BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

  @Inject
	public BluetoothSetting() {
	}

	@Override
	public boolean isBluetoothAvailable() {
		return adapter != null;
	}

	@Override
	public boolean isBluetoothEnabled() {
		return isBluetoothAvailable() ? adapter.isEnabled() : false;
	}

	@Override
	public void setBluetoothEnabled(boolean enabled) {
		// Calls enable or disable only when the state differs, so repeated requests do nothing.
		// Both calls are asynchronous, so isBluetoothEnabled may not change right away.
		if (isBluetoothAvailable()) {
			if (enabled) {
				if (!isBluetoothEnabled()) {
					adapter.enable();
				}
			} else {
				if (isBluetoothEnabled()) {
					adapter.disable();
				}
			}
		}
	}

	// STATE_OFF = 10, used by default when bluetooth is not available
	protected int getState() {
		// Falls back to 10 when there is no adapter, matching the comment above.
		return isBluetoothAvailable() ? adapter.getState() : 10;
	}

	@Override
	public boolean hasBondedDevices() {
		// No adapter, Bluetooth off, or a null or empty bonded set all give false.
		if (isBluetoothAvailable() && isBluetoothEnabled()) {
			Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
			if (bondedDevices != null && !bondedDevices.isEmpty()) {
				return true;
			}
		}

		return false;
	}

}
