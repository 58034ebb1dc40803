package com.avast.android.batterysaver.profile;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import com.avast.android.batterysaver.connectivity.AutoWifiService;
import com.avast.android.batterysaver.proto.BatterySaverProto;
import com.avast.android.device.settings.toggle.AutoSynchronization;
import com.avast.android.device.settings.toggle.Bluetooth;
import com.avast.android.device.settings.toggle.Gps;
import com.avast.android.device.settings.toggle.MobileData;
import com.avast.android.device.settings.toggle.ScreenBrightnessMode;
import com.avast.android.device.settings.toggle.ScreenRotation;
import com.avast.android.device.settings.toggle.VibrationRinger;
import com.avast.android.device.settings.toggle.Wifi;
import com.avast.android.device.settings.value.ScreenBrightness;
import com.avast.android.device.settings.value.ScreenTimeout;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Pushes a profile's device settings onto the system toggles. Each setting is applied only when
 * the profile has that field and the target toggle reports itself available or supported. Unset
 * fields leave the current device state alone.
 */
@Singleton
public class DeviceProfileChanger {

    private Context context;

    private Bluetooth bluetooth;

    private Gps gps;

    private MobileData mobileData;

    private ScreenBrightness screenBrightness;

    private ScreenBrightnessMode screenBrightnessMode;

    private ScreenTimeout screenTimeout;

    private ScreenRotation screenRotation;

    private VibrationRinger vibrationRinger;

    private Wifi wifi;

    private AutoSynchronization autoSynchronization;

    @Inject
    public DeviceProfileChanger(Context context, Bluetooth bluetooth, Gps gps, MobileData mobileData,
                                ScreenBrightness screenBrightness, ScreenBrightnessMode screenBrightnessMode,
                                ScreenTimeout screenTimeout, VibrationRinger vibrationRinger, Wifi wifi,
                                ScreenRotation screenRotation, AutoSynchronization autoSynchronization) {
        this.context = context;
        this.bluetooth = bluetooth;
        this.gps = gps;
        this.mobileData = mobileData;
        this.screenBrightness = screenBrightness;
        this.screenBrightnessMode = screenBrightnessMode;
        this.screenTimeout = screenTimeout;
        this.screenRotation = screenRotation;
        this.vibrationRinger = vibrationRinger;
        this.wifi = wifi;
        this.autoSynchronization = autoSynchronization;
    }

    /**
     * Synchronized, so two profiles applied at once cannot interleave their toggle writes.
     */
    synchronized void applyProfile(BatterySaverProto.Profile profile) {
        if (profile.hasDeviceSettings()) {
            BatterySaverProto.Profile.DeviceSettings deviceSettings = profile.getDeviceSettings();
            if (deviceSettings.hasMobileDataEnabled() && bluetooth.isBluetoothAvailable()) {
                bluetooth.setBluetoothEnabled(deviceSettings.getMobileDataEnabled());
            }
            if (deviceSettings.hasBluetoothEnabled() && gps.isGpsAvailable()) {
                gps.setGpsEnabled(deviceSettings.getBluetoothEnabled(), true);
            }
            if (deviceSettings.hasAutoRotateEnabled() && mobileData.isMobileDataAvailable()) {
                mobileData.setMobileDataEnabled(deviceSettings.getAutoRotateEnabled());
            }
            if (deviceSettings.hasBrightnessState()) {
                // Any state other than BRIGHTNESS_MANUAL counts as automatic.
                boolean brightnessAuto = deviceSettings.getBrightnessState() != BatterySaverProto.Profile.DeviceSettings.ScreenBrightnessState.BRIGHTNESS_MANUAL;
                // The mode is set before the level, and each is gated on its own support check. A
                // device without mode support can still get a level.
                if (screenBrightnessMode.isBrightnessModeSupported()) {
                    screenBrightnessMode.setAutoBrightnessMode(brightnessAuto);
                }
                if (screenBrightness.isAvailable()) {
                    if (!brightnessAuto) {
                        screenBrightness.setBrightness(deviceSettings.getScreenTimeout());
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        screenBrightness.setAutoBrightness(deviceSettings.getScreenTimeout());
                    }
                }
            }
            if (deviceSettings.hasBrightnessLevel() && screenTimeout.isAvailable()) {
                // The value is multiplied by 1000 before it is passed on, e.g. 30 becomes 30000.
                // Inputs above 2147483 overflow int.
                screenTimeout.setTimeout(deviceSettings.getBrightnessLevel() * 1000);
            }
            if (deviceSettings.hasNfcEnabled() && screenRotation.isRotationSupported()) {
                screenRotation.setAutoRotation(deviceSettings.getNfcEnabled());
            }
            // The only setting here with no availability check.
            if (deviceSettings.hasGpsEnabled()) {
                autoSynchronization.setAutoSynchronization(deviceSettings.getGpsEnabled());
            }

            if (deviceSettings.hasLocationEnabled() && vibrationRinger.isVibrateWhenRingingSupported()) {
                vibrationRinger.setVibrateWhenRinging(deviceSettings.getLocationEnabled());
            }

            if (deviceSettings.hasWifiState() && wifi.isWifiSupported()) {
                // The auto-Wi-Fi service is started or stopped first. The radio is then switched
                // only for a fixed ON/OFF state; in WIFI_AUTO it is left to the service.
                applyWifiState(deviceSettings.getWifiState());
                if (deviceSettings.getWifiState() != BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_AUTO) {
                    wifi.setWifiEnabled(deviceSettings.getWifiState() == BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_ON);
                }
            }
        }
    }

    /**
     * WIFI_AUTO starts AutoWifiService. Any other state asks a running instance to stop auto mode.
     */
    private void applyWifiState(BatterySaverProto.Profile.DeviceSettings.WifiState state) {
        Intent serviceIntent = new Intent(context, AutoWifiService.class);
        if (state == BatterySaverProto.Profile.DeviceSettings.WifiState.WIFI_AUTO) {
            context.startService(serviceIntent);
        } else {
            // only reaches an already running service, no flag to create it
            context.bindService(serviceIntent, new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    ((AutoWifiService.AutoWifiServiceBinder)iBinder).stopAutoWifi();
                    // Unbinds right after the single stop call, so the binding lasts no longer
                    // than that call.
                    context.unbindService(this);
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {

                }
            }, 0);
        }
    }

    /**
     * Touches only the auto-Wi-Fi service, never the Wi-Fi radio or other settings. Unlike
     * applyProfile it is not synchronized.
     */
    void applyWifiProfile(BatterySaverProto.Profile profile) {
        if (profile.hasDeviceSettings()) {
            BatterySaverProto.Profile.DeviceSettings deviceSettings = profile.getDeviceSettings();
            if (deviceSettings.hasWifiState() && wifi.isWifiSupported()) {
                applyWifiState(deviceSettings.getWifiState());
            }
        }
    }

}
