package com.avast.android.batterysaver.device.settings;

import com.avast.android.batterysaver.core.AutoBrightnessController;
import com.avast.android.batterysaver.core.BluetoothController;
import com.avast.android.batterysaver.core.MasterSyncSettings;
import com.avast.android.batterysaver.core.MobileDataController;
import com.avast.android.batterysaver.core.RingVibrationController;
import com.avast.android.batterysaver.core.RotationController;
import com.avast.android.batterysaver.core.WifiController;
import com.avast.android.batterysaver.device.settings.user.IgnoreAutoSynchronization;
import com.avast.android.batterysaver.device.settings.user.IgnoreBluetooth;
import com.avast.android.batterysaver.device.settings.user.IgnoreMobileData;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightness;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenBrightnessMode;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenRotation;
import com.avast.android.batterysaver.device.settings.user.IgnoreScreenTimeout;
import com.avast.android.batterysaver.device.settings.user.IgnoreVibrationRinger;
import com.avast.android.batterysaver.device.settings.user.IgnoreWifi;
import com.avast.android.device.settings.value.ScreenBrightnessSettings;
import com.avast.android.device.settings.value.ScreenTimeoutSettings;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DeviceSettingsModule {
    /**
     * Each method returns its argument unchanged; only the exposed type differs, which is what
     * callers inject.
     */
    @Provides
    @Singleton
    BluetoothController provideBluetoothSetting(IgnoreBluetooth setting) {
        return setting;
    }

    @Provides
    @Singleton
    MobileDataController provideMobileDataSetting(IgnoreMobileData setting) {
        return setting;
    }

    @Provides
    @Singleton
    ScreenBrightnessSettings provideScreenBrightnessSetting(IgnoreScreenBrightness setting) {
        return setting;
    }

    @Provides
    @Singleton
    AutoBrightnessController provideScreenBrightnessModeSetting(IgnoreScreenBrightnessMode setting) {
        return setting;
    }

    @Provides
    @Singleton
    ScreenTimeoutSettings provideScreenTimeoutSetting(IgnoreScreenTimeout setting) {
        return setting;
    }

    @Provides
    @Singleton
    RotationController provideScreenRotationSetting(IgnoreScreenRotation setting) {
        return setting;
    }

    @Provides
    @Singleton
    MasterSyncSettings provideAutoSynchronizationSetting(IgnoreAutoSynchronization setting) {
        return setting;
    }

    @Provides
    @Singleton
    RingVibrationController provideVibrationRingerSetting(IgnoreVibrationRinger setting) {
        return setting;
    }

    /**
     * Public, unlike the other methods here, so it can be called from outside this package.
     */
    @Provides
    @Singleton
    public WifiController provideWifiSetting(IgnoreWifi setting) {
        return setting;
    }
}
