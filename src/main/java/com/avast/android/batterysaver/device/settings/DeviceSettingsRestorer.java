package com.avast.android.batterysaver.device.settings;

import android.os.Build;

import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent;
import com.avast.android.device.settings.toggle.Bluetooth;
import com.avast.android.device.settings.toggle.Gps;
import com.avast.android.device.settings.toggle.MobileData;
import com.avast.android.device.settings.toggle.ScreenBrightnessMode;
import com.avast.android.device.settings.toggle.VibrationHaptic;
import com.avast.android.device.settings.toggle.VibrationRinger;
import com.avast.android.device.settings.toggle.Wifi;
import com.avast.android.device.settings.value.ScreenBrightness;
import com.avast.android.device.settings.value.ScreenTimeout;
import com.avast.android.batterysaver.core.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Listens to {@link com.avast.android.batterysaver.settings.event.SaverStateEnabledChangedEvent} events and if the saver
 * was just disabled, restores the original setting from last snapshot.
 */
@Singleton
public class DeviceSettingsRestorer {

    private Bluetooth bluetooth;

    private Gps gps;

    private MobileData mobileData;

    private ScreenBrightness screenBrightness;

    private ScreenBrightnessMode screenBrightnessMode;

    private ScreenTimeout screenTimeout;

    private VibrationHaptic vibrationHaptic;

    private VibrationRinger vibrationRinger;

    private Wifi wifi;

    private SnapshotManager snapshotManager;

    /**
     * Null until the first event arrives, which is how the handler tells the first event apart.
     */
    private SaverStateEnabledChangedEvent lastEvent;

    @Inject
    public DeviceSettingsRestorer(SnapshotManager snapshotManager, Bluetooth bluetooth, Gps gps, MobileData mobileData,
                                  ScreenBrightness screenBrightness, ScreenBrightnessMode screenBrightnessMode,
                                  ScreenTimeout screenTimeout, VibrationHaptic vibrationHaptic,
                                  VibrationRinger vibrationRinger, Wifi wifi) {
        this.snapshotManager = snapshotManager;
        this.bluetooth = bluetooth;
        this.gps = gps;
        this.mobileData = mobileData;
        this.screenBrightness = screenBrightness;
        this.screenBrightnessMode = screenBrightnessMode;
        this.screenTimeout = screenTimeout;
        this.vibrationHaptic = vibrationHaptic;
        this.vibrationRinger = vibrationRinger;
        this.wifi = wifi;
    }

    /**
     * The first event only records the state, so the saver state seen at startup never triggers a
     * restore. Every later event with the saver disabled restores the last snapshot, even when the
     * previous event was already disabled.
     */
    @Subscribe
    public void onSaverStateChanged(SaverStateEnabledChangedEvent event) {
        if (lastEvent != null) {
            // restore state only if a previous state event was already received
            if (!event.getSaverEnabled()) {
                restore(snapshotManager.getLastSnapshot());
            }
        }

        lastEvent = event;
    }

    /**
     * A null snapshot restores nothing. Each setting is written only when the snapshot carries the
     * field and the device setting reports itself available, so absent fields leave the current
     * value untouched.
     */
    public void restore(BatterySaverProto.Snapshot snapshot) {
        if (snapshot != null) {
            if (snapshot.hasBluetoothEnabled() && bluetooth.isAvailable()) {
                bluetooth.setBluetoothEnabled(snapshot.getBluetoothEnabled());
            }

            if (snapshot.hasGpsEnabled() && gps.isAvailable()) {
                gps.setGpsEnabled(snapshot.getGpsEnabled(), true);
            }

            if (snapshot.hasMobileDataEnabled() && mobileData.isAvailable()) {
                mobileData.setMobileDataEnabled(snapshot.getMobileDataEnabled());
            }

            if (snapshot.hasBrightness() && screenBrightness.isAvailable()) {
                screenBrightness.setBrightness(snapshot.getBrightness());
                // Auto brightness is written only on Lollipop and later; earlier releases get only
                // the manual value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    screenBrightness.setAutoBrightness(snapshot.getBrightness());
                }
            }

            if (snapshot.hasAutoBrightnessMode() && screenBrightnessMode.isAvailable()) {
                screenBrightnessMode.setAutoBrightnessMode(snapshot.getAutoBrightnessMode());
            }

            // screen timeout is stored in seconds, actual settings require milliseconds
            if (snapshot.hasScreenTimeout() && screenTimeout.isAvailable()) {
                screenTimeout.setTimeout(snapshot.getScreenTimeout() * 1000);
            }

            if (snapshot.hasHapticFeedbackEnabled() && vibrationHaptic.isAvailable()) {
                vibrationHaptic.setHapticFeedbackEnabled(snapshot.getHapticFeedbackEnabled());
            }

            if (snapshot.hasVibrateWhenRinging() && vibrationRinger.isAvailable()) {
                vibrationRinger.setVibrateWhenRinging(snapshot.getVibrateWhenRinging());
            }

            if (snapshot.hasWifiEnabled() && wifi.isAvailable()) {
                wifi.setWifiEnabled(snapshot.getWifiEnabled());
            }
        }
    }

}
