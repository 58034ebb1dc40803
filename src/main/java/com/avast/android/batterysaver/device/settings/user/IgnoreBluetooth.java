package com.avast.android.batterysaver.device.settings.user;

import android.bluetooth.BluetoothAdapter;

import com.avast.android.batterysaver.core.BluetoothControllerImpl;

import javax.inject.Inject;

/**
 * Bluetooth controller that records a switch event when the request would flip the adapter's
 * state.
 */
public class IgnoreBluetooth extends BluetoothControllerImpl {

    @Inject
    UserSettingsObserver mUserSettingsChangePublisher;

    @Inject
    public IgnoreBluetooth() {
        super();
    }


    @Override
    public boolean setEnabled(boolean enabled) {
        // Checked before the write. A transitional state counts as its target, so enabling while
        // turning on records nothing.
        if (isWantToChange(enabled)) {
            mUserSettingsChangePublisher.recordEvent(UserSettingType.BLUETOOTH_SWITCH);
        }
        return super.setEnabled(enabled);
    }

    // True when the adapter is on (or turning on) and should go off, or the other way round.
    private boolean isWantToChange(boolean enabled) {
        int state = getState();
        return (!enabled && (state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_TURNING_ON))
                || (enabled && (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF));
    }
}
