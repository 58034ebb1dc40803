package com.avast.android.batterysaver.subscriber;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.avast.android.batterysaver.core.ActiveProfileChangedEvent;
import com.avast.android.batterysaver.core.BluetoothController;
import com.avast.android.batterysaver.core.PowerConnectedEvent2;
import com.avast.android.batterysaver.core.PowerDisconnectedEvent2;
import com.avast.android.batterysaver.core.ProfileProtos.Profile;
import com.avast.android.batterysaver.core.ScreenOffEvent2;
import com.avast.android.batterysaver.core.ScreenOnEvent;
import com.avast.android.batterysaver.core.Subscribe;
import com.avast.android.batterysaver.profile.ProfileType;
import com.avast.android.batterysaver.receiver.EventBusReceiver;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ScreenEventSubscriber {

    /**
     * Set only when applyBluetoothPolicy switched Bluetooth off. onScreenOn restores Bluetooth
     * only while this is true.
     */
    private boolean bluetoothDisabledByScreen = false;

    private final Context mContext;

    private final EventBusReceiver mScreenReceiver;

    /**
     * Set true by onScreenOff and false by onScreenOn. onActiveProfileChanged re-applies the
     * policy only while it is true.
     */
    private boolean mScreenOn;

    private Profile mActiveProfile;

    /**
     * Field-injected after construction, so it is still null inside the constructor.
     */
    @Inject
    BluetoothController mBluetooth;

    /**
     * Starts false, so until a power-connected event arrives the device is treated as unplugged.
     */
    private boolean mPowerConnected;

    @Inject
    public ScreenEventSubscriber(Context context, EventBusReceiver screenReceiver) {
        mContext = context;
        mScreenReceiver = screenReceiver;
        // Screen broadcasts are received from construction on. Nothing in this class unregisters
        // the receiver.
        registerScreenReceiver();
    }

    @Subscribe
    public void onScreenOff(ScreenOffEvent2 event) {
        mScreenOn = true;

        if (mActiveProfile != null && !ProfileType.isDisabled(mActiveProfile)) {
            applyBluetoothPolicy();
        }
    }

    private void applyBluetoothPolicy() {
        // Cleared first, so a rule that leaves Bluetooth on gives onScreenOn nothing to restore.
        bluetoothDisabledByScreen = false;
        if (!mPowerConnected) { //When charger is plugged in, we do not want to control BT
            if (mActiveProfile != null) {
                Profile.NetworkRule network = mActiveProfile.getNetwork();
                // Bluetooth is touched only when the profile's metadata has Bluetooth on. With Bluetooth
                // off the policy does nothing.
                if(mBluetooth.isAvailable() && mActiveProfile.getSystemSettings().isBluetoothOn()) {
                    if (network.getBluetoothMode() == Profile.NetworkRule.BluetoothMode.BLUETOOTH_ON_IF_CONNECTED) {
                        // BLUETOOTH_ON_IF_CONNECTED: switched off only when no device is bonded.
                        if (!mBluetooth.hasBondedDevices()) {
                            mBluetooth.setEnabled(false);
                            bluetoothDisabledByScreen = true;
                        }
                    } else if (network.getBluetoothMode() == Profile.NetworkRule.BluetoothMode.BLUETOOTH_OFF) {
                        mBluetooth.setEnabled(false);
                        bluetoothDisabledByScreen = true;
                    }
                }
            }
        }
    }

    @Subscribe
    public void onScreenOn(ScreenOnEvent event) {
        mScreenOn = false;

        if (mActiveProfile != null && !ProfileType.isDisabled(mActiveProfile)) {
            Profile.SystemSettings settings = mActiveProfile.getSystemSettings();

            if(mBluetooth.isAvailable() && bluetoothDisabledByScreen) {
                // Restores Bluetooth from the active profile's Bluetooth flag, the same flag that
                // allowed it to be switched off.
                mBluetooth.setEnabled(settings.isBluetoothOn());
            }
        }
    }

    @Subscribe
    public void onPowerConnected(PowerConnectedEvent2 event) {
        mPowerConnected = true;
    }

    @Subscribe
    public void onPowerDisconnected(PowerDisconnectedEvent2 event) {
        mPowerConnected = false;
    }

    @Subscribe
    public void onActiveProfileChanged(ActiveProfileChangedEvent event) {
        mActiveProfile = event.getProfile();

        if (mActiveProfile != null && !ProfileType.isDisabled(mActiveProfile) && mScreenOn) {
            applyBluetoothPolicy();
        }
    }

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        mContext.registerReceiver(mScreenReceiver, filter);
    }
}
