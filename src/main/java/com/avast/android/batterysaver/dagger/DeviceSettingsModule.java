package com.avast.android.batterysaver.dagger;

import com.avast.android.batterysaver.device.settings.user.IgnoreAutoSynchronization;
import com.avast.android.batterysaver.device.settings.user.IgnoreBluetooth;
import com.avast.android.batterysaver.device.settings.user.IgnoreMobileData;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightness;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightnessMode;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenRotation;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenTimeout;
import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationHaptic;
import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationRinger;
import com.avast.android.batterysaver.device.settings.user.IgnoreWifi;
import com.avast.android.device.settings.toggle.AutoSynchronization;
import com.avast.android.device.settings.toggle.Bluetooth;
import com.avast.android.device.settings.toggle.Gps;
import com.avast.android.device.settings.toggle.GpsSetting;
import com.avast.android.device.settings.toggle.MobileData;
import com.avast.android.device.settings.toggle.ScreenBrightnessMode;
import com.avast.android.device.settings.toggle.ScreenRotation;
import com.avast.android.device.settings.toggle.VibrationHaptic;
import com.avast.android.device.settings.toggle.VibrationRinger;
import com.avast.android.device.settings.toggle.Wifi;
import com.avast.android.device.settings.value.ScreenBrightness;
import com.avast.android.device.settings.value.ScreenTimeout;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds each device-setting type to the app's Ignore implementation, except Gps, which is bound
 * directly to GpsSetting. Each binding is singleton-scoped, so all injection points share one
 * instance per component. Code that asks for, say, Bluetooth gets the IgnoreBluetooth object, and
 * changing a binding changes which implementation every consumer sees.
 */
@dagger.Module
public class DeviceSettingsModule {

    @Singleton
    @Provides
    Bluetooth provideBluetooth(IgnoreBluetooth ignoreBluetooth) {
        return ignoreBluetooth;
    }

    @Singleton
    @Provides
    Gps provideGps(GpsSetting gpsSetting) {
        return gpsSetting;
    }

    @Singleton
    @Provides
    MobileData provideMobileData(IgnoreMobileData ignoreMobileData) {
        return ignoreMobileData;
    }

    @Singleton
    @Provides
    ScreenBrightness provideScreenBrightness(IgnoreScreenBrightness ignoreScreenBrightness) {
        return ignoreScreenBrightness;
    }

    @Singleton
    @Provides
    ScreenBrightnessMode provideScreenBrightnessMode(IgnoreScreenBrightnessMode ignoreScreenBrightnessMode) {
        return ignoreScreenBrightnessMode;
    }

    @Singleton
    @Provides
    ScreenTimeout provideScreenTimeout(IgnoreScreenTimeout ignoreScreenTimeout) {
        return ignoreScreenTimeout;
    }

    @Singleton
    @Provides
    ScreenRotation provideScreenRotation(IgnoreScreenRotation ignoreScreenRotation) {
        return ignoreScreenRotation;
    }

    @Singleton
    @Provides
    AutoSynchronization provideAutoSynchronization(IgnoreAutoSynchronization ignoreAutoSynchronization) {
        return ignoreAutoSynchronization;
    }

    @Singleton
    @Provides
    VibrationHaptic provideVibrationHaptic(IgnoreVibrationHaptic ignoreVibrationHaptic) {
        return ignoreVibrationHaptic;
    }

    @Singleton
    @Provides
    VibrationRinger provideVibrationRinger(IgnoreVibrationRinger ignoreVibrationRinger) {
        return ignoreVibrationRinger;
    }

    @Singleton
    @Provides
    public Wifi provideWifi(IgnoreWifi ignoreWifi) {
        return ignoreWifi;
    }
}
